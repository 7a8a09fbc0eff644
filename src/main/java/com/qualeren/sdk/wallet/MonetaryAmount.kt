package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

/**
 * Monetary amount of a specific currency.
 *
 * @property currency The currency type for [amount].
 * @property amount How much money the amount is.
 */
@Keep
data class MonetaryAmount(
    val currency: Currency,
    val amount: BigDecimal,
) {
    /**
     * Currency.getInstance throws for an unknown code and BigDecimal throws for non-numeric text.
     * "12.50" keeps scale 2.
     */
    companion object {
        /**
         * Convenience factory to pass strings instead of native data types.
         *
         * @param currency Currency code, i.e. `GBP` for Great British Pounds.
         * @param amount The amount of the currency represented.
         */
        fun of(currency: String, amount: String): MonetaryAmount = MonetaryAmount(
            currency = Currency.getInstance(currency),
            amount = BigDecimal(amount),
        )
    }
}
