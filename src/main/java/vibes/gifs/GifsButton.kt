/*
 * Controls the GIF toolbar button, marking it ready only when the SDK reports at least one GIF
 * pack. On resume it checks the packs once and registers a sync status listener that checks them
 * again on each notification. On pause it cancels every child coroutine of the shared main scope
 * and removes that listener, so each onResume's registration is undone by the following onPause.
 */
package vibes.gifs

import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.vibes.VibesSyncStatusContent
import app.vibes.BaseVibesController
import app.vibes.VibeView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import vibes.BaseVibesSearchPresenter

class GifsButton(
    editor: Editor,
    lifecycleOwner: LifecycleOwner,
    vibesCapabilityResolver: GifsCapabilityResolver,
    presenter: Provider<BaseVibesSearchPresenter<Vibe, VibeView>>,
    navigator: Navigator,
    mochaSyncStatusContext: VibesSyncStatusContent,
    private val mainScope: CoroutineScope
) : BaseVibesController(editor, vibesCapabilityResolver, presenter, navigator, lifecycleOwner) {

    /**
     * One instance is kept so that the listener removed in onPause is the same object that was
     * added in onResume.
     */
    private val checkVibesAction = CheckVibesAction()

    init {
        iconResource = R.drawable.mocha_vibes_gifs
        labelResource = R.string.mocha_vibes_gifs_label
        contentDescription = "gifs"

        lifecycleOwner.addObserver(object : LifecycleListener {

            override fun onCreate() = Unit

            override fun onAttach() = Unit

            override fun onStart() = Unit

            override fun onResume() {
                mainScope.launch {
                    val packs = MochaSdk.Vibes().getPacks(Vibe.Type.GIF)
                    setReady(packs.isNotEmpty())
                }
                mochaSyncStatusContext.primaryStatus().addListener(checkVibesAction)
            }

            override fun onPause() {
                // This cancels every child job of the injected scope, including jobs started
                // elsewhere, not only the pack checks started here.
                mainScope.coroutineContext.cancelChildren()
                mochaSyncStatusContext.primaryStatus().removeListener(checkVibesAction)
            }

            override fun onStop() = Unit

            override fun onDestroy() = Unit

        })
    }

    /**
     * Invoked by the primary sync status listener; it runs the same check as onResume, so
     * readiness follows the current list of GIF packs.
     */
    private inner class CheckVibesAction : () -> Unit {

        override fun invoke() {
            mainScope.launch {
                val packs = MochaSdk.Vibes().getPacks(Vibe.Type.GIF)
                setReady(packs.isNotEmpty())
            }
        }

    }
}
