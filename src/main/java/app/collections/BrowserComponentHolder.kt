package app.collections

import app.di.BrowserComponentImpl

/**
 * The browser component of the most recently built toolbar; the browser's views read it.
 */
object BrowserComponentHolder {
    lateinit var browserComponent: BrowserComponentImpl
}
