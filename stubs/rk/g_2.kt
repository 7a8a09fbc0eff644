// Stands for org.threeten.bp.LocalDateTime (renamed in the code). A type alias, since the values come
// from the library (Room converters, Moshi adapters).
package rk

typealias g_2 = org.threeten.bp.LocalDateTime
