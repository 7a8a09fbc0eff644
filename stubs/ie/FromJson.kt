// Stands for com.squareup.moshi.FromJson (package renamed in the code).
package ie

// The annotation itself, so that Moshi reads it.
typealias FromJson = com.squareup.moshi.FromJson
