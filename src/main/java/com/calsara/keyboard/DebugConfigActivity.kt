/*
 * Builds a scrollable debug screen that lists every TestVariant as a row, marking CONTROL as
 * default, while the stored install_variant is not a known variant value. Otherwise it shows an
 * empty scroll view. What each row does comes from the configurator handed to createTextView.
 */
package com.calsara.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.debug.DebugTextViewSetup
import app.debug.TextViewStyler
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import variant.TestVariant
import kotlin.math.roundToInt

class DebugConfigActivity : AppCompatActivity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val scrollView = ScrollView(this)
		val linearLayout = LinearLayout(this).apply {
			orientation = LinearLayout.VERTICAL
		}
		
		// Read only in onCreate, so a variant stored from this screen takes effect here only when
		// the activity is recreated.
		val customVariant2_ = SdkPreferences.getNamedPreferences(linearLayout.context,"InstallVariant",MODE_PRIVATE).getString("install_variant","")
		
		// The variant picker is only shown while no known variant is stored
		val variants2: List<String> = TestVariant.values().map { it.value }
		if (!variants2.contains(customVariant2_)) {
			// Converts 8 dp to pixels; at density 2.0 this gives 16 px.
			val padding_ = (resources.displayMetrics.density * 8).roundToInt()
			
			// Title
			createTextView(this,"TestVariant",TextViewStyler(padding_)).also {
				linearLayout.addView(it)
			}
			
			// Variants
			val variants: List<Pair<String,Boolean>> = TestVariant.values().map { Pair(it.value,TestVariant.CONTROL == it) }
			for ((name,isDefault) in variants) {
				createTextView(this,"$name${if (isDefault) " (default)" else ""}",DebugTextViewSetup(this,padding_,name)).also {
					linearLayout.addView(it)
				}
			}
		}
		
		scrollView.addView(linearLayout)
		setContentView(scrollView)
	}
	
	/**
	 * The configurator runs last, after text, background, gravity and layout params are set, so it
	 * can override any of them.
	 */
	fun createTextView(context: Context,text: String,configurator: (TextView) -> Unit): TextView {
		return TextView(context).apply {
			this.text = text
			background = createRippleBackground()
			gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
			layoutParams = ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			)
			
			configurator(this)
		}
	}
	
	private fun createRippleBackground(): RippleDrawable {
		val rippleColor = ColorStateList.valueOf(Color.LTGRAY)
		val mask: Drawable = ColorDrawable(Color.WHITE)
		val contentDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
		// The white mask keeps the light-gray ripple inside the view's bounds, while the
		// transparent content leaves the row unfilled.
		return RippleDrawable(rippleColor,contentDrawable,mask)
	}
	
}
