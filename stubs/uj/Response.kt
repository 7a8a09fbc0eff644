// Stands for okhttp3.Response (package renamed in the code).
package uj

// The class itself: Interceptor.Chain.proceed returns real Responses.
typealias Response = okhttp3.Response
