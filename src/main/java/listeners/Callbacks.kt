/*
 * Declares two no-argument hooks, onStart and onStop, for implementers.
 */
package listeners

interface Callbacks {

    fun onStart()

    fun onStop()

}
