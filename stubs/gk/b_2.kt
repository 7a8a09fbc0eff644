// Stands for okhttp3.logging.HttpLoggingInterceptor (renamed in the code).
package gk

// The class itself: the code hands it to the real OkHttpClient builder.
typealias b_2 = okhttp3.logging.HttpLoggingInterceptor
