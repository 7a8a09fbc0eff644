/*
 * Prepares process-wide state at startup. It sends Log2 errors and uncaught RxJava errors to crash
 * handlers, copies legacy default preferences into SdkPreferences, and then runs AppInitializer.
 * It also hosts the Dagger injector and supplies WorkManager's configuration. The handlers are
 * installed before the migration and AppInitializer run.
 */
package com.calsara.keyboard

import android.app.Application
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import app.debug.AppInitializer
import app.debug.CrashReportHandler
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import handlers.HookHandlers
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject
import app.ui.Log2

class CalsaraApplication : Application(),HasAndroidInjector,Configuration.Provider {
	
	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>
	
	/**
	 * An unmodified builder, so WorkManager gets its default settings.
	 */
	override val workManagerConfiguration: Configuration get() {
		val builder = Configuration.Builder()
		return builder.build()
	}
	
	override fun onCreate() {
		super.onCreate()
		
		Log2.errorHandler = CrashReportHandler
		
		RxJavaPlugins.setErrorHandler(HookHandlers.DEFAULT)
		
		// Copy the legacy default shared preferences into SdkPreferences
		// when the latter is still empty
		val legacyPrefs = PreferenceManager.getDefaultSharedPreferences(this)
		val prefs = SdkPreferences.getPreferences(this)
		// Once any entry is copied, the target is no longer empty, so later launches skip the
		// migration.
		if (prefs.all.isEmpty() && legacyPrefs.all.isNotEmpty()) {
			prefs.edit {
				for (entry in legacyPrefs.all) {
					val value = entry.value ?: continue
					// Values of any other type are left uncopied.
					when (value) {
						is String -> putString(entry.key,value)
						is Int -> putInt(entry.key,value)
						is Long -> putLong(entry.key,value)
						is Float -> putFloat(entry.key,value)
						is Boolean -> putBoolean(entry.key,value)
						is Set<*> -> runCatching { putStringSet(entry.key,value as Set<String>) }
					}
				}
			}
		}
		
		AppInitializer.init(this)
	}
	
	override fun androidInjector(): AndroidInjector<Any> {
		return androidInjector
	}
	
}
