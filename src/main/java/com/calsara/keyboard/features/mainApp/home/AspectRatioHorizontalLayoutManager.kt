package com.calsara.keyboard.features.mainApp.home

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose items fill its height and are as wide as that height times the aspect
 * ratio.
 */
class AspectRatioHorizontalLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val height = height - paddingTop - paddingBottom
        lp?.width = (height * ASPECT_RATIO).toInt()
        return super.checkLayoutParams(lp)
    }

    private companion object {
        const val ASPECT_RATIO = 16f / 9f
    }
}
