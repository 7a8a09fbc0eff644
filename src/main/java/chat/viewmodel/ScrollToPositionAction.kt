/*
 * Smoothly scrolls the screen's list to the position held in a shared ref. A null position does
 * nothing, and a null binding throws.
 */
package chat.viewmodel

import kotlin.jvm.internal.Ref

class ScrollToPositionAction(
    private val positionRef: Ref.ObjectRef<Int?>,
    private val screen: GarmeRiaScreen
) : () -> Unit {

  override fun invoke() {
    positionRef.element?.let { screen.binding!!.list.smoothScrollToPosition(it) }
  }
}
