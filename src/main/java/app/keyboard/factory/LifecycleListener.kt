/*
 * Lifecycle callbacks with empty default bodies, so implementers override only what they need.
 */
package app.keyboard.factory

interface LifecycleListener {
    fun onResume() {}
    fun onPause() {}
    fun onStart() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onCreate() {}
    fun onAttach() {}
}
