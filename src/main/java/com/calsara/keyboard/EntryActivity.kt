package com.calsara.keyboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import benefits.ActivationLauncher
import com.calsara.keyboard.features.mainApp.MainAppActivity

class EntryActivity : Activity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Check if we're opening a URL in browser
		intent.extras?.getString("open-url-in-browser")?.let { Uri.parse(it) }?.takeIf { isWebUri(it) }?.let { uri ->
			val intent = Intent(Intent.ACTION_VIEW, uri)
			// Only http and https URIs get here; any other value falls through to the normal flow.
			intent.addCategory(Intent.CATEGORY_BROWSABLE)
			startActivity(intent)
			finish()
			// Returning stops the activation flow below from also starting.
			return
		}
		
		// Normal flow
		if (ActivationLauncher.activationStore.isActivated()) {
			val intent = Intent()
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			intent.setClass(this,MainAppActivity::class.java)
			startActivity(intent)
		} else {
			ActivationLauncher.launch()
		}
		// The launcher has no screen of its own: Back from the screen it opened leaves the app.
		finish()
	}
	
	private fun isWebUri(uri: Uri): Boolean {
		// Schemes are matched case-insensitively, and a URI with no scheme is rejected.
		val scheme = uri.scheme?.lowercase() ?: return false
		return scheme == "http" || scheme == "https"
	}
}
