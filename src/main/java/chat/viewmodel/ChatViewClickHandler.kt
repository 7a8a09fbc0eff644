/*
 * Turns a chat view into a click callback by forwarding each view to handleClick and returning its
 * Boolean.
 */
package chat.viewmodel

import android.view.View
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

class ChatViewClickHandler(private val chatView: GarmeRiaChatView) : (View) -> Boolean {

  override fun invoke(view: View): Boolean = chatView.handleClick(view)
}
