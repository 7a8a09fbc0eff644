// Stands for kotlin.collections.EmptyList (renamed in the code): hands on to emptyList().
package gg

object u_2 : List<Nothing> by emptyList()
