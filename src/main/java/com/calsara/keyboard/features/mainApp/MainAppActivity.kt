/*
 * Hosts the main app screens: a toolbar, a bottom navigation bar built from the injected
 * configuration order and screen map, and fragments shown through the injected navigator. Menu
 * item IDs are ScreenType ordinals, so a selected item maps straight back to its screen type.
 * Reading currentFragment re-syncs the bar with the top fragment and sets a flag so the resulting
 * selection callback does not navigate a second time. On first creation it opens the default
 * screen, then any screen requested by createIntent. On each resume, an unactivated user is sent
 * to activation and the activity finishes.
 */
package com.calsara.keyboard.features.mainApp

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService

import databinding.MainNavBinding

import app.analytics2.AnalyticsSink

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import activation.ActivationContract

import app.ui2.CallbackRegistry
import app.ui2.Configuration
import app.ui2.MainAppBackCallback

import core.MainAppToolbar
import core.Navigator
import core.ScreenType
import core.ThemeTab
import core.ThemesRoute

import benefits.ActivationLauncher

class MainAppActivity : AppCompatActivity(), ActivationContract, HasAndroidInjector, MainAppToolbar {
  companion object IntentFactory {
    /**
     * The extra keys must match the ones read in onCreate.
     */
    fun createIntent(context: Context?, screen: ScreenType, screenConfig: ThemesRoute?) =
      Intent(context, MainAppActivity::class.java).apply {
        putExtra("EXTRA_SCREEN_TYPE", screen)
        putExtra("parameter", screenConfig)
      }
  }

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var configuration: Configuration

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  /**
   * Every type in configuration.items needs an entry here, or onCreate throws NotImplementedError.
   */
  @Inject
  lateinit var screens: Map<ScreenType, @JvmSuppressWildcards ThemeTab>

  @Inject
  lateinit var eventSink: AnalyticsSink

  /**
   * Assigned in onCreate; reading currentFragment before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var bottomNavigationView: BottomNavigationView

  // Set when the selection is changed from code rather than by the user
  private var selectionChanged = false

  /**
   * Registered for back stack changes in onCreate and removed in onDestroy.
   */
  private val fragmentCallbacks = MainAppBackCallback(this)

  // Top fragment; also syncs the bottom navigation selection with it
  val currentFragment: Fragment?
    get() {
      // The last fragment in the manager's list is treated as the one on top.
      val fragment = supportFragmentManager.fragments.lastOrNull()
      if (fragment != null) {
        for (screen in screens.values) {
          screen.onCurrentFragment(fragment)
        }
        val screenType =
          screens.entries.firstOrNull { it.value.fragmentClass() == fragment.javaClass }?.key
        if (screenType != null) {
          // The flag is set only when the ID really changes, because only then does the selected
          // listener fire to clear it; a reselection would leave it stale.
          if (bottomNavigationView.selectedItemId != screenType.ordinal) {
            selectionChanged = true
            bottomNavigationView.selectedItemId = screenType.ordinal
          }
        }
      }
      return fragment
    }

  /**
   * Home/tab mode: no title or up arrow, bar shown; showTitle below does the reverse.
   */
  override fun showMainNavigation() {
    supportActionBar?.apply {
      setDisplayShowTitleEnabled(false)
      setDisplayHomeAsUpEnabled(false)
      setDisplayShowHomeEnabled(true)
    }

    bottomNavigationView.visibility = View.VISIBLE
  }

  override fun showTitle(title: String?) {
    supportActionBar?.apply {
      setTitle(title)
      setDisplayShowTitleEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(false)
    }

    bottomNavigationView.visibility = View.GONE
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.main_app_activity)

    val binding =
      androidx.databinding.DataBindingUtil.setContentView<MainNavBinding>(
        this,
        R.layout.main_app_activity,
      )
    bottomNavigationView = binding.bottomNavigation
    bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED

    val color = getColor(R.color.mocha_ma7)
    val colorStateList = ColorStateList(
      arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
      intArrayOf(
        getColor(R.color.mocha_ma7),
        ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 50 * 0.01f).toInt()),
      ),
    )
    bottomNavigationView.itemIconTintList = colorStateList

    for ((index, screen) in configuration.items.withIndex()) {
      val screenConfig = screens[screen] ?: throw NotImplementedError("$screen is not implemented")
      // Group 0, item ID = ordinal, sort order = position in configuration.items.
      val menuItem = bottomNavigationView.menu.add(0, screen.ordinal, index, null)
      menuItem.setIcon(screenConfig.iconRes())
    }

    bottomNavigationView.setOnItemSelectedListener { item ->
      if (selectionChanged) {
        selectionChanged = false
      } else {
        // Depends on item IDs being ordinals, as set when the menu was built.
        navigator.navigateTo(ScreenType.values()[item.itemId], null)
      }
      // Returning true shows the item as selected.
      true
    }
    // Tapping the current tab neither navigates nor touches the flag.
    bottomNavigationView.setOnItemReselectedListener { }

    val toolbar = binding.toolbar
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setTitle(null)
      // Two renamed ActionBar calls stood here, q() and r(); their real members are not known.
      setBackgroundDrawable(ColorDrawable(getColor(R.color.mocha_ma4)))
    }
    toolbar.setTitleTextColor(getColor(R.color.mocha_ma5))

    supportFragmentManager.addOnBackStackChangedListener(fragmentCallbacks)

    // Only on a fresh start; after recreation the fragment manager restores fragments, and reading
    // currentFragment re-syncs the bar.
    if (savedInstanceState == null) {
      navigator.navigateTo(configuration.defaultSelectedType, null)
      if (intent.hasExtra("EXTRA_SCREEN_TYPE")) {
        // A hard cast, so an extra of another type throws ClassCastException.
        val screenType = intent.getSerializableExtra("EXTRA_SCREEN_TYPE") as ScreenType
        // A missing parameter or one of another type becomes null.
        val screenConfig = intent.getSerializableExtra("parameter") as? ThemesRoute
        navigator.navigateTo(screenType, screenConfig)
        // Removed after use so the intent no longer asks for that screen.
        intent.removeExtra("EXTRA_SCREEN_TYPE")
      }
    } else {
      currentFragment
    }
    StickerPackDownloadService.observe(
      lifecycle,
      {
        // Each message passed to the callback is shown as a short toast.
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
      },
    )
  }

  public override fun onDestroy() {
    super.onDestroy()
    supportFragmentManager.removeOnBackStackChangedListener(fragmentCallbacks)
  }

  public override fun onResume() {
    super.onResume()
    // Checked on every resume, not only at creation, so the gate also applies when the user
    // returns to this activity.
    if (!ActivationLauncher.activationStore.isActivated()) {
      ActivationLauncher.launch()
      finish()
      return
    }

    // Runs the registered callback, if any; it is not cleared here, so it runs again on every
    // later resume.
    CallbackRegistry.callback?.let { it() }
  }

  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  override fun onSupportNavigateUp(): Boolean {
    // The toolbar's up arrow behaves exactly like the back button.
    onBackPressedDispatcher.onBackPressed()
    return true
  }
}
