// Stands for kotlin.collections.IndexedValue (renamed in the code). A type alias, since the values
// come from the standard library (withIndex()).
package gg

typealias x<T> = IndexedValue<T>
