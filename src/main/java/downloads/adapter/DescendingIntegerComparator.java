/*
 * Orders boxed Integers from high to low by subtracting the first from the second; the adapter
 * argument is not kept.
 */
package downloads.adapter;

import java.util.Comparator;

/**
 * Comparator for descending ordered integers.
 */
public class DescendingIntegerComparator implements Comparator {

    public DescendingIntegerComparator (VideoAdapter videoAdapter) {

    }
    @Override
    public int compare(Object o1, Object o2) {
        return (int) o2 - (int) o1;
    }
}
