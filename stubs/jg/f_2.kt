// Stands for kotlin.coroutines.CoroutineContext (renamed in the code). A type alias, since the values
// come from the library.
package jg

typealias f_2 = kotlin.coroutines.CoroutineContext
