// Stands for kotlin.collections.CollectionsKt (CollectionsKt___CollectionsKt part; renamed in the code).
package gg;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class r_2 {
    private r_2() {
    }

    /** zip */
    public static <T, R> List<Pair<T, R>> A2(Iterable<? extends T> iterable, Iterable<? extends R> other) {
        return CollectionsKt.zip(iterable, other);
    }

    /** first */
    public static <T> T V1(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** firstOrNull */
    public static <T> T X1(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** take */
    public static <T> List<T> q2(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** toList */
    public static <T> List<T> u2(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList */
    public static <T> List<T> w2(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** toSet */
    public static <T> Set<T> y2(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
