/*
 * Builds the emoji keyboard's bottom navigation strip: a horizontal list of section tabs and a
 * backspace button. The strip is inflated once at construction and handed to the abc bar. refresh
 * hides the strip and onShown shows it again. onAttached applies the theme colors and wires the
 * delete key. presenter must be assigned before setSections runs, before emojisLazy is first read,
 * and before the back, focus or dismiss actions are requested, because each of these reads the
 * lateinit field.
 */
package app.vibes4

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.factory.Editor
import app.keyboard.factory.ViewsHandler
import listitem.ObservableItem
import app.search.SearchDrawableProvider
import app.theme3.DrawableTinter
import app.theme3.SolidBackgroundProvider
import app.theme3.ThemeColorProvider
import app.ui.FloatingViewController
import app.ui.InputMethodUtils
import app.vibes3.KeyboardView2
import app.vibes4.EmojiAdapter.EmojiAdapterFactory
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojisBottomNavigationBinding
import vibes.VibesScreenViewHandler

class VibesBottomPanel(
    context: Context,
    viewsHandler: ViewsHandler,
    editor: Editor,
    styles: SearchDrawableProvider,
    backgroundStyles: SolidBackgroundProvider,
    handler: Handler,
    longClickHandler: FloatingViewController,
    private val emojisAdapterFactory: EmojiAdapterFactory,
    private val abcBarStyles: ThemeColorProvider,
    private val keyboardIcons: DrawableTinter
) : VibesScreenViewHandler<EmojiView>(
    context,
    viewsHandler,
    editor,
    styles,
    backgroundStyles,
    handler,
    longClickHandler
) {

    /**
     * Assigned from outside; any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: KeyboardView2<EmojiView>
    private val emptyAction = NoOpAction

    /**
     * presenter::setItems is bound when the adapter is first created, so later reassignments of
     * presenter do not reach an adapter that already exists.
     */
    val emojisLazy = lazy {
        EmojiAdapter(emojisAdapterFactory.onEmojiClickedAnimator, presenter::setItems)
    }

    private val bottomNavigationBinding = InputMethodUtils.getThemedInflater(context)
        .run { MochaVibesEmojisBottomNavigationBinding.inflate(this, null, false) }
        .also {
            // Inflating with a null parent drops the root's XML layout params, so width 0 and full
            // height are set here explicitly.
            it.root.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            it.sections.run {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
            // The abc bar is given the bottom navigation root during construction.
            binding.abcBar.setContextView(it.root)
        }

    override fun refresh() {
        bottomNavigationBinding.root.visibility = View.GONE
    }

    override fun setSections(sections: List<ObservableItem>) {
        // Each call replaces the whole adapter; tapping a section sends it to presenter.showPopup.
        bottomNavigationBinding.sections.adapter =
            VibesSectionAdapter(sections, presenter::showPopup, abcBarStyles)
    }

    override fun onShown() {
        bottomNavigationBinding.root.visibility = View.VISIBLE
    }

    /**
     * The delete key is driven by raw touch events from the editor's listener rather than by
     * clicks, which is what the suppressed lint check reports.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onAttached() {
        bottomNavigationBinding.run {
            rootView.setBackgroundColor(abcBarStyles.getDimmedPrimaryColor())
            bottomRightImage.setImageDrawable(keyboardIcons.getDrawableWithTintList(R.drawable.mocha_keyboard_theme_default_backspace, keyboardIcons.styles.getIconTintList()))
            // This view-level tint, in the primary color, is applied over the drawable already
            // tinted from the icon styles.
            bottomRightImage.imageTintList = ColorStateList.valueOf(abcBarStyles.getPrimaryColor())
            bottomRightImage.setOnTouchListener(editor.getDeleteKeyListener())
        }
    }

    /**
     * Back is routed to the presenter's reset.
     */
    override fun getBackAction(): () -> Unit = presenter::reset

    /**
     * Search does nothing in this panel.
     */
    override fun getSearchAction(): () -> Unit = emptyAction

    /**
     * Focus changes go to presenter.setEnabled.
     */
    override fun getFocusChangeAction() = presenter::setEnabled

    override fun getDismissAction() = presenter::dismiss

    override fun getHintResId(): Int {
        return R.string.mocha_vibes_emoji_search_hint
    }

    override fun scrollTo(position: Int) {
        // Scrolls the section strip only when the tab at position is not already visible.
        bottomNavigationBinding.sections.run {
            scrollIntoViewIfNeeded(this, position)
        }
    }
}
