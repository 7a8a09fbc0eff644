// Stands for retrofit2.HttpException (renamed in the code).
package xk

// The class itself: Retrofit throws real HttpExceptions.
typealias i_2 = retrofit2.HttpException
