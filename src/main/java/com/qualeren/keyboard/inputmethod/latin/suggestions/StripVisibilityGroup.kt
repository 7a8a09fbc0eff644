/*
 * Holds the suggestion strip view together with the optional suggestions, toolbar and main
 * keyboard views, so they can be passed around as one value.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.view.View
import android.view.ViewGroup

class StripVisibilityGroup(val suggestionStripView : View, val suggestionsContainer : ViewGroup?, val toolbarContainer : ViewGroup?, val mainKeyboardView: View?)
