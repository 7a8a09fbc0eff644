/*
 * Gives toolbar code one host's navigator, editor, toolbar, analytics tracker, views handler and
 * lifecycle owner.
 */
package app.keyboard.factory

import app.analytics2.EventTracker

interface ToolbarHost {
    fun getNavigator(): Navigator
    fun getEditor(): Editor
    fun getToolbar(): Toolbar2
    fun getKeyboardAnalytics(): EventTracker
    fun getViewsHandler(): ViewsHandler
    fun getLifecycleOwner(): LifecycleOwner
}
