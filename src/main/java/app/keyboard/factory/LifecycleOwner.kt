/*
 * Lets LifecycleListener observers be registered and unregistered for lifecycle callbacks.
 */
package app.keyboard.factory

interface LifecycleOwner {
    fun addObserver(listener: LifecycleListener)
    fun removeObserver(listener: LifecycleListener)
}
