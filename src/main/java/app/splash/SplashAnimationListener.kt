/*
 * Waits for the splash logo animation to end. If preferences show the terms are not accepted, the
 * presenter's view shows the button; otherwise presenter.proceed() moves on.
 */
package app.splash

import android.view.animation.Animation

class SplashAnimationListener(val splashFragment: SplashFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        val presenter = splashFragment.presenter
        if(!presenter.preferences.tacAccepted) {
            presenter.view.showButton()
        } else {
            presenter.proceed()
        }
    }
}
