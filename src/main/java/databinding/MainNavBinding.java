/*
 * Holds the toolbar and bottom navigation views of one inflated layout as final fields, and passes
 * 0 as the local field count to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final Toolbar toolbar;

  public MainNavBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
  }
}
