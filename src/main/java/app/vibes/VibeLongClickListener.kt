/*
 * Hands the long-pressed view's tagged VibeView to the adapter's long-press callback.
 */
package app.vibes

import android.view.View

class VibeLongClickListener(private val adapter: VibesAdapter) : View.OnLongClickListener {
  
  override fun onLongClick(v: View?): Boolean {
    adapter.onLongClick(v?.tag as VibeView)
    return true
  }
}
