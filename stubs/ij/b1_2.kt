// Stands for kotlinx.coroutines.Job (renamed in the code). A type alias, since the values come from the
// library.
package ij

typealias b1_2 = kotlinx.coroutines.Job
