/*
 * Base holder for the vibes screen: the ABC bar, an error block (background, group, placeholders,
 * text), the search bar with its field, clear and search buttons, a focus view and the expandable
 * vibes list. inflate builds the layout and wraps it in MochaVibesScreenBindingImpl.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

/**
 * Holder for the vibes screen layout (mocha_vibes_screen). It binds no expressions. contentGroup
 * and backButton exist only in the landscape variant, so the default binding passes null for them.
 */
public abstract class MochaVibesScreenBinding extends ViewDataBinding {
  public final AbcBarView abcBar;

  public final View divider;

  public final View errorBackground;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * error block can be shown or hidden in one call.
   */
  public final Group errorGroup;

  public final RecyclerView errorPlaceholders;

  public final TextView errorText;

  public final View focusView;

  @Nullable
  public final Group contentGroup;

  public final EditText searchText;

  public final ImageView clearButton;

  public final LinearLayout searchField;

  public final ImageView searchButton;

  public final FrameLayout searchBar;

  public final ExpandableRecyclerView vibes;

  @Nullable
  public final ImageView backButton;

  /**
   * Every view is stored as given with no null check; fields without the annotation are non-null
   * only as far as the subclass passes real views.
   */
  public MochaVibesScreenBinding(Object _bindingComponent, View _root, AbcBarView abcBar,
      View divider, View errorBackground, Group errorGroup, RecyclerView errorPlaceholders,
      TextView errorText, View focusView, Group contentGroup, EditText searchText,
      ImageView clearButton, LinearLayout searchField, ImageView searchButton,
      FrameLayout searchBar, ExpandableRecyclerView vibes, ImageView backButton) {
    super(_bindingComponent, _root, 0);
    this.abcBar = abcBar;
    this.divider = divider;
    this.errorBackground = errorBackground;
    this.errorGroup = errorGroup;
    this.errorPlaceholders = errorPlaceholders;
    this.errorText = errorText;
    this.focusView = focusView;
    this.contentGroup = contentGroup;
    this.searchText = searchText;
    this.clearButton = clearButton;
    this.searchField = searchField;
    this.searchButton = searchButton;
    this.searchBar = searchBar;
    this.vibes = vibes;
    this.backButton = backButton;
  }

  public static MochaVibesScreenBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and not attached; the caller must add the view from
    // getRoot to a view tree.
    return new MochaVibesScreenBindingImpl(null,
        inflater.inflate(R.layout.mocha_vibes_screen, null, false));
  }
}
