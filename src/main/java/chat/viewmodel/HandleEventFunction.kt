/*
 * Carries out each GarmeRiaScreenEvent on the views of the GarmeRiaScreen it holds, using its
 * binding, adapter, editor and views handler. Events are compared by equality one after another,
 * and each branch returns after its work. ClearInput and events with no branch, such as
 * ChatListUpdated, reach the final return. The binding is asserted non-null, so events must arrive
 * only while the screen's views exist.
 */
package chat.viewmodel

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.home.ActionClickListener
import app.home.DispatchClickListener
import app.home.ScreenClickListener
import app.ui.InputMethodUtils
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

// GarmeRiaScreen.handleEvent as a suspend (event) -> Unit, collected from ChatViewModel.events.
class HandleEventFunction(private val screen: GarmeRiaScreen) : suspend (GarmeRiaScreenEvent) -> Unit {
   override suspend fun invoke(p1: GarmeRiaScreenEvent) {
      val event = p1
      // Empties the field and attaches it to the screen's editor again.
      if (event == GarmeRiaScreenEvent.ClearInput) {
         screen.binding!!.inputField.text.clear()
         screen.editor.attachView(screen.binding!!.inputField)
      } else {
         if (event == GarmeRiaScreenEvent.ScrollToLatest) {
            // With an empty adapter itemCount - 1 is -1, so it is clamped to 0. With 5 items the
            // target is 4.
            var lastPosition: Int = screen.adapter.itemCount - 1
            if (lastPosition < 0) {
               lastPosition = 0
            }

            screen.binding!!.list.smoothScrollToPosition(lastPosition)
            return Unit
         }

         if (event == GarmeRiaScreenEvent.KeyboardHidden) {
            screen.viewsHandler.bringContentToFront()
            val root: View = screen.binding!!.root
            // Only the bottom padding is reset to 0; left, top and right are kept.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, 0)
            screen.binding!!.inputField.clearFocus()
            return Unit
         }

         if (event == GarmeRiaScreenEvent.KeyboardShown) {
            screen.editor.attachView(screen.binding!!.inputField)
            screen.viewsHandler.bringKeyboardToFront()
            val root: View = screen.binding!!.root
            // The root's bottom padding is set to the value the views handler reports while the
            // keyboard is in front.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, screen.viewsHandler.getPadding())
            return Unit
         }

         if (event == GarmeRiaScreenEvent.ResetChatList) {
            screen.binding!!.list.animateToMaxExpand()
            return Unit
         }

         // Fades the list in through GarmeRiaChatView.
         if (event == GarmeRiaScreenEvent.ChatListShown) {
            GarmeRiaChatView.animateToAlphaNumeric(screen.binding!!.list)
            return Unit
         }

         if (event == GarmeRiaScreenEvent.ClearChatHistoryRequested) {
            // Inflated with a null parent, so the dialog view is not yet attached anywhere.
            val dialogView: View = InputMethodUtils.getThemedInflater(screen.context).inflate(com.calsara.keemojikeyboard.keyboard.R.layout.mocha_jalbedor_text_clear_chat_history_dialog, null, false)
            // Tracks the id being checked so a missing view can be reported by name.
            var missingId: Int = com.appsflyer.R.id.message
            // The required views are looked up in a fixed order. Before each lookup missingId is
            // set to that view's id, so the exception names the first view that is absent.
            if (ViewBindings.findChildViewById<TextView>(dialogView, com.appsflyer.R.id.message) != null) {
               missingId = com.calsara.keemojikeyboard.keyboard.R.id.negative_button
               val negativeButton: TextView? = ViewBindings.findChildViewById(dialogView, com.calsara.keemojikeyboard.keyboard.R.id.negative_button)
               if (negativeButton != null) {
                  missingId = com.calsara.keemojikeyboard.keyboard.R.id.positive_button
                  val positiveButton: TextView? = ViewBindings.findChildViewById(dialogView, com.calsara.keemojikeyboard.keyboard.R.id.positive_button)
                  if (positiveButton != null) {
                     missingId = com.appsflyer.R.id.title
                     if (ViewBindings.findChildViewById<TextView>(dialogView, com.appsflyer.R.id.title) != null) {
                        // Assumes the dialog's root is a RelativeLayout, and any other root type
                        // throws ClassCastException.
                        val dialogRoot: RelativeLayout = dialogView as RelativeLayout
                        negativeButton.setOnClickListener(DispatchClickListener(screen, 7))
                        dialogRoot.setOnClickListener(ActionClickListener(screen, 10))
                        positiveButton.setTextColor(screen.styles.palette().accentColor())
                        positiveButton.setOnClickListener(ScreenClickListener(screen, 10))
                        // The dialog appears only once all four views are found and wired.
                        screen.viewsHandler.attachView(dialogRoot)
                        return Unit
                     }
                  }
               }
            }

            // Reached only when a lookup fails. getResourceName turns the numeric id into its
            // resource name.
            throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(missingId)))
         }
      }

      return Unit
   }
}
