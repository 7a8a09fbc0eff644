/*
 * Inflates the main app's themes layout and keeps its root, which must be a RecyclerView, as both
 * rootView and main.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the main app's themes list: the list itself is the root.
 */
public final class MainAppThemesBinding {
  public final RecyclerView rootView;

  public final RecyclerView main;

  public MainAppThemesBinding(RecyclerView rootView, RecyclerView main) {
    this.rootView = rootView;
    this.main = main;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static MainAppThemesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the root view is returned, then adds it by hand when
    // asked to. parent must not be null in that case.
    View root = inflater.inflate(R.layout.main_app_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws if the layout's root is not a RecyclerView.
    RecyclerView main = (RecyclerView) root;
    return new MainAppThemesBinding(main, main);
  }
}
