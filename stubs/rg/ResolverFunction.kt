// Stands for kotlin.jvm.functions.Function4 (renamed in the code, here under a readable name; invoke is
// named resolve).
package rg

interface ResolverFunction<P1, P2, P3, P4, R> : (P1, P2, P3, P4) -> R {
    fun resolve(p1: P1, p2: P2, p3: P3, p4: P4): R

    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = resolve(p1, p2, p3, p4)
}
