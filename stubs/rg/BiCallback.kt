// Stands for kotlin.jvm.functions.Function2 (renamed in the code, here under a readable name).
package rg

typealias BiCallback<P1, P2, R> = (P1, P2) -> R
