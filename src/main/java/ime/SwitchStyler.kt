/*
 * Styles a SwitchCompat with supplied drawables. styleSwitch reads four pixel sizes from dimension
 * resources and sizes the track and thumb drawables with them. It then installs state lists that
 * swap the drawables on the checked state. The class also acts as a Serializer whose get returns
 * the base value of the shared SignalSource, and its companion exposes two separate instances.
 */
package ime

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.appcompat.widget.SwitchCompat
import app.collections.SignalSource
import com.calsara.keemojikeyboard.keyboard.R
import i7.Scope as SignalHandle
import i7.Scopes as Signals
import i7.Serializer
import symbols.StateSymbol

class SwitchStyler : Serializer<Any?> {
    companion object {
        val INSTANCE = SwitchStyler()
        val ALT_INSTANCE = SwitchStyler()

        val resumeToken = StateSymbol("RESUME_TOKEN")

        /**
         * JvmStatic lets Java call this as a static method. Each drawable is cast to
         * GradientDrawable, so null or any other drawable type throws. The drawables passed in are
         * resized in place, not copied.
         */
        @JvmStatic
        fun styleSwitch(
            switchCompat: SwitchCompat,
            trackOn: Drawable?,
            trackOff: Drawable?,
            thumbOn: Drawable?,
            thumbOff: Drawable?,
        ) {
            // getDimensionPixelSize converts each dimension to whole pixels.
            val trackWidth =
                switchCompat.resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_track_width)
            val trackHeight =
                switchCompat.resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_track_height)
            val thumbSize =
                switchCompat.resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_thumb_size)
            val thumbOffset =
                switchCompat.resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_thumb_offset)

            // Checked is added first because a StateListDrawable uses the first matching entry,
            // and the empty state set that follows matches every state.
            switchCompat.trackDrawable = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), (trackOn as GradientDrawable).apply {
                    setSize(trackWidth, trackHeight)
                })
                addState(intArrayOf(), (trackOff as GradientDrawable).apply {
                    setSize(trackWidth, trackHeight)
                })
            }

            switchCompat.thumbDrawable = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), LayerDrawable(
                    arrayOf((thumbOn as GradientDrawable).apply {
                        setSize(thumbSize, thumbSize)
                    })
                ).apply {
                    // For the checked thumb, left inset 0 and right inset thumbOffset push it
                    // toward the left of its bounds. Example: with bounds 24px wide and an offset
                    // of 4px, it spans 0 to 20.
                    setLayerInset(0, 0, thumbOffset, thumbOffset, thumbOffset)
                })
                addState(intArrayOf(), LayerDrawable(
                    arrayOf((thumbOff as GradientDrawable).apply {
                        setSize(thumbSize, thumbSize)
                    })
                ).apply {
                    // The unchecked thumb mirrors this. With the same 24px bounds and 4px offset,
                    // it spans 4 to 24.
                    setLayerInset(0, thumbOffset, thumbOffset, 0, thumbOffset)
                })
            }
        }
    }

    override fun get(): Any? {
        // Read for its class initialisation; the value itself is unused.
        val handle: SignalHandle = Signals.DEFAULT
        // Returns baseValue, where ImeProvider returns currentValue from the same source.
        return SignalSource.instance.get()
            .baseValue()
    }
}
