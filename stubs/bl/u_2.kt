// Stands for retrofit2.http.QueryMap (renamed in the code). A type alias, so Retrofit reads its own annotation.
package bl

typealias u_2 = retrofit2.http.QueryMap
