// Stands for okio.Timeout (renamed in the code).
package hk

open class d0_2 : okio.Timeout()
