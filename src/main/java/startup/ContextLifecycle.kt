package startup

import android.content.Context

/**
 * Told when a context is attached to and detached from the implementer.
 */
interface ContextLifecycle {
  fun onAttach(context: Context)

  fun onDetach(context: Context)
}
