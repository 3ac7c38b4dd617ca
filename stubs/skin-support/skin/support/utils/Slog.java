// Stand-in for skin-support 4.x Slog: its debug switch.
package skin.support.utils;

public class Slog {
    public static boolean DEBUG = false;
}
