/*
 * Holds the thirteen views of the private search info bar and builds them from an inflated bar
 * whose root is a LinearLayout. bind looks up twelve child views one after another inside a
 * labeled block. The first lookup that returns null breaks out with id still set to that view's
 * ID, and the code after the block turns it into a NullPointerException. When every lookup
 * succeeds, the block returns the new holder before reaching that code, and the constructor only
 * stores its arguments.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the private search info bar (layout mocha_private_search_info).
 */
public final class MochaPrivateSearchInfoBinding {
  public final LinearLayout rootView;

  public final LinearLayout mochaSearchFeedbackPopup;

  public final TextView mochaFeedbackHeader;

  public final ImageView mochaSearchFeedbackCloseButton;

  public final ImageView mochaSearchLockIcon;

  public final TextView mochaSearchLockText;

  public final ImageView mochaSearchSilentIcon;

  public final TextView mochaSearchSilentText;

  public final LinearLayout mochaSearchBottom;

  public final TextView mochaPersonalisedSearchText;

  public final ImageView mochaSearchShowFeedback;

  public final TextView mochaSearchPublicPrivateSearchState;

  public final LinearLayout mochaSearchPublicPrivateSwitch;

  public MochaPrivateSearchInfoBinding(LinearLayout rootView, LinearLayout mochaSearchFeedbackPopup, TextView mochaFeedbackHeader, ImageView mochaSearchFeedbackCloseButton, ImageView mochaSearchLockIcon, TextView mochaSearchLockText, ImageView mochaSearchSilentIcon, TextView mochaSearchSilentText, LinearLayout mochaSearchBottom, TextView mochaPersonalisedSearchText, ImageView mochaSearchShowFeedback, TextView mochaSearchPublicPrivateSearchState, LinearLayout mochaSearchPublicPrivateSwitch) {
    this.rootView = rootView;
    this.mochaSearchFeedbackPopup = mochaSearchFeedbackPopup;
    this.mochaFeedbackHeader = mochaFeedbackHeader;
    this.mochaSearchFeedbackCloseButton = mochaSearchFeedbackCloseButton;
    this.mochaSearchLockIcon = mochaSearchLockIcon;
    this.mochaSearchLockText = mochaSearchLockText;
    this.mochaSearchSilentIcon = mochaSearchSilentIcon;
    this.mochaSearchSilentText = mochaSearchSilentText;
    this.mochaSearchBottom = mochaSearchBottom;
    this.mochaPersonalisedSearchText = mochaPersonalisedSearchText;
    this.mochaSearchShowFeedback = mochaSearchShowFeedback;
    this.mochaSearchPublicPrivateSearchState = mochaSearchPublicPrivateSearchState;
    this.mochaSearchPublicPrivateSwitch = mochaSearchPublicPrivateSwitch;
  }

  /**
   * Returns the stored root with its LinearLayout type, so no cast is needed to use
   * layout-specific methods.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaPrivateSearchInfoBinding bind(View rootView) {
    // id always holds the ID of the most recent lookup, which is the one reported if the block is
    // left through a break.
    int id;
    // Any break leaves this block and falls through to the throw below; the return inside is the
    // only way out without an exception.
    missingId: {
      id = R.id.mochaSearchFeedbackPopup;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type, so a view of another class throws ClassCastException rather than being
      // reported as missing.
      LinearLayout mochaSearchFeedbackPopup = rootView.findViewById(id);
      if (mochaSearchFeedbackPopup == null) {
        break missingId;
      }

      id = R.id.mochaFeedbackHeader;
      TextView mochaFeedbackHeader = rootView.findViewById(id);
      if (mochaFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.mochaSearchFeedbackCloseButton;
      ImageView mochaSearchFeedbackCloseButton = rootView.findViewById(id);
      if (mochaSearchFeedbackCloseButton == null) {
        break missingId;
      }

      id = R.id.mochaSearchLockIcon;
      ImageView mochaSearchLockIcon = rootView.findViewById(id);
      if (mochaSearchLockIcon == null) {
        break missingId;
      }

      id = R.id.mochaSearchLockText;
      TextView mochaSearchLockText = rootView.findViewById(id);
      if (mochaSearchLockText == null) {
        break missingId;
      }

      id = R.id.mochaSearchSilentIcon;
      ImageView mochaSearchSilentIcon = rootView.findViewById(id);
      if (mochaSearchSilentIcon == null) {
        break missingId;
      }

      id = R.id.mochaSearchSilentText;
      TextView mochaSearchSilentText = rootView.findViewById(id);
      if (mochaSearchSilentText == null) {
        break missingId;
      }

      id = R.id.mochaSearchBottom;
      LinearLayout mochaSearchBottom = rootView.findViewById(id);
      if (mochaSearchBottom == null) {
        break missingId;
      }

      id = R.id.mochaPersonalisedSearchText;
      TextView mochaPersonalisedSearchText = rootView.findViewById(id);
      if (mochaPersonalisedSearchText == null) {
        break missingId;
      }

      id = R.id.mochaSearchShowFeedback;
      ImageView mochaSearchShowFeedback = rootView.findViewById(id);
      if (mochaSearchShowFeedback == null) {
        break missingId;
      }

      id = R.id.mochaSearchPublicPrivateSearchState;
      TextView mochaSearchPublicPrivateSearchState = rootView.findViewById(id);
      if (mochaSearchPublicPrivateSearchState == null) {
        break missingId;
      }

      id = R.id.mochaSearchPublicPrivateSwitch;
      LinearLayout mochaSearchPublicPrivateSwitch = rootView.findViewById(id);
      if (mochaSearchPublicPrivateSwitch == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups found a view. rootView itself is cast here,
      // so a root that is not a LinearLayout throws ClassCastException.
      return new MochaPrivateSearchInfoBinding((LinearLayout) rootView, mochaSearchFeedbackPopup, mochaFeedbackHeader, mochaSearchFeedbackCloseButton, mochaSearchLockIcon, mochaSearchLockText, mochaSearchSilentIcon, mochaSearchSilentText, mochaSearchBottom, mochaPersonalisedSearchText, mochaSearchShowFeedback, mochaSearchPublicPrivateSearchState, mochaSearchPublicPrivateSwitch);
    }
    // id names the first view that was missing. If mochaSearchLockIcon is absent, the three
    // earlier lookups succeeded, id was just set to R.id.mochaSearchLockIcon, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
