/*
 * Binds the toolbar's themes list layout as a ViewDataBinding. Both constructors end in the one
 * that passes the root to the superclass with no binding component, then finds the seven child
 * views by id. inflate builds the root with no parent and without attaching it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the themes list opened from the toolbar: the list, the feedback and offline
 * messages, the separator and the close button.
 */
public final class ThemesButtonListBinding extends ViewDataBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final ImageView closeButton;

  public final View feedbackMessage;

  public final TextView feedbackText;

  public final View offlineContainer;

  public final TextView offlineText;

  public final View separator;

  /**
   * This form serves data-binding code that supplies a component. The component is ignored, and
   * the root must be a ConstraintLayout or the cast fails.
   */
  public ThemesButtonListBinding(DataBindingComponent bindingComponent, View root) {
    this((ConstraintLayout) root);
  }

  public ThemesButtonListBinding(ConstraintLayout rootView) {
    // The 0 is the count of observable local fields, so the binding watches none.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.feedbackMessage = rootView.findViewById(R.id.feedbackMessage);
    this.feedbackText = rootView.findViewById(R.id.feedbackText);
    this.offlineContainer = rootView.findViewById(R.id.offlineContainer);
    this.offlineText = rootView.findViewById(R.id.offlineText);
    this.separator = rootView.findViewById(R.id.separator);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThemesButtonListBinding inflate(LayoutInflater inflater) {
    return new ThemesButtonListBinding(
        (ConstraintLayout) inflater.inflate(R.layout.mocha_themes_button_list, null, false));
  }
}
