// Stands for retrofit2.Call (renamed in the code).
package xk

// The interface itself: the service proxies Retrofit builds return real Calls.
typealias b_2<T> = retrofit2.Call<T>
