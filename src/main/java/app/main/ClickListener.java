/*
 * Click handler shared by two RecyclerView adapters. Kind 0 reports a tap on a theme row through
 * ThemesAdapter's click callback, and any other kind reports a tap on a themes-button row through
 * ThemesButtonAdapter's onThemeClick. Each instance holds the row's binding, its adapter and the
 * row position.
 */
package app.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeItemBinding;
import app.image.GifByteBufferHelper;
import com.qualeren.keyboard.themesButton.internal.ThemeView;
import app.themes.button.ThemesButtonAdapter;
import app.databinding.ThemesButtonItemBinding;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object binding;
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the button path, so binding and adapter must then have that
        // path's types or the casts fail.
        switch (this.kind) {
            case 0: {
                ThemeItemBinding itemBinding = (ThemeItemBinding) this.binding;
                ThemesAdapter themesAdapter = (ThemesAdapter) this.adapter;
                GifByteBufferHelper.requireNonNullParam(itemBinding, "$this_run");
                GifByteBufferHelper.requireNonNullParam(themesAdapter, "this$0");
                ThemeItem item = itemBinding.item;
                // A row whose binding has no item yet produces no callback.
                if (item != null) {
                    // The position passed on is the one captured when the listener was built, not
                    // one read from the view at click time.
                    themesAdapter.getClick().invoke(item, this.position);
                }
                break;
            }
            default: {
                ThemesButtonItemBinding buttonBinding = (ThemesButtonItemBinding) this.binding;
                ThemesButtonAdapter buttonAdapter = (ThemesButtonAdapter) this.adapter;
                GifByteBufferHelper.requireNonNullParam(buttonBinding, "$this_run");
                GifByteBufferHelper.requireNonNullParam(buttonAdapter, "this$0");
                ThemeView item = buttonBinding.getTheme();
                if (item != null) {
                    buttonAdapter.getOnThemeClick().invoke(item, this.position);
                }
                break;
            }
        }
    }

    public ClickListener(Object binding, RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
    }
}
