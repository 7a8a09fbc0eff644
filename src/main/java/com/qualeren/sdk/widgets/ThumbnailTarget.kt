/*
 * Glide target that posts each load result, failure or clear onto the supplied handler. It passes
 * each one, with the caller's tag, to callbacks held by a weak reference.
 */
package com.qualeren.sdk.widgets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

/**
 * Glide target that forwards load results to [ThumbnailCallbacks] through the given handler.
 */
internal class ThumbnailTarget(
    private val handler: Handler,
    private val tag: Any,
    width: Int, height: Int,
    private val callbacksRef: WeakReference<ThumbnailCallbacks>
) : CustomTarget<Bitmap>(width,height) {

    /**
     * If the callbacks object has been garbage collected by the time the post runs, the result is
     * silently dropped.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            handler.post {
                val callbacks = callbacksRef.get()
                if (callbacks != null ) {
                    callbacks.onThumbnailLoaded(tag, resource)
                }
            }

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        handler.post {
            val callbacks = callbacksRef.get()
            if (callbacks != null) {
                callbacks.onThumbnailError(tag)
            }
        }
    }

    /**
     * Glide calls this when the request is cleared, after which the delivered bitmap should no
     * longer be used.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        handler.post {
            val callbacks = callbacksRef.get()
            if (callbacks != null) {
                callbacks.onThumbnailCleared(tag)
            }
        }
    }
}
