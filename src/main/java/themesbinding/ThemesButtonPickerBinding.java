/*
 * Finds each of the six picker views by id once, in the constructor, and exposes them as final
 * fields. An id missing from the layout leaves its field null, and this class raises no error for
 * it. The zero passed to the superclass is the count of observed local fields. The root must be a
 * FrameLayout, because its tag is cleared through that cast, so any other root type throws
 * ClassCastException.
 */
package themesbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the keyboard's theme picker (mocha_themes_button_picker): the preview, the
 * border switch and its label, apply and close. It binds no expressions.
 */
public final class ThemesButtonPickerBinding extends ViewDataBinding {
  public final LinearLayout previewArea;

  public final ImageView closeButton;

  public final ImageView previewImage;

  public final TextView switchLabel;

  public final SwitchCompat themePickerSwitch;

  public final TextView applyButton;

  public ThemesButtonPickerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.previewArea = root.findViewById(R.id.previewArea);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.previewImage = root.findViewById(R.id.previewImage);
    this.switchLabel = root.findViewById(R.id.switchLabel);
    this.themePickerSwitch = root.findViewById(R.id.themePickerSwitch);
    this.applyButton = root.findViewById(R.id.applyButton);
    ((FrameLayout) root).setTag(null);
  }
}
