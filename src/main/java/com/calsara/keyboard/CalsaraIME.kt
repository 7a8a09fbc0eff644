/*
 * An input method service that runs AppInitializer with the application context before MochaIME's
 * own onCreate.
 */
package com.calsara.keyboard

import androidx.annotation.Keep
import app.debug.AppInitializer
import com.qualeren.keyboard.framework.MochaIME

@Keep
class CalsaraIME : MochaIME() {
	
	override fun onCreate() {
		AppInitializer.init(applicationContext)
		super.onCreate()
	}
	
}
