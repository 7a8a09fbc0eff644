// Stands for com.squareup.moshi.JsonClass (package renamed in the code).
package ie

// The annotation itself, so that Moshi reads it.
typealias JsonClass = com.squareup.moshi.JsonClass
