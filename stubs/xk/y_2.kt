// Stands for retrofit2.Response (renamed in the code).
package xk

// The class itself: Call.execute() returns real Responses.
typealias y_2<T> = retrofit2.Response<T>
