/*
 * Maps layout resource ids to generated view-binding classes for the data-binding framework.
 * getDataBinder first turns a resource id into a small local id through layoutIdMap. It then
 * checks the root view's tag and builds the binding class for that tag. The screen layout has two
 * variants, landscape and default, and the tag decides between them. A null tag ends in a
 * RuntimeException, a wrong tag in an IllegalArgumentException, and a layout missing from the map
 * returns null. The array overload checks only the first view's tag and returns null. Two nested
 * classes fill tag and name tables in static blocks.
 */
package com.qualeren.keyboard.inputmethod.latin;

import search.OnRecentSearchRemovedBlock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationAddKeyboardFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationBenefitsFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSplashBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSuccessFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSwitchKeyboardFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaToolbarButtonExpandBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesBottomNavigationBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojiSectionBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojisBottomNavigationBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesFullScreenPreviewBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesLandSearchBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBindingLandImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesSectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import chat.UserMessageViewHolder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a local id from 1 to 14. The value 0 is left free because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an unknown
     * layout. The capacity matches the 14 entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(14);

    static {
        // Each local id here must match its case in the switch of getDataBinder. Adding a layout
        // means adding an entry here and a case there with the same number.
        layoutIdMap.put(R.layout.mocha_activation_add_keyboard_fragment, 1);

        layoutIdMap.put(R.layout.mocha_activation_benefits_fragment, 2);

        layoutIdMap.put(R.layout.mocha_activation_splash, 3);

        layoutIdMap.put(R.layout.mocha_activation_success_fragment, 4);

        layoutIdMap.put(R.layout.mocha_activation_switch_keyboard_fragment, 5);

        layoutIdMap.put(R.layout.mocha_toolbar_button_expand, 6);

        layoutIdMap.put(R.layout.mocha_vibes_bottom_navigation, 7);

        layoutIdMap.put(R.layout.mocha_vibes_emoji_section, 8);

        layoutIdMap.put(R.layout.mocha_vibes_emojis_bottom_navigation, 9);

        layoutIdMap.put(R.layout.mocha_vibes_full_screen_preview, 10);

        layoutIdMap.put(R.layout.mocha_vibes_land_search, 11);

        layoutIdMap.put(R.layout.mocha_vibes_recent_section, 12);

        layoutIdMap.put(R.layout.mocha_vibes_screen, 13);

        layoutIdMap.put(R.layout.mocha_vibes_section, 14);
    }

    /**
     * Returns a single dependency, the base-adapters mapper from the androidx data-binding
     * library, so that its bindings are known alongside these.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the map gives 0, skips the switch and ends at the final return
        // null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout file variant the view was inflated from, so a view without
            // one cannot be matched to a binding class.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case accepts only the exact tag of its layout, made of the folder, the
                // layout name and the suffix _0. Any other tag throws an IllegalArgumentException
                // naming that layout.
                case  1: {
                    if ("layout/mocha_activation_add_keyboard_fragment_0".equals(tag)) {
                        return new MochaActivationAddKeyboardFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_activation_add_keyboard_fragment is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/mocha_activation_benefits_fragment_0".equals(tag)) {
                        return new MochaActivationBenefitsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_activation_benefits_fragment is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/mocha_activation_splash_0".equals(tag)) {
                        return new MochaActivationSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_activation_splash is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/mocha_activation_success_fragment_0".equals(tag)) {
                        return new MochaActivationSuccessFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_activation_success_fragment is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/mocha_activation_switch_keyboard_fragment_0".equals(tag)) {
                        return new MochaActivationSwitchKeyboardFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_activation_switch_keyboard_fragment is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/mocha_toolbar_button_expand_0".equals(tag)) {
                        return new MochaToolbarButtonExpandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_toolbar_button_expand is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/mocha_vibes_bottom_navigation_0".equals(tag)) {
                        return new MochaVibesBottomNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_bottom_navigation is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/mocha_vibes_emoji_section_0".equals(tag)) {
                        return new MochaVibesEmojiSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_emoji_section is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/mocha_vibes_emojis_bottom_navigation_0".equals(tag)) {
                        return new MochaVibesEmojisBottomNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_emojis_bottom_navigation is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/mocha_vibes_full_screen_preview_0".equals(tag)) {
                        return new MochaVibesFullScreenPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_full_screen_preview is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/mocha_vibes_land_search_0".equals(tag)) {
                        return new MochaVibesLandSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_land_search is invalid. Received: ", tag));
                }
                case  12: {
                    if ("layout/mocha_vibes_recent_section_0".equals(tag)) {
                        return new MochaVibesRecentSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_recent_section is invalid. Received: ", tag));
                }
                // The screen layout has a landscape variant and a default variant under one
                // resource id. The landscape tag is checked first and builds the land binding
                // class; the default tag builds the plain one.
                case  13: {
                    if ("layout-land/mocha_vibes_screen_0".equals(tag)) {
                        return new MochaVibesScreenBindingLandImpl(component, view);
                    }
                    if ("layout/mocha_vibes_screen_0".equals(tag)) {
                        return new MochaVibesScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_screen is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/mocha_vibes_section_0".equals(tag)) {
                        return new MochaVibesSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(OnRecentSearchRemovedBlock.concat("The tag for mocha_vibes_section is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the layout id is missing from layoutIdMap, since every known id either
        // returns a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] view, int layoutId) {
        // An empty array returns null before any lookup is made.
        if (view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a known layout the first view must carry a tag, or a RuntimeException is thrown;
        // either way the method then returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Its static block collects tag strings and layout resource ids into a local map, partly
     * through UserMessageViewHolder.putLayouts and partly through direct puts.
     */
    public static class InnerLayoutIdLookup {
        static {
            HashMap sKeys = new HashMap<>(15);
            // The map's capacity of 15 equals the number of tags: twelve are passed in the three
            // calls, each with four layouts alternating with their tags, and three are put
            // directly below.
            UserMessageViewHolder.putLayouts(R.layout.mocha_activation_add_keyboard_fragment, sKeys,
                    "layout/mocha_activation_add_keyboard_fragment_0",
                    R.layout.mocha_activation_benefits_fragment,
                    "layout/mocha_activation_benefits_fragment_0",
                    R.layout.mocha_activation_splash,
                    "layout/mocha_activation_splash_0",
                    R.layout.mocha_activation_success_fragment,
                    "layout/mocha_activation_success_fragment_0");
            UserMessageViewHolder.putLayouts(R.layout.mocha_activation_switch_keyboard_fragment, sKeys,
                    "layout/mocha_activation_switch_keyboard_fragment_0",
                    R.layout.mocha_toolbar_button_expand,
                    "layout/mocha_toolbar_button_expand_0",
                    R.layout.mocha_vibes_bottom_navigation,
                    "layout/mocha_vibes_bottom_navigation_0",
                    R.layout.mocha_vibes_emoji_section,
                    "layout/mocha_vibes_emoji_section_0");
            UserMessageViewHolder.putLayouts(R.layout.mocha_vibes_emojis_bottom_navigation, sKeys,
                    "layout/mocha_vibes_emojis_bottom_navigation_0",
                    R.layout.mocha_vibes_full_screen_preview,
                    "layout/mocha_vibes_full_screen_preview_0",
                    R.layout.mocha_vibes_land_search,
                    "layout/mocha_vibes_land_search_0",
                    R.layout.mocha_vibes_recent_section,
                    "layout/mocha_vibes_recent_section_0");
            // Both screen tags point to the same layout id, matching the two variants that case 13
            // of getDataBinder accepts.
            Integer screenLayout = R.layout.mocha_vibes_screen;
            sKeys.put("layout-land/mocha_vibes_screen_0", screenLayout);
            sKeys.put("layout/mocha_vibes_screen_0", screenLayout);
            sKeys.put("layout/mocha_vibes_section_0", R.layout.mocha_vibes_section);
        }
    }

    /**
     * Its static block pairs the integer keys 0 to 4 with names in a local SparseArray sized for
     * exactly those five entries, with 0 paired with "_all".
     */
    public static class InnerBrLookup {
        static {
            SparseArray<String> sKeys = new SparseArray<String>(5);
            sKeys.put(0, "_all");
            sKeys.put(1, "active");
            sKeys.put(2, "expandButton");
            sKeys.put(3, "section");
            sKeys.put(4, "selected");
        }
    }
}
