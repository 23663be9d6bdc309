/*
 * Checks whether a list has items and builds ArrayLists from varargs with headroom for growth.
 */
package com.dordavel.channel.plugin.android.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

    private static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Computes size + 5 + size/10 in long arithmetic so large sizes cannot overflow, then clamps
     * to the int range. For example, 20 gives 27 and 100 gives 115.
     */
    private static int computeArrayListCapacity(int arraySize) {
        if (arraySize < 0) {
            throw new IllegalArgumentException();
        }
        long capacity = arraySize + 5L + arraySize / 10;
        if (capacity > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (capacity < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) capacity;
    }

    /**
     * Null counts as having no items.
     */
    public static <E> boolean hasItems(List<E> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * A null varargs array throws NullPointerException, while null elements inside it are kept.
     */
    public static <E> ArrayList<E> newArrayList(E... elements) {
        checkNotNull(elements);
        int capacity = computeArrayListCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }
}
