/*
 * Handles a click on a list item using the adapter and position given at construction. For kind 0
 * it passes the recent search at that position to the block's item selection; for any other kind
 * it hands the position to an indexed adapter's position selection.
 */
package app.wallpapers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IndexedItemAdapter;
import app.image.GifByteBufferHelper;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter type the holder is and how the click is reported.
    public final int kind;
    public final RecyclerView.Adapter holder;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveRecentSearchesBlock observeRecentSearchesBlock = (ObserveRecentSearchesBlock) this.holder;
                int i = this.position;
                GifByteBufferHelper.requireNonNullParam(observeRecentSearchesBlock, "this$0");
                observeRecentSearchesBlock.itemSelection.select(observeRecentSearchesBlock.items.get(i));
                return;
            default:
                IndexedItemAdapter indexedItemAdapter = (IndexedItemAdapter) this.holder;
                int i2 = this.position;
                GifByteBufferHelper.requireNonNullParam(indexedItemAdapter, "this$0");
                indexedItemAdapter.positionSelection.selectAt(i2);
                return;
        }
    }

    /**
     * Position comes before kind here, the reverse of the field order; kind 0 requires an
     * ObserveRecentSearchesBlock adapter.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.holder = adapter;
        this.position = i;
    }
}
