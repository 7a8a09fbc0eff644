/*
 * Binds one themes list row to a ThemeView. setTheme moves the single property callback from the
 * old theme to the new one and refreshes at once, and each later change on the theme refreshes the
 * row again. A refresh sets the state view and shows progressBar only in Downloading. Views are
 * found once by id in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.themesButton.internal.ThemeView;
import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Holds the views of one theme in the themes list. The bound theme's state is shown on the state
 * view, and the progress bar only while it downloads; both follow later state changes.
 */
public final class ThemesButtonItemBinding extends ViewDataBinding {
  public final FrameLayout rootView;

  public final PlaceholderImageView preview;

  public final ThemeStateView themeView;

  public final ProgressBar progressBar;

  private ThemeView theme;

  private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      bindState();
    }
  };

  /**
   * The DataBindingComponent is ignored. This form hands off to the FrameLayout constructor, so
   * root must be a FrameLayout.
   */
  public ThemesButtonItemBinding(DataBindingComponent bindingComponent, View root) {
    this((FrameLayout) root);
  }

  public ThemesButtonItemBinding(FrameLayout rootView) {
    // Passes no binding component and a local field count of 0, so the base class observes nothing
    // itself and the callback below does that work.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.preview = rootView.findViewById(R.id.preview);
    this.themeView = rootView.findViewById(R.id.themeView);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public ThemeView getTheme() {
    return theme;
  }

  public void setTheme(ThemeView theme) {
    // Removing the callback first keeps a reused row from being refreshed by the theme it showed
    // before.
    if (this.theme != null) {
      this.theme.removeOnPropertyChangedCallback(callback);
    }
    this.theme = theme;
    if (theme != null) {
      theme.addOnPropertyChangedCallback(callback);
    }
    bindState();
  }

  private void bindState() {
    // A null theme leaves both views as they last were.
    if (theme == null) {
      return;
    }
    themeView.setState(theme.getState());
    // Downloading gives VISIBLE. Every other state gives GONE, which also frees the space the bar
    // took.
    progressBar.setVisibility(theme.getState() == ThemeView.State.Downloading ? View.VISIBLE : View.GONE);
  }

  public static ThemesButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Same attachment rule as the picker binding: inflate detached, then add to parent only when
    // asked.
    View root = inflater.inflate(R.layout.mocha_themes_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ThemesButtonItemBinding((FrameLayout) root);
  }
}
