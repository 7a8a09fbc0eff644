/*
 * Applies each animated Int value to a container and uses kind to choose what gets updated.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout

class SearchAnimationUpdateListener(private val container: ViewGroup, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // DEFAULT_STATE casts the container to SearchPrivateInfoView and sets its popup height.
        // Any other kind casts it to ExpandableNestedLayout and passes the value to viewsHandler.
        // The container must match the kind and the animator must yield Int values, or the casts
        // throw.
        when (kind) {
            SearchPrivateInfoView.DEFAULT_STATE -> {
                val popupContainer = container as SearchPrivateInfoView
                val popup = popupContainer.binding.mochaSearchFeedbackPopup
                popup.layoutParams.apply {
                    height = animation.animatedValue as Int
                    popup.requestLayout()
                }
            }
            else -> {
                val view = container as ExpandableNestedLayout
                view.viewsHandler.setPosition(animation.animatedValue as Int, false)
            }
        }
    }
}
