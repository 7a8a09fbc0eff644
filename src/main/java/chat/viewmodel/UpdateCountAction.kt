/*
 * Stores the layout manager's last visible item position in a shared ref. That ref has the same
 * type ScrollToPositionAction reads, so one ref given to both lets a later scroll go back to this
 * position.
 */
package chat.viewmodel

import kotlin.jvm.internal.Ref

class UpdateCountAction(
    private val countRef: Ref.ObjectRef<Int?>,
    private val screen: GarmeRiaScreen
) : () -> Unit {

  override fun invoke() {
    countRef.element = screen.layoutManager.findLastVisibleItemPosition()
  }
}
