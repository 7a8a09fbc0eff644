/*
 * Maps this module's layout resource ids to generated data-binding classes for the androidx
 * data-binding runtime. The static layoutIdMap turns each of three layout ids into a local index
 * from 1 to 3. getDataBinder switches on that index, checks the root view's tag against the
 * expected "layout/<name>_0" string, and only then builds the matching binding.
 * collectDependencies gives the runtime two more mappers to consult alongside this one.
 */
package com.qualeren.keyboard.themesButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import text.StringConcat;

import app.databinding.ThemesButtonItemBinding;
import databinding.ThemesButtonListBinding;
import themesbinding.ThemesButtonPickerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds a local index for each layout. SparseIntArray.get returns 0 for an id that is not in the
   * map, which is why the indices start at 1 and callers test for a value above 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.mocha_themes_button_item, 1);
    layoutIdMap.put(R.layout.mocha_themes_button_list, 2);
    layoutIdMap.put(R.layout.mocha_themes_button_picker, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An index of 0 means the layout is not one of these three, so the method skips the switch and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry its tag on the root view, and a view without one fails here
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, case 1 with a view tagged "layout/mocha_themes_button_item_0" yields a
          // ThemesButtonItemBinding. Any other tag throws, and the message includes the tag that
          // was received.
          if ("layout/mocha_themes_button_item_0".equals(tag)) {
            return new ThemesButtonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for mocha_themes_button_item is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/mocha_themes_button_list_0".equals(tag)) {
            return new ThemesButtonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for mocha_themes_button_list is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/mocha_themes_button_picker_0".equals(tag)) {
            return new ThemesButtonPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for mocha_themes_button_picker is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before the map lookup, so views[0] is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout the first view must carry a tag or the method throws; every other path
    // ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
