/*
 * Null-safe emptiness checks for collections and maps; a null argument counts as empty.
 */
package com.belvoro.player.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * Overloads are chosen by the argument's declared type, so this name picks the Map check
     * explicitly.
     */
    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }
}
