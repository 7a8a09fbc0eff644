// Stands for kotlin.Pair (renamed in the code). A type alias, since the values come from the library.
package fg

typealias h_2<A, B> = Pair<A, B>
