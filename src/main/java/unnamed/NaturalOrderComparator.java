package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders values by compareTo; both arguments must be non-null and Comparable.
 */
public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        // Null-checks both arguments before compareTo.
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        Comparator reversed;
        reversed = ReverseOrderComparator.INSTANCE;
        return (Comparator<Comparable<Object>>) reversed;
    }
}
