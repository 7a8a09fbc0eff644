/*
 * Links a view to a helper's store: the constructor makes sure the store exists, then passes it
 * with this to wd.a_2, and b(value) sets the helper's b.a and redraws the view.
 */
package com.rd;

import com.pageindicator.PageIndicatorView;

import xd.b_2;

public final class a_2 implements b_2.a_2 {
  public a_3 c;
  public be.a_2 a;
  public wd.a_2 b;

  public a_2(a_3 view) {
    this.c = view;
    be.a_2 helper = new be.a_2();
    a = helper;
    if (helper.a == null) {
      helper.a = new de.a_2();
    }
    de.a_2 store = helper.a;
    b = new wd.a_2(store, this);
  }

  // Lazily creates the store on first access.
  public final de.a_2 a() {
    be.a_2 helper = a;
    if (helper.a == null) {
      helper.a = new de.a_2();
    }
    return helper.a;
  }

  public final void b(yd.a_2 value) {
    a.b.a = value;
    a_3 view = this.c;
    // A null view skips the redraw; a non-null one must be a PageIndicatorView or the cast throws.
    if (view != null) {
      ((PageIndicatorView) view).invalidate();
    }
  }

  public interface a_3 {}
}
