/*
 * Immutable value pairing a campaign id with a TestVariant, with data-class equality and copy.
 */
package app.keyboard.factory

import variant.TestVariant

data class MonetizationConfig(
    val campaignId: String,
    val testVariant: TestVariant,
)
