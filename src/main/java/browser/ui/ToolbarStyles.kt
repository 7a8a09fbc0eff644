/*
 * Holds the theme repository that toolbar views read their colors from.
 */
package browser.ui

import app.theme.ThemeRepository

class ToolbarStyles(val settings: ThemeRepository)
