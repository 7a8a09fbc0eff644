// Stands for kotlin.coroutines.ContinuationInterceptor (renamed in the code). A type alias, since the
// values come from the library.
package jg

typealias e_2 = kotlin.coroutines.ContinuationInterceptor
