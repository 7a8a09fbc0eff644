/*
 * Hosts the keyboard activation flow: it builds an activity-level component, maps each activation
 * fragment class to an injector factory, and serves that map through androidInjector(). The map,
 * the presenter and the FragmentInjector callbacks are all set up before super.onCreate, so
 * fragments that FragmentActivity recreates during super.onCreate find them ready. On start the
 * navigator's current screen decides whether the splash fragment is shown. The shared pending
 * hooks in AppSettings and PendingCallbackHolder run on start, stop and resume.
 */
package com.qualeren.keyboard.framework.activation.internal

import android.os.Bundle
import android.widget.FrameLayout
import activation.ActivationBenefitsFragment
import activation2.ActivationNavigator
import activation2.PendingCallbackHolder
import androidx.fragment.app.FragmentActivity
import app.activation.ActivationSuccessFragment
import app.activation2.ActivationSwitchFragment
import app.activation4.AddKeyboardFragment
import app.di.ActivityComponent
import app.debug.FragmentInjector
import app.di.AppHolder
import app.presenter.ActivationPresenter
import app.splash.SplashFragment
import com.calsara.keemojikeyboard.keyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import settings.AppSettings

class ActivationActivity : FragmentActivity(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    companion object {
        private const val STATE_SHOW_SPLASH = 1
        private const val STATE_SHOW_ACTIVATION = 2
    }

    lateinit var presenter: ActivationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = ActivityComponent(
            AppHolder.component.self,
            this
        )
        // Only the first map carries entries. A fragment class missing from it has no factory
        // here, so it cannot be injected through this activity.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(
                SplashFragment::class.java to activityComponent.scopedInjectorFactory,
                ActivationBenefitsFragment::class.java to activityComponent.overlayFactory,
                AddKeyboardFragment::class.java to activityComponent.settingsFactory,
                ActivationSwitchFragment::class.java to activityComponent.dialogFactoryProvider,
                ActivationSuccessFragment::class.java to activityComponent.popupFactory,
            ) as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>,
            mapOf()
        )

        presenter = ActivationPresenter(activityComponent.editorStateProvider.get())
        // The true flag also covers nested child fragments, not only top-level ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector(), true)

        super.onCreate(savedInstanceState)

        // The inflated root must be a FrameLayout. Any other root type fails the cast below with a
        // ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.mocha_activation_activity, null, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        } else {
            setContentView(rootView as FrameLayout)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground. This includes returning from
        // system screens opened during activation.
        PendingCallbackHolder.callback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The cast assumes the presenter's navigator is an ActivationNavigator and throws
        // otherwise.
        val navigator = presenter.navigator as ActivationNavigator
        when (navigator.getCurrentScreen()) {
            // Only the splash state leads to a fragment change here. Any other screen value leaves
            // the current fragments in place.
            STATE_SHOW_SPLASH -> {
                if (navigator.getCurrentScreen() != STATE_SHOW_ACTIVATION) {
                    navigator.replaceFragment(SplashFragment())
                }
            }
        }
        // The same pending action also runs from onStop, so it fires on both visibility edges.
        AppSettings.pendingAction?.invoke()
    }

    override fun onStop() {
        super.onStop()
        AppSettings.pendingAction?.invoke()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
