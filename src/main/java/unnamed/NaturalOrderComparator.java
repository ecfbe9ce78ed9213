/*
 * Compares two Comparable values with their own compareTo, so 2 against 5 gives a negative result,
 * and returns a shared reverse-order comparator from reversed.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        // Kotlin's check throws NullPointerException for a null argument, so a null never reaches
        // compareTo.
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        return first.compareTo(second);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        Comparator reversed;
        reversed = ReverseOrderComparator.INSTANCE;
        return (Comparator<Comparable<Object>>) reversed;
    }
}
