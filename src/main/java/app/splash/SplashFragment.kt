/*
 * Runs the first onboarding screen. onViewCreated logs the screen and makes this fragment the
 * presenter's view. It then turns the privacy-policy links into tracked bold spans and starts the
 * logo animation, whose end listener either reveals the button or proceeds. The proceed button
 * tracks the tap, stores tac_accepted as true and proceeds. After any saved state, both animations
 * run with duration 0.
 */
package app.splash

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSplashBinding
import activation.ActivationContract
import app.ui.InputMethodUtils.resolveThemeAttribute

class SplashFragment: Fragment(), ActivationContract, SplashView {

    lateinit var binding: MochaActivationSplashBinding
    /**
     * This is never assigned here, so it must be set before onViewCreated runs, or the first
     * access throws.
     */
    lateinit var presenter: SplashPresenter
    /**
     * This stays true only when restored from a bundle; it zeroes the duration of the logo and
     * button animations.
     */
    var animationsFinished: Boolean = false

    class ClickableLinkSpan(
        url: String,
        val action: () -> Unit
    ) : URLSpan(url) {
        override fun onClick(widget: View) {
            // URLSpan's own onClick opens the URL, so the action runs in addition to normal link
            // handling.
            super.onClick(widget)

            action()
        }
    
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            
            // Underline is cleared after the default link styling, so links keep their link colour
            // but become bold and not underlined.
            ds.isUnderlineText = false
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = MochaActivationSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        

        presenter.analytics.onEvent(
            AnalyticsEvent.EventFactory.screenShown(
                AnalyticsScreen.FIRST_SCREEN
            )
        )
        // This must be set before the animation starts, because the end listener calls showButton
        // through presenter.view.
        presenter.view = this

        // With no saved bundle, the flag is false and the animations play at their normal length.
        animationsFinished = bundle?.getBoolean("animations_finished") ?: false

        binding.privacyPolicy.apply {
            movementMethod = LinkMovementMethod.getInstance()

            // Swap every link for a bold, non-underlined span that also reports the tap
            val spannableStringBuilder = SpannableString(text)
            for(urlSpan in spannableStringBuilder.getSpans(0, spannableStringBuilder.length,
                URLSpan::class.java)) {
                val linkSpan = ClickableLinkSpan(urlSpan.url) {
                    // "terms" is checked first, so a URL containing both words reports "terms". A
                    // URL with neither word tracks nothing but still opens.
                    if(urlSpan.url.contains("terms")) {
                        presenter.trackEvent("terms")
                    } else if(urlSpan.url.contains("privacy")) {
                        presenter.trackEvent("privacy")
                    }
                }
                // The new span copies the old span's bounds while they can still be read, with
                // flags 0. The old span is removed only after that.
                spannableStringBuilder.setSpan(linkSpan,
                    spannableStringBuilder.getSpanStart(urlSpan), spannableStringBuilder.getSpanEnd
                        (urlSpan),
                    0)
                spannableStringBuilder.removeSpan(urlSpan)
            }
            // Assigning the SpannableString back makes the view show the replaced spans.
            text = spannableStringBuilder
        }

        val animation = AnimationUtils.loadAnimation(requireContext(),
            resolveThemeAttribute(requireContext(),
                R.attr.mocha_activation_splash_logo_animation,
                R.style.mocha_activation_splash_logo,
                false))
        if(animationsFinished) {
            // With duration 0 the end callback still fires, so a recreated screen goes straight to
            // the button or to proceed().
            animation.duration = 0
        }
        animation.setAnimationListener(SplashAnimationListener(this))
        binding.guards.startAnimation(animation)

        binding.proceedButton.apply {
            setOnClickListener {
                presenter.trackEvent("get_started")
                // apply() commits the value in memory at once and writes it to disk in the
                // background before proceed() runs.
                presenter.preferences.prefs.edit().putBoolean("tac_accepted", true).apply()
                presenter.proceed()
            }
        }
    }

    override fun showButton() {
        val animation = AnimationUtils.loadAnimation(requireContext(), resolveThemeAttribute
            (requireContext(),
            R.attr.mocha_activation_splash_button_animation,
            R.style.mocha_activation_splash_button,
            false))
        // The view is made visible before its entrance animation starts.
        binding.rentals.visibility = View.VISIBLE
        if(animationsFinished) {
            animation.duration = 0
        }
        binding.rentals.startAnimation(animation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any saved state marks animations finished, whether or not they actually ended before
        // saving.
        outState.putBoolean("animations_finished", true)
    }
}
