/*
 * Shows a vibes list in a RecyclerView when run. The adapter's items are replaced with the given
 * list unless n2.b_2.h(list, items) returns true. The adapter and layout manager are attached
 * unless n2.b_2.h says the view already holds this adapter. The list is then stopped and moved to
 * position 0, and a new VibesTouchListener for the owner is installed on each run.
 */
package vibes;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class VibesListUpdater implements Runnable {
    public final BaseVibesAdapter adapter;
    public final List vibes;
    public final RecyclerView vibesView;
    public final RecyclerView.LayoutManager layoutManager;
    public final VibesScreenViewHandler owner;

    public VibesListUpdater(BaseVibesAdapter baseVibesAdapter, List list, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, VibesScreenViewHandler vibesScreenViewHandler) {
        this.adapter = baseVibesAdapter;
        this.vibes = list;
        this.vibesView = recyclerView;
        this.layoutManager = layoutManager;
        this.owner = vibesScreenViewHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseVibesAdapter baseVibesAdapter = this.adapter;
        List list = this.vibes;
        RecyclerView recyclerView = this.vibesView;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        VibesScreenViewHandler vibesScreenViewHandler = this.owner;
        if (!n2.b_2.h(list, baseVibesAdapter.getItems())) {
            // Clear then addAll refills the adapter's own list object rather than swapping it, and
            // notifyDataSetChanged then redraws every row.
            baseVibesAdapter.getItems().clear();
            baseVibesAdapter.getItems().addAll(list);
            baseVibesAdapter.notifyDataSetChanged();
        }
        if (!n2.b_2.h(recyclerView.getAdapter(), baseVibesAdapter)) {
            // The layout manager is set before the adapter, so the adapter is never attached
            // without one.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(baseVibesAdapter);
        }
        // A running fling is stopped first so that it does not carry the list away from position
        // 0.
        recyclerView.stopScroll();
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        // No layout manager means there is nothing to scroll.
        if (layoutManager2 != null) {
            layoutManager2.scrollToPosition(0);
        }
        // Each run installs a new listener object, replacing the previous one.
        recyclerView.setOnTouchListener(new VibesTouchListener(vibesScreenViewHandler));
    }
}
