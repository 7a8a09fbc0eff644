// Stands for kotlin.jvm.functions.Function0 (renamed in the code, here under a readable name).
package rg

typealias ValueProvider<R> = () -> R
