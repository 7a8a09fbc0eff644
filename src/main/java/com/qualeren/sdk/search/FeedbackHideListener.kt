/*
 * Completes the popup hide animation. When it ends, the feedback popup is removed from layout and
 * the private search switch is enabled again at full opacity; the other callbacks do nothing.
 */
package com.qualeren.sdk.search

import android.animation.Animator
import android.view.View

class FeedbackHideListener(private val popupContainer: SearchPrivateInfoView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        popupContainer.binding.mochaSearchFeedbackPopup.visibility = View.GONE
        popupContainer.binding.mochaSearchPublicPrivateSwitch.isEnabled = true
        popupContainer.binding.mochaSearchPublicPrivateSwitch.alpha = 1.0f
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
