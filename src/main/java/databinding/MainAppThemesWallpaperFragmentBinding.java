/*
 * Wraps an inflated wallpaper screen layout. The constructor looks up the three child views by id
 * once on the given root. inflate builds that root from the layout with no parent and without
 * attaching it, so the caller attaches getRoot where it is needed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Holds the views of the wallpaper screen: the thumbnail, its progress view and the apply button.
 */
public final class MainAppThemesWallpaperFragmentBinding {
  public final FrameLayout rootView;

  public final PlaceholderImageView ivWallpaperThumbnail;

  public final View progressView;

  public final Button btnApply;

  public MainAppThemesWallpaperFragmentBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null when the layout lacks the id, and these final fields then stay
    // null.
    this.ivWallpaperThumbnail = rootView.findViewById(R.id.ivWallpaperThumbnail);
    this.progressView = rootView.findViewById(R.id.progressView);
    this.btnApply = rootView.findViewById(R.id.btnApply);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainAppThemesWallpaperFragmentBinding inflate(LayoutInflater inflater) {
    return new MainAppThemesWallpaperFragmentBinding(
        (FrameLayout) inflater.inflate(R.layout.main_app_themes_wallpaper_fragment, null, false));
  }
}
