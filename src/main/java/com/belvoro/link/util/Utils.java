/*
 * Null checks wrapped as static predicates.
 */
package com.belvoro.link.util;

public class Utils {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
