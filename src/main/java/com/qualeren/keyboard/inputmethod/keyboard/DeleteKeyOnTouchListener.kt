package com.qualeren.keyboard.inputmethod.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.common.Constants
import com.qualeren.keyboard.inputmethod.latin.settings.Settings

/**
 * Makes a view outside the keyboard (e.g. the emoji screen's backspace) act as the delete key:
 * deletes on touch down and repeats once held for the long-press delay.
 */
class DeleteKeyOnTouchListener(context: Context) : View.OnTouchListener {

    /** The input method that receives the deletes; the context itself when it is one. */
    var mMochaIME: LatinIME? = context as? LatinIME

    private val handler = Handler(Looper.getMainLooper())
    private var repeatCount = 0

    private val repeat = object : Runnable {
        override fun run() {
            repeatCount++
            sendDelete(true)
            handler.postDelayed(this, KEY_REPEAT_INTERVAL)
        }
    }

    private fun sendDelete(isKeyRepeat: Boolean) {
        val ime = mMochaIME ?: return
        ime.onPressKey(Constants.CODE_DELETE, repeatCount, true)
        ime.onCodeInput(Constants.CODE_DELETE, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, isKeyRepeat)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true
                repeatCount = 0
                sendDelete(false)
                handler.postDelayed(repeat, Settings.instance.current.mKeyLongpressTimeout.toLong())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                handler.removeCallbacks(repeat)
                mMochaIME?.onReleaseKey(Constants.CODE_DELETE, false)
            }
        }
        return true
    }

    private companion object {
        const val KEY_REPEAT_INTERVAL = 50L
    }
}
