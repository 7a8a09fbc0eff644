// Stands for com.squareup.moshi.ToJson (package renamed in the code).
package ie

// The annotation itself, so that Moshi reads it.
typealias ToJson = com.squareup.moshi.ToJson
