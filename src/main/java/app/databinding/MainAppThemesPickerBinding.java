/*
 * Inflates the theme picker layout and looks up its six child views in a fixed order, throwing as
 * soon as one is absent. The constructor only stores the views; inflate is where every lookup
 * happens. The labeled block lets each failed lookup break out to one shared error path that knows
 * which id was tried last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the theme picker dialog: the preview, the border switch and its label, apply
 * and close.
 */
public final class MainAppThemesPickerBinding {
  public final FrameLayout rootView;

  public final View previewArea;

  public final ImageView previewImage;

  public final SwitchCompat themePickerSwitch;

  public final TextView switchLabel;

  public final TextView applyButton;

  public final View closeButton;

  public MainAppThemesPickerBinding(FrameLayout rootView, View previewArea, ImageView previewImage,
      SwitchCompat themePickerSwitch, TextView switchLabel, TextView applyButton, View closeButton) {
    this.rootView = rootView;
    this.previewArea = previewArea;
    this.previewImage = previewImage;
    this.themePickerSwitch = themePickerSwitch;
    this.switchLabel = switchLabel;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainAppThemesPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies the layout params but attachment is off, so the returned view is the
    // inflated root, not the parent. The root is added afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.main_app_themes_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup, so after a break it holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.preview_area;
      View previewArea = root.findViewById(id);
      if (previewArea == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = root.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.theme_picker_switch;
      SwitchCompat themePickerSwitch = root.findViewById(id);
      if (themePickerSwitch == null) {
        break missingId;
      }

      id = R.id.switch_label;
      TextView switchLabel = root.findViewById(id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView applyButton = root.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = root.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another view type throws
      // ClassCastException here.
      return new MainAppThemesPickerBinding((FrameLayout) root, previewArea, previewImage,
          themePickerSwitch, switchLabel, applyButton, closeButton);
    }
    // For example, a layout without close_button arrives here with id = R.id.close_button. The
    // message then ends with that resource's full name in the package:type/entry form that
    // getResourceName gives.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
