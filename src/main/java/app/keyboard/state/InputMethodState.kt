/*
 * Packs three untyped values whose meaning depends on the constructor used, and each method casts
 * the slots back to what that constructor stored. The table-prefix form holds three SQL statements
 * that clearSpellfix runs. The context/analytics form holds a Context, an AnalyticsSink and the
 * InputMethodManager used by the IME checks. The theme form holds the ThemeRepository read by
 * repositoryState. Calling a method on an instance built by another constructor fails at its cast.
 */
package app.keyboard.state

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink
import app.theme3.SolidBackgroundProvider
import app.theme.ThemeRepository
import app.theme.KeyboardTheme
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.qualeren.sdk.internal.framework.database.Database

// Shared holder: each constructor decides what the three slots contain.
class InputMethodState private constructor(
  val first: Any?,
  val second: Any?,
  val third: Any?
) {
  /**
   * With prefix p, clears p_spellfix and p_spellfix_vocab, then refills p_spellfix from p_vocab,
   * copying term and cnt into word and rank.
   */
  constructor(tablePrefix: String) : this(
    "DELETE FROM ${tablePrefix}_spellfix",
    "DELETE FROM ${tablePrefix}_spellfix_vocab",
    "INSERT INTO ${tablePrefix}_spellfix(word, rank) SELECT term, cnt FROM ${tablePrefix}_vocab"
  )

  /**
   * Fetches the InputMethodManager once and keeps it in the third slot for the IME checks.
   */
  constructor(
    context: Context,
    analytics: AnalyticsSink
  ) : this(
    context,
    analytics,
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  )

  /**
   * extras may be null.
   */
  constructor(
    repo: ThemeRepository,
    extras: SolidBackgroundProvider?,
    context: Context
  ) : this(repo as Any, extras as Any?, context as Any)

  /**
   * Stores the pager, its scroll adapter and the recycler view, any of which may be null.
   */
  constructor(
    viewPager: ViewPager2?,
    scrollAdapter: androidx.viewpager2.widget.c_2?,
    recyclerView: RecyclerView?
  ) : this(viewPager as Any?, scrollAdapter as Any?, recyclerView as Any?)

  /**
   * Requires the context/analytics constructor, since it casts the first and third slots to
   * Context and InputMethodManager.
   */
  fun isImeEnabled(): Boolean {
    return UncachedInputMethodManagerUtils.isThisImeEnabled(first as Context, third as InputMethodManager)
  }

  /**
   * Activated once this IME is the current input method (enabled and selected); works only with
   * the context/analytics constructor.
   */
  fun isActivated(): Boolean {
    return UncachedInputMethodManagerUtils.isThisImeCurrent(first as Context, third as InputMethodManager)
  }

  /**
   * Runs the same check as isActivated and returns its result. Each time the IME is current, it
   * also sends a keyboard_enabled_full event flagged true.
   */
  fun refreshEnabledState(): Boolean {
    val current = UncachedInputMethodManagerUtils.isThisImeCurrent(first as Context, third as InputMethodManager)
    if (current) {
      (second as AnalyticsSink).onEventWithFlag(AnalyticsEvent("keyboard_enabled_full"), true)
    }
    return current
  }

  fun clearSpellfix(database: Database) {
    // The statements run in slot order, so both tables are emptied before the insert refills the
    // spellfix table.
    database.compileStatement(first as String).execute()
    database.compileStatement(second as String).execute()
    database.compileStatement(third as String).execute()
  }

  /**
   * Requires the theme constructor and reads the repository's current theme on each call.
   */
  fun repositoryState(): KeyboardTheme {
    return (first as ThemeRepository).currentTheme
  }
}
