/*
 * Looks up the preview and state views once in the constructor and keeps one property-change
 * callback for its whole life. setItem moves that callback from the old item to the new one, then
 * calls bindState so that stateView shows the item's state at once. Later changes on the item call
 * bindState again. inflate never attaches during inflation and adds the root itself when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import app.main.ThemeItem;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Holds the views of one theme in the main app's themes list. The bound item's download state is
 * shown on the state view and follows later state changes.
 */
public final class ThemeItemBinding {
  public final FrameLayout rootView;

  public final PlaceholderImageView preview;

  public final ThemeStateView stateView;

  public ThemeItem item;

  private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      bindState();
    }
  };

  public ThemeItemBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.preview = rootView.findViewById(R.id.preview);
    this.stateView = rootView.findViewById(R.id.stateView);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public void setItem(ThemeItem item) {
    // Detaching first stops a reused row from still reacting to the item it showed before.
    if (this.item != null) {
      this.item.removeOnPropertyChangedCallback(callback);
    }
    this.item = item;
    if (item != null) {
      item.addOnPropertyChangedCallback(callback);
    }
    bindState();
  }

  private void bindState() {
    // With a null item, stateView keeps whatever state it last showed.
    if (item != null) {
      stateView.setState(item.getState());
    }
  }

  public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_app_themes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ThemeItemBinding((FrameLayout) root);
  }
}
