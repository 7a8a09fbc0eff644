// Stands for com.squareup.moshi.Json (package renamed in the code).
package ie

// The annotation itself, so that Moshi reads it.
typealias Json = com.squareup.moshi.Json
