/*
 * Lets the splash logic ask its screen to reveal the button view.
 */
package app.splash

interface SplashView {
    fun showButton()
}
