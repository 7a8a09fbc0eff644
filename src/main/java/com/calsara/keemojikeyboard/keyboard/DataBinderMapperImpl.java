/*
 * Resolves data bindings for seven main app layouts. layoutIdMap turns a layout resource id into a
 * local index. getDataBinder checks the root view's tag against the expected tag and builds the
 * matching binding class. Unknown layouts give null, so the mappers returned by
 * collectDependencies can be asked instead. The multi-view form of getDataBinder never builds a
 * binding.
 */
package com.calsara.keemojikeyboard.keyboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.MainNavBindingImpl;
import databinding.PackItemBindingImpl;
import databinding.PacksBindingImpl;
import databinding.StickerBindingImpl;
import databinding.StickerCountBindingImpl;
import ui.binding.ArticleBinding;
import ui.binding.PlaceholderBinding;

/**
 * The app module's data-binding mapper: the main app layouts that use data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local index from 1 to 7; 0 (absent) means this mapper does
   * not handle the layout.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.main_app_activity, 1);
    layoutIdMap.put(R.layout.main_app_stickers_sticker, 2);
    layoutIdMap.put(R.layout.main_app_stickers_stickerpack_screen, 3);
    layoutIdMap.put(R.layout.main_app_stickers_main_list, 4);
    layoutIdMap.put(R.layout.main_app_stickers_pack_item, 5);
    layoutIdMap.put(R.layout.main_app_home_news_item, 6);
    layoutIdMap.put(R.layout.main_app_home_shop_item, 7);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper as a dependency so that its bindings resolve alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray gives 0 for an unmapped id, which skips straight to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout, so this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, a view inflated from main_app_activity carries the tag
          // layout/main_app_activity_0 and gets a MainNavBindingImpl. Any other tag under this id
          // throws.
          if ("layout/main_app_activity_0".equals(tag)) {
            return new MainNavBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/main_app_stickers_sticker_0".equals(tag)) {
            return new StickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_sticker is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/main_app_stickers_stickerpack_screen_0".equals(tag)) {
            return new PackItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_stickerpack_screen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/main_app_stickers_main_list_0".equals(tag)) {
            return new PacksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_main_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/main_app_stickers_pack_item_0".equals(tag)) {
            return new StickerCountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_pack_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/main_app_home_news_item_0".equals(tag)) {
            return new ArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_news_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/main_app_home_shop_item_0".equals(tag)) {
            return new PlaceholderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_shop_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts that this mapper does not handle.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no root view to check, so null is returned.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws. A tagged array still gives
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
