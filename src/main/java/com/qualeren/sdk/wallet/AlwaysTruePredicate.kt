/*
 * Predicate over Unit that returns true for every call and ignores its argument.
 */
package com.qualeren.sdk.wallet

object AlwaysTruePredicate : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean = true
}
