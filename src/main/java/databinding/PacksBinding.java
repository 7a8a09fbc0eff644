/*
 * Holds the title TextView and the packs RecyclerView of one inflated layout as final fields, and
 * passes 0 as the local field count to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PacksBinding extends ViewDataBinding {
  public static final int DEFAULT_SIZE = 0;

  public final TextView title;

  public final RecyclerView packs;

  public PacksBinding(Object _bindingComponent, View _root, TextView title, RecyclerView packs) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.packs = packs;
  }
}
