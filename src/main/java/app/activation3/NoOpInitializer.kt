/*
 * Implements Initializer with an initialize method that does nothing at all.
 */
package app.activation3

import app.ui.Initializer

class NoOpInitializer : Initializer {
    override fun initialize() {}
}
