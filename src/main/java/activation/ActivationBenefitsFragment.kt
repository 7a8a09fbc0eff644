/*
 * Shows the activation's benefit slides in a pager that moves on by itself on a main-thread timer
 * while the fragment is resumed, and sends the next tap to a step chosen by the keyboard's state.
 * onCreateView builds the pager, its adapter and its indicator from the configuration.
 * onViewCreated logs the screen and restores the saved page, and onResume and onPause start and
 * stop the timer. presenter must be assigned before onViewCreated runs, because that method and
 * onNextClicked read it.
 */
package activation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.home.BannerIndicatorSync
import benefits.ActivationFlow
import benefits.ActivationLauncher
import benefits.BenefitsConfiguration
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationBenefitsFragmentBinding

/**
 * Benefits step of activation: the configured slides switch on their own every
 * slideSwitchInterval, and "next" goes on to the step the keyboard's state calls for.
 */
class ActivationBenefitsFragment : Fragment(), ActivationContract {

    /**
     * Assigned in onCreateView; its root is the view this fragment returns.
     */
    lateinit var binding: MochaActivationBenefitsFragmentBinding
    /**
     * Nothing here assigns it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ActivationPresenter

    /**
     * Assigned in onCreateView. onSaveInstanceState checks isInitialized so that saving state
     * works even when no view was created.
     */
    lateinit var pager: ViewPager2

    /**
     * Bound to the main looper, so switchSlide touches the pager on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Shows the following slide, from the last back to the first, and queues the next switch.
     */
    val switchSlide = object : Runnable {
        override fun run() {
            // A missing or empty adapter gives 0, and then no move is made, so the modulo below
            // never divides by zero.
            val count = pager.adapter?.itemCount ?: 0
            if (count > 0) {
                // With 3 slides, page 2 goes to (2 + 1) % 3 = 0, back to the first slide.
                pager.currentItem = (pager.currentItem + 1) % count
            }
            // Reposts itself every time, so the chain runs until onPause removes it. The interval
            // is read again on each run.
            handler.postDelayed(this, configuration.slideSwitchInterval)
        }
    }

    /**
     * Recomputed on every read. The cast throws ClassCastException when the flow is not
     * ActivationFlow.Default.
     */
    val configuration: BenefitsConfiguration
        get() = (ActivationLauncher.flow as ActivationFlow.Default).benefits

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MochaActivationBenefitsFragmentBinding.inflate(inflater, container, false)
        pager = binding.pager
        pager.adapter = SlideAdapter(configuration.slides)
        // The indicator shows one dot a slide and follows the page shown.
        BannerIndicatorSync(binding.indicator, pager).releaseIndicator(configuration.slides.size)
        binding.nextButton.setOnClickListener { onNextClicked() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.analytics.onEvent(AnalyticsEvent.screenShown(AnalyticsScreen.MARKETING_SLIDES))
        // A saved page wins over initialPage. Passing false jumps straight to the page with no
        // scroll animation.
        pager.setCurrentItem(savedInstanceState?.getInt("page") ?: initialPage, false)
    }

    override fun onResume() {
        super.onResume()
        // The first switch comes one full interval after resume, and switchSlide keeps reposting
        // itself from then on.
        handler.postDelayed(switchSlide, configuration.slideSwitchInterval)
    }

    override fun onPause() {
        // Runs before super.onPause so that no switch runs on a paused fragment. Together with
        // onResume, this keeps a single chain alive instead of one more chain for each resume.
        handler.removeCallbacks(switchSlide)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::pager.isInitialized) {
            outState.putInt("page", pager.currentItem)
        }
    }

    /**
     * The tap is logged first. A current keyboard (refreshEnabledState) goes to the success step,
     * an enabled one to the switch step, and else the add keyboard step opens.
     */
    fun onNextClicked() {
        presenter.analytics.onEvent(AnalyticsEvent.buttonTapped("next", AnalyticsScreen.MARKETING_SLIDES))
        val activationStore = ActivationLauncher.activationStore
        when {
            activationStore.refreshEnabledState() -> presenter.navigator.showCompleteFragment()
            activationStore.isImeEnabled() -> presenter.navigator.showPermissionFragment()
            else -> presenter.navigator.showSetupFragment()
        }
    }

    /**
     * Keeps direct references to the child views, so binding a slide needs no findViewById.
     */
    class SlideHolder(
        val view: LinearLayout,
        val image: ImageView,
        val title: TextView,
        val description: TextView
    ) : RecyclerView.ViewHolder(view)

    /**
     * One page a slide: its image, then its title and description below it.
     */
    class SlideAdapter(val slides: List<BenefitsConfiguration.Slide>) : RecyclerView.Adapter<SlideHolder>() {

        /**
         * Pages are built in code, not from a layout. MATCH_PARENT is needed because ViewPager2
         * rejects pages that do not fill it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
            val context = parent.context
            val view = LinearLayout(context)
            view.orientation = LinearLayout.VERTICAL
            view.gravity = Gravity.CENTER
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val image = ImageView(context)
            val title = TextView(context)
            title.gravity = Gravity.CENTER
            val description = TextView(context)
            description.gravity = Gravity.CENTER
            // The order of addView sets the vertical order: image on top, then title, then
            // description.
            view.addView(image)
            view.addView(title)
            view.addView(description)
            return SlideHolder(view, image, title, description)
        }

        override fun onBindViewHolder(holder: SlideHolder, position: Int) {
            val slide = slides[position]
            holder.image.setImageResource(slide.imageResource)
            holder.title.setText(slide.titleResource)
            holder.description.setText(slide.descriptionResource)
        }

        override fun getItemCount(): Int = slides.size
    }

    companion object {
        /**
         * Used only when there is no saved page.
         */
        const val initialPage = 0
    }
}
