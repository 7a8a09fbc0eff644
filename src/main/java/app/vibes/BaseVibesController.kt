/*
 * Abstract vibes editor screen that enables itself based on the editor's current input and, when
 * clicked, hands the navigator a presenter taken from the injected provider.
 */
package app.vibes

import com.qualeren.sdk.Vibe
import app.keyboard.factory.Editor
import app.keyboard.factory.Navigator
import app.keyboard.factory.LifecycleOwner
import vibes.AbstractEditorScreen
import vibes.BaseVibesSearchPresenter
import javax.inject.Provider
import app.vibe.VibeCapabilityFactory

abstract class BaseVibesController(
    editor: Editor,
    private val vibesCapabilityResolver: VibeCapabilityFactory,
    presenter: Provider<BaseVibesSearchPresenter<Vibe, VibeView>>,
    navigator: Navigator,
    lifecycleOwner: LifecycleOwner,
) :
    AbstractEditorScreen<Vibe, VibeView>(editor, presenter, navigator, lifecycleOwner) {

    /**
     * Enabled whenever ready is true; only otherwise is the factory asked for a capability, and
     * the screen is enabled if it returns null.
     */
    override fun refresh() {
        super.refresh()
        val editorInfo = editor.getEditorInfo()
        setEnabled(
            ready ||
                    vibesCapabilityResolver.createCapability(
                        editorInfo
                    ) == null
        )
    }

    override fun performClick() {
        navigator.setController(presenter.get())
    }
}
