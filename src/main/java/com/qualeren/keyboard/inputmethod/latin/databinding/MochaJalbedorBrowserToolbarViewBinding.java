/*
 * Wraps an already inflated toolbar view and its four image buttons in one immutable holder. bind
 * looks up each required child by ID, in a fixed order, inside a labelled block. The first lookup
 * that returns null breaks out, and the ID held in id at that moment is turned into a resource
 * name for the NullPointerException message. The holder is built only when all five lookups
 * succeed, and rootView is cast to BrowserToolbarView, so a root of another type fails with
 * ClassCastException.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

import viewutil.ViewFinder;

public final class MochaJalbedorBrowserToolbarViewBinding {
  public final ImageView backButton;

  public final ImageView forwardButton;

  public final ImageView homeButton;

  public final ImageView refreshButton;

  public final BrowserToolbarView rootView;

  public MochaJalbedorBrowserToolbarViewBinding(BrowserToolbarView rootView,
      ImageView backButton, ImageView forwardButton, ImageView homeButton,
      ImageView refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.homeButton = homeButton;
    this.refreshButton = refreshButton;
  }

  public static MochaJalbedorBrowserToolbarViewBinding bind(View rootView) {
    // id is declared outside the block so that after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The divider is required as well: bind fails if it is absent, though it is not kept in the
      // holder.
      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageView forwardButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      ImageView homeButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new MochaJalbedorBrowserToolbarViewBinding((BrowserToolbarView) rootView, backButton,
          forwardButton, homeButton, refreshButton);
    }
    // Reached only through a break. For example, if forward_button is absent, id still holds
    // R.id.forward_button and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
