/*
 * Shows the model's nestedButtons as a grid set as the keyboard content, and keeps the model's and
 * view model's open flags in step with it. release() opens it: it logs a MORE screen-shown event,
 * inflates the layout, builds the RecyclerView with a ButtonAdapter, subscribes to each button's
 * updates and registers for lifecycle callbacks. prepare() closes it and undoes each of those
 * subscriptions. Between the two, onStop rebuilds the grid and button updates redraw it.
 */
package keyboard.expandedbuttons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.i_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.home2.ButtonClickListener
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.ToolbarButton
import app.keyboard.factory.ToolbarController
import app.keyboard.factory.ViewsHandler
import app.keyboard.state.InputMethodState
import app.theme3.SolidBackgroundProvider
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView

class ExpandedButtonsScreen(
    private val expandButton: ExpandedButtonsModel,
    private val backgroundHolder: InputMethodState,
    private val context: Context,
    private val screen: ViewsHandler,
    private val listenerRegistry: LifecycleOwner,
    private val emptyCallback: Navigator,
    private val expandedButtonScreenState: ExpandedButtonsViewModel,
    private val analytics: AnalyticsSink,
) : ToolbarController, LifecycleListener {

    /**
     * Non-null only between release() and prepare(); onButtonUpdate and onStop skip their work
     * when it is null.
     */
    private var recyclerView: RecyclerView? = null

    override fun prepare() {
        expandedButtonScreenState.isOpen = false
        expandButton.expanded = false
        screen.show()
        recyclerView = null
        expandButton.nestedButtons.forEach {
            // Kotlin bound references to the same method on the same receiver are equal, so this
            // removes the reference added in release().
            it.listeners.remove(::onButtonUpdate)
        }
        listenerRegistry.removeObserver(this)
    }

    override fun getAnalytics() = AnalyticsScreen.MORE

    override fun release() {
        val shownScreen = AnalyticsScreen.MORE
        // Builds a "ui_screen_shown" event under "screen" with the screen's name, and adds its
        // type only when screenType is non-null.
        val event = i_2.a(shownScreen, "screen", "ui_screen_shown", 0, 2, null)
        event.putString("name", shownScreen.screenName)
        shownScreen.screenType?.let { event.putString("type", it) }
        analytics.onEvent(event)
        expandButton.expanded = true
        expandedButtonScreenState.isOpen = true
        val root = LayoutInflater.from(context).inflate(R.layout.mocha_expanded_buttons, null, false)

        recyclerView = root.findViewById(R.id.buttons)
        recyclerView!!.apply {
            // Requires backgroundHolder.second to be a SolidBackgroundProvider; any other type
            // throws ClassCastException here.
            background = (backgroundHolder.second as SolidBackgroundProvider).createColorDrawable()
            // The column count comes from a resource integer, so it can vary with configuration.
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count))
            adapter = ButtonAdapter(expandButton.nestedButtons)
        }

        screen.setKeyboardContent(root)
        expandButton.nestedButtons.forEach {
            it.addListener(::onButtonUpdate)
        }
        listenerRegistry.addObserver(this)
    }

    private fun onButtonUpdate() {
        // Rebinds every item, because the update does not say which button changed.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    inner class ButtonAdapter(private val buttons: List<ToolbarButton>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ButtonViewHolder(val button: ExpandedButtonView) : RecyclerView.ViewHolder(button)

        override fun getItemCount() = buttons.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only ButtonViewHolder instances.
            with((holder as ButtonViewHolder).button) {
                val item = buttons[position]
                icon = b0.a_2.c_2.b(context, item.iconResource)
                // A labelResource of 0 skips setting the title.
                if (item.labelResource != 0) {
                    title = context.getString(item.labelResource)
                }
                useTint = item.hasTint
                // The badge shows for any count of 1 or more; 0 or a negative count hides it.
                hasNotifications = item.notificationCount > 0
                setOnClickListener(ButtonClickListener(item, this@ExpandedButtonsScreen, 1))
                // A selected button is both disabled and unclickable, so it cannot be tapped
                // again.
                isEnabled = !item.selected
                isClickable = !item.selected
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ButtonViewHolder(
            LayoutInflater.from(context).inflate(R.layout.mocha_expanded_buttons_item, parent, false) as ExpandedButtonView
        )
    }

    /**
     * These callbacks do nothing; onStop is the only lifecycle callback that acts.
     */
    override fun onAttach() {}

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {
        // With no nested buttons, the navigator is cleared instead of showing the grid.
        if (expandButton.nestedButtons.isEmpty()) {
            emptyCallback.clear()
        } else {
            expandButton.nestedButtons.forEach {
                // Removing before adding keeps one reference per button, instead of one more for
                // each onStop call.
                it.listeners.remove(::onButtonUpdate)
                it.listeners.add(::onButtonUpdate)
            }
            recyclerView?.apply {
                (layoutManager as GridLayoutManager).setSpanCount(resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count))
                adapter = ButtonAdapter(expandButton.nestedButtons)
            }
        }
    }

    override fun onDestroy() {}
}
