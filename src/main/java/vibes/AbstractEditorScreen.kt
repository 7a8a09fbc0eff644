/*
 * A toolbar button base that keeps its inherited selected flag in step with a ready flag and the
 * current editor's input type, and hands the provided search presenter to the navigator when
 * clicked. The flag is recomputed each time the lifecycle owner attaches and each time setReady is
 * called, so readiness changes show at once.
 */
package vibes

import android.text.InputType
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import javax.inject.Provider
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.ToolbarButton

abstract class AbstractEditorScreen<RV, VV : Any>(
    val editor: Editor,
    val presenter: Provider<BaseVibesSearchPresenter<RV, VV>>,
    val navigator: Navigator,
    lifecycleOwner: LifecycleOwner,
) : ToolbarButton() {
    var ready: Boolean = false
        private set

    init {
        lifecycleOwner.addObserver(object : LifecycleListener {
            override fun onAttach() {
                refresh()
            }
        })
    }

    /**
     * Until ready, the button is always selected; once ready, it is selected only if instant
     * delivery is on or the field is a number or phone field. For example, ready with instant
     * delivery off on a plain text field gives false.
     */
    open fun refresh() {
        if (!ready) {
            selected = true
            return
        }

        // Masking keeps only the class bits, e.g. a decimal number field still compares equal to
        // TYPE_CLASS_NUMBER.
        val inputType = editor.getEditorInfo().inputType and InputType.TYPE_MASK_CLASS
        selected = (Settings.instance.current.mInstantDelivery.enabled ||
            inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_CLASS_PHONE)
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
        refresh()
    }

    override fun performClick() {
        // The presenter is taken from the provider at click time, not at construction.
        navigator.setController(presenter.get())
    }
}
