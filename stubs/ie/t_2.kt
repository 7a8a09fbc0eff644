// Stands for com.squareup.moshi.JsonClass (renamed in the code).
package ie

// The annotation itself, so that Moshi reads it.
typealias t_2 = com.squareup.moshi.JsonClass
