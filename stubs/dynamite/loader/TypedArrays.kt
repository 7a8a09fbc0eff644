// Stands for androidx.core.content.res TypedArray extensions getColorOrThrow (k) and getDrawableOrThrow (l), renamed in the code.
package dynamite.loader

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDrawableOrThrow

fun TypedArray.k(index: Int): Int = getColorOrThrow(index)

fun TypedArray.l(index: Int): Drawable = getDrawableOrThrow(index)
