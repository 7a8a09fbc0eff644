// Stands for kotlinx.coroutines.flow.MutableSharedFlow (renamed in the code). A type alias, since the values
// come from the library.
package lj

typealias u_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
