// Stands for retrofit2.http.GET (renamed in the code). A type alias, so Retrofit reads its own annotation.
package bl

typealias g_2 = retrofit2.http.GET
