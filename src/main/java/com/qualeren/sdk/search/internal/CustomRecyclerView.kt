/*
 * Provides a RecyclerView that answers QA dump requests for brands and suggestions by writing the
 * screen bounds, text and link of matching visible items to a file. The view model is fetched from
 * the search widget component when the view is built. onAttachedToWindow registers one listener
 * per dump type and onDetachedFromWindow removes both, so dumps are served only while the view is
 * attached. In edit mode no view model is fetched and both window hooks return early.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.repository.qa.QaDumpListener
import com.qualeren.sdk.internal.repository.qa.QaRepository
import com.qualeren.sdk.search.internal.di.SearchComponentImpl
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.qualeren.sdk.search.internal.viewholder.SearchBrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchSuggestionViewHolder

class CustomRecyclerView(context: Context, defaultAttributes: AttributeSet?) :
    RecyclerView(context, defaultAttributes, 0) {
    /**
     * Set in init only outside edit mode; reading it in edit mode would throw, which is why both
     * window hooks return early there.
     */
    lateinit var viewModel: SearchViewModel

    init {
        if (!isInEditMode) {
            // MochaSdkInternal.searchWidget must be a SearchComponentImpl when the view is
            // constructed, or this cast throws.
            viewModel =
                (MochaSdkInternal.searchWidget as SearchComponentImpl).viewModelProvider.get()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Each listener passes its own dump type, so a brand request never records suggestion
        // items and the reverse.
        viewModel.addQaListener(
            QaRepository.QaDumpType.BRANDS,
            object : QaDumpListener {
                override fun onDumpRequested() {
                    collectQaPositions(this@CustomRecyclerView, QaRepository.QaDumpType.BRANDS)
                }
            })
        viewModel.addQaListener(
            QaRepository.QaDumpType.SUGGESTIONS, object : QaDumpListener {
                override fun onDumpRequested() {
                    collectQaPositions(this@CustomRecyclerView, QaRepository.QaDumpType.SUGGESTIONS)
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        // Listeners are removed by dump type, matching the two types registered on attach.
        viewModel.removeQaListener(QaRepository.QaDumpType.BRANDS)
        viewModel.removeQaListener(QaRepository.QaDumpType.SUGGESTIONS)
    }

    companion object {
        /**
         * Records the on-screen bounds, text and link of each visible brand or suggestion item.
         */
        @JvmStatic
        fun collectQaPositions(view: CustomRecyclerView, dumpType: QaRepository.QaDumpType) {
            // Entries are collected under the dump type's label and added in the order the
            // positions are walked.
            val positions = QaRepository.QaViewList(dumpType.label)
            // Reused buffer that getLocationOnScreen fills with each item's x and y screen
            // coordinates.
            val tmp = IntArray(2)
            // Walks positions from X0() through Y0() inclusive; the layout manager must be a
            // LinearLayoutManager or the cast throws, and if the first value exceeds the second no
            // item is visited.
            var i =
                (view.layoutManager as LinearLayoutManager).X0()
            val last =
                (view.layoutManager as LinearLayoutManager).Y0()
            while (i <= last) {
                // A null holder from K is skipped.
                val viewHolder = view.K(i)
                // Only holders of the requested kind are recorded: SearchBrandViewHolder for
                // BRANDS and SearchSuggestionViewHolder for SUGGESTIONS.
                if (viewHolder != null && (dumpType == QaRepository.QaDumpType.BRANDS && viewHolder is SearchBrandViewHolder || (dumpType == QaRepository.QaDumpType.SUGGESTIONS && viewHolder is SearchSuggestionViewHolder))) {
                    viewHolder.itemView.getLocationOnScreen(tmp)
                    val left = tmp[0].toFloat()
                    val top = tmp[1].toFloat()
                    // The item's size is added to its screen offset. For example,
                    // a screen left of 40 and itemView.width of 300 give a right of 340.
                    val right = left + viewHolder.itemView.width
                    val bottom = top + viewHolder.itemView.height
                    // Text and link stay null when the holder has no brand or suggestion bound.
                    var text: String? = null
                    var link: String? = null
                    if (dumpType == QaRepository.QaDumpType.BRANDS
                        && viewHolder is SearchBrandViewHolder
                    ) {
                        val brand = viewHolder.brand
                        text = brand?.shortName
                        link = brand?.link?.url
                    } else if (dumpType == QaRepository.QaDumpType.SUGGESTIONS
                        && viewHolder is SearchSuggestionViewHolder
                    ) {
                        val suggestion = viewHolder.suggestion
                        text = suggestion?.text
                        // The link is built from the current config's suggestionUrl and the
                        // suggestion text; when there is no suggestionUrl or no suggestion, the
                        // link is null.
                        link =
                            if (suggestion != null) {
                                val viewModel: SearchViewModel = view.viewModel
                                val text = suggestion.text
                                val suggestionRouter = viewModel.dependencies.routers.suggestionRouter
                                val searchConfig = suggestionRouter.configSource.current()
                                searchConfig.suggestionUrl?.let {
                                    suggestionRouter.buildSuggestionUrl(
                                        it,
                                        text
                                    )
                                }
                            } else {
                                null
                            }
                    }
                    positions.items.add(
                        QaRepository.QaViewPosition(
                            text,
                            link,
                            left.toInt(),
                            top.toInt(),
                            right.toInt(),
                            bottom.toInt()
                        )
                    )
                }
                i++
            }
            // The list is saved once after the loop, through the view's context, even when no item
            // matched.
            positions.saveToFile(view.context)
        }
    }
}
