/*
 * Maps small integer codes to strings for alignment and HTTP methods. The lenient variants return
 * "null" for unknown codes.
 */
package com.qualeren.sdk.search.internal.state;

public final class SearchStateFormatter {
    public static String toAlignment(int alignment) {
        // Only 1 gives "NONE" and 2 gives "BOTTOM"; any other value, such as 0 or 3, yields the
        // string "null".
        return alignment != 1 ? alignment != 2 ? "null" : "BOTTOM" : "NONE";
    }

    public static String toHttpMethod(int method) {
        // Only the values 1 to 6 are valid here.
        if (method < 1 || method > 6) {
            throw null;
        }
        return method != 1 ? method != 2 ? method != 3 ? method != 4 ? method != 5 ? "PATCH" : "DELETE" : "PUT" : "HEAD" : "GET" : "POST";
    }

    public static String toHttpMethodOrNull(int method) {
        return method == 0 ? "null" : method != 1 ? method != 2 ? method != 3 ? method != 4 ? method != 5 ? method != 6 ? "null" : "PATCH" : "DELETE" : "PUT" : "HEAD" : "GET" : "POST";
    }
}
