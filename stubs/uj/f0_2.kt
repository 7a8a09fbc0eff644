// Stands for okhttp3.TlsVersion (renamed in the code).
package uj

// The enum itself: the real ConnectionSpec builder takes these.
typealias f0_2 = okhttp3.TlsVersion
