/*
 * Binds the browser screen by looking up the error message, the toolbar, the no-connection symbol
 * and the web view under the root. It fails on the first missing one with a NullPointerException
 * that names its resource. The toolbar subtree is handed to
 * MochaJalbedorBrowserToolbarViewBinding.bind, so a missing toolbar button also throws, with the
 * name resolved from that nested root. The result keeps only the nested toolbar holder and the web
 * view beside the root, which must be an ExpandableNestedLayout.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;

import viewutil.ViewFinder;

public final class MochaJalbedorBrowserViewBinding {
  public final MochaJalbedorBrowserToolbarViewBinding toolbarBinding;

  public final BrowserWebView webView;

  public final ExpandableNestedLayout rootView;

  public MochaJalbedorBrowserViewBinding(ExpandableNestedLayout rootView,
      MochaJalbedorBrowserToolbarViewBinding toolbarBinding,
      BrowserWebView webView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }

  public static MochaJalbedorBrowserViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The error text and the no-connection image are required lookups whose absence aborts
      // binding, though neither ends up in the holder.
      id = R.id.browser_error_message;
      TextView browserErrorMessage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (browserErrorMessage == null) {
        break missingId;
      }

      id = R.id.browser_toolbar;
      View browserToolbar = ViewFinder.findChildViewById(rootView, id);
      if (browserToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the toolbar surfaces ahead of a
      // missing symbol or web view.
      MochaJalbedorBrowserToolbarViewBinding toolbarBinding = MochaJalbedorBrowserToolbarViewBinding.bind(browserToolbar);

      id = R.id.no_connection_symbol;
      ImageView noConnectionSymbol = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (noConnectionSymbol == null) {
        break missingId;
      }

      id = R.id.webview;
      BrowserWebView webView = (BrowserWebView) ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new MochaJalbedorBrowserViewBinding((ExpandableNestedLayout) rootView, toolbarBinding,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
