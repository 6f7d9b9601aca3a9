/*
 * Null-tolerant helpers for collections and arrays: null counts as empty, has size 0 and has no
 * valid index.
 */
package app.helper;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    public static boolean isValidIndex(int index, Collection list) {
        // index > -1 means index >= 0; for example, index 3 in a 3-element list is rejected
        // because the last index is 2.
        return list != null && index > -1 && index < list.size();
    }

    public static <T> boolean isValidIndex(int index, T[] list) {
        return list != null && index > -1 && index < list.length;
    }

    public static int size(Collection list) {
        return list == null ? 0 : list.size();
    }

    public static <T> int size(T[] list) {
        return list == null ? 0 : list.length;
    }

}
