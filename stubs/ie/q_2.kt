// Stands for com.squareup.moshi.Json (renamed in the code).
package ie

// The annotation itself, so that Moshi reads it.
typealias q_2 = com.squareup.moshi.Json
