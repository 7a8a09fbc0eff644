package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Displays an underlined link and opens it with a view intent when clicked.
 */
internal class LinkSpan(
  private val context: Context,
  private val url: String,
  @ColorInt private val linkColor: Int,
) : ClickableSpan() {
  override fun updateDrawState(ds: TextPaint) {
    // super applies the default link styling first; the next two lines override underline and
    // color.
    super.updateDrawState(ds)
    ds.isUnderlineText = true
    ds.color = linkColor
  }

  override fun onClick(widget: View) {
    // Delegates to OpenUrlAction, so a failed launch is only logged.
    OpenUrlAction.invoke(context, url)
  }
}
