// Stands for okhttp3.Protocol (renamed in the code).
package uj

// The enum itself: the real OkHttpClient builder takes these.
typealias w_2 = okhttp3.Protocol
