// Stands for okhttp3.Interceptor (renamed in the code).
package uj

// The interface itself: the code passes these to the real OkHttpClient builders.
typealias s_2 = okhttp3.Interceptor
