/*
 * Holds one mutable, globally shared, insertion-ordered set that can itself be replaced.
 */
package com.qualeren.sdk.internal

object LinkedSetHolder {
    var items: LinkedHashSet<Any> = LinkedHashSet()
}
