package viewmodel

import rum.RumContext
import java.util.concurrent.atomic.AtomicReference

/**
 * The RUM context of the view shown now.
 */
object ActiveRumContext {
  val activeContext = AtomicReference(RumContext())
}
