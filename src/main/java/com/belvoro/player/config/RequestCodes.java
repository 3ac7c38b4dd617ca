/*
 * Fixed integer request codes, each equal to the number in its name. The sequence has no 12 or 13
 * and resumes at 14. Because the values are plain ints, each screen whose results share one
 * callback needs its own constant to tell those results apart.
 */
package com.belvoro.player.config;

/**
 * 记录回调的requestcode，按顺序排即可
 */
public class RequestCodes {
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
}
