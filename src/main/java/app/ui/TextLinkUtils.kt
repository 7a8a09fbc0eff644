/*
 * Adds link and selection helpers to TextView and defines a shared URL opener. linkifyUrls wraps
 * each web URL in the text in a LinkSpan that opens it through OpenUrlAction. setupSelectionMenu
 * adds a share item to the selection menu and reports create, share, copy and select-all to
 * callbacks; sharing sends the selected text through a chooser and then ends the action mode.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorInt
import com.calsara.keemojikeyboard.keyboard.R
import logging.Logger

fun TextView.linkifyUrls(@ColorInt color: Int) {
  // LinkMovementMethod routes taps to the ClickableSpans added below; without it the links are
  // drawn but do not respond.
  movementMethod = LinkMovementMethod.getInstance()

  val pattern = Patterns.WEB_URL
  val matcher = pattern.matcher(text)
  // Spans go on a copy of the text and become visible only when the copy is assigned back after
  // the loop.
  val spannableString = SpannableString(text)
  // Each match gets its own span; text with no URL is still replaced by an unspanned copy.
  while (matcher.find()) {
    val link = text.subSequence(matcher.start(1), matcher.end()).toString()
    // Only the scheme of the link is lowercased before opening; the host, path and query keep
    // their case.
    spannableString.setSpan(
      LinkSpan(context, Uri.parse(link).normalizeScheme().toString(), color),
      matcher.start(1),
      matcher.end(),
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
  text = spannableString
}

/**
 * Allows sharing selected text via extra options.
 */
fun TextView.setupSelectionMenu(
  onCreate: () -> Unit,
  onShare: () -> Unit,
  onCopy: () -> Unit,
  onSelectAll: () -> Unit,
) {
  // Replaces any selection callback previously set on this TextView.
  customSelectionActionModeCallback = object : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
      onCreate.invoke()
      // Returning true lets the action mode start; the share item is added with order 7 to the
      // menu the system builds.
      return true.also {
        menu?.add(
          0,
          android.R.id.shareText,
          7,
          R.string.mocha_utils_share
        )
      }
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
    override fun onDestroyActionMode(mode: ActionMode?) {
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
      // Only share returns true and consumes the click; select all and copy run their callbacks
      // and return false, so the TextView still performs its default action.
      return when (item?.itemId) {
        android.R.id.shareText -> {
          onShare.invoke()
          true
        }
        android.R.id.selectAll -> {
          onSelectAll.invoke()
          false
        }
        android.R.id.copy -> {
          onCopy.invoke()
          false
        }
        else -> false
      }.also {
        if (item?.itemId == android.R.id.shareText) {
          val selected = text.subSequence(selectionStart, selectionEnd)
            .toString()
          val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, selected)
            type = "text/plain"
          }
          // A null title gives the chooser its default heading, and NEW_TASK lets it start from a
          // context that is not an activity.
          val chooser = Intent.createChooser(intent, null).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
          }
          context.startActivity(chooser)
          // Finishing the mode closes the selection menu once sharing has started.
          mode?.finish()
        }
      }
    }
  }
}

/**
 * Opens url with an ACTION_VIEW intent in a new task; if starting fails, for example because no
 * app can handle it, the error is logged instead of thrown.
 */
internal val OpenUrlAction: (Context, String) -> Unit = { ctx, url ->
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    .apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
  runCatching { ctx.startActivity(intent) }
    .onFailure {
      Logger.d(it, "failed to open link $url")
    }
}
