/*
 * Holds the name TextView and the stickers RecyclerView of a pack item layout as final fields;
 * PackItemBindingImpl fills them from view array slots 1 and 2.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickersListBinding extends ViewDataBinding {
  public static final int DEFAULT_SIZE = 0;

  public final TextView name;

  public final RecyclerView stickers;

  public StickersListBinding(Object _bindingComponent, View _root, TextView name,
      RecyclerView stickers) {
    super(_bindingComponent, _root, 0);
    this.name = name;
    this.stickers = stickers;
  }
}
