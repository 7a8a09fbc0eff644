/*
 * Binds the views of the wallpaper set dialog. The constructor finds each of the eight child views
 * by id on the given root once. inflate builds that root from its layout with no parent and
 * without attaching it, so the caller attaches getRoot wherever it shows it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the wallpaper set dialog: the three screen options and the status line shown
 * while and after the wallpaper is set.
 */
public final class MessageViewHolder {
  public final FrameLayout rootView;

  /**
   * These fields only hold references; which of optionsLayout and statusLayout is visible is
   * decided by the code that uses this holder.
   */
  public final View optionsLayout;

  public final TextView homeScreen;

  public final TextView lockScreen;

  public final TextView both;

  public final View statusLayout;

  public final TextView statusText;

  public final View progressBar;

  public final ImageView doneIcon;

  public MessageViewHolder(FrameLayout rootView) {
    this.rootView = rootView;
    this.optionsLayout = rootView.findViewById(R.id.optionsLayout);
    this.homeScreen = rootView.findViewById(R.id.homeScreen);
    this.lockScreen = rootView.findViewById(R.id.lockScreen);
    this.both = rootView.findViewById(R.id.both);
    this.statusLayout = rootView.findViewById(R.id.statusLayout);
    this.statusText = rootView.findViewById(R.id.statusText);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.doneIcon = rootView.findViewById(R.id.doneIcon);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The cast requires the layout's root element to be a FrameLayout; otherwise it throws
   * ClassCastException.
   */
  public static MessageViewHolder inflate(LayoutInflater inflater) {
    return new MessageViewHolder(
        (FrameLayout) inflater.inflate(R.layout.main_app_themes_wallpaper_set_dialog, null, false));
  }
}
