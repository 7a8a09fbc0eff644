/*
 * Toolbar button that tracks the editor's text and marks itself selected when that text is null or
 * empty. Construction registers it as a lifecycle observer. onResume subscribes the text listener
 * and onPause unsubscribes it, so updates arrive only between those calls. A tap logs an analytics
 * event, writes the current text back into the editor and turns composing off.
 */
package clipboard

import com.calsara.keemojikeyboard.keyboard.R

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.ToolbarButton

class ClipboardToolbarButton(
  private val editor: Editor,
  owner: LifecycleOwner,
  private val analytics: AnalyticsSink
) : ToolbarButton(), LifecycleListener {
  private val onText: (String) -> Unit = { value -> setSelected(value == null || value.isEmpty()) }

  init {
    setIconResource(R.drawable.mocha_toolbar_clipboard)
    owner.addObserver(this)
    setLabelResource(R.string.mocha_clipboard_button_label)
  }

  override fun onAttach() {

  }

  override fun onCreate() {

  }

  override fun onResume() {
    editor.addStringListener(onText)
    val value = editor.getTextString()
    setSelected(value == null || value.isEmpty())
  }

  override fun onStart() {

  }

  override fun onStop() {

  }

  override fun onPause() {
    // Drops the listener that onResume added.
    editor.removeStringListener(onText)
  }

  override fun onDestroy() {

  }

  override fun performClick() {
    analytics.onEvent(
      AnalyticsEvent.buttonTapped(
        "clipboard",
        AnalyticsScreen.TOOLBAR
      )
    )
    val value = editor.getTextString()
    // Null text leaves the editor's text unchanged, but composing is still disabled below.
    if (value != null) {
      editor.setText(value)
    }
    editor.setComposingEnabled(false)
  }
}
