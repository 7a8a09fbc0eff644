/*
 * Starts the popup show animation. The feedback popup becomes visible before its height grows, and
 * the private search switch is disabled and dimmed to half opacity; the other callbacks do
 * nothing.
 */
package com.qualeren.sdk.search

import android.animation.Animator
import android.view.View

class FeedbackShowListener(private val popupContainer: SearchPrivateInfoView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        popupContainer.binding.mochaSearchFeedbackPopup.visibility = View.VISIBLE
        popupContainer.binding.mochaSearchPublicPrivateSwitch.isEnabled = false
        popupContainer.binding.mochaSearchPublicPrivateSwitch.alpha = 0.5f
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
