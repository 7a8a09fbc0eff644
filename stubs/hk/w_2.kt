// Stands for okio.RealBufferedSource (renamed in the code). The library's class is internal and
// BufferedSource is sealed, so the constructor call is kept as a function that hands on to
// Source.buffer(), which builds a RealBufferedSource.
package hk

import okio.BufferedSource
import okio.Source
import okio.buffer

fun w_2(source: Source): BufferedSource = source.buffer()
