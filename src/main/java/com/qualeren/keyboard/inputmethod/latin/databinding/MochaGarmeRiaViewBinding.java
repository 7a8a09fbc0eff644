/*
 * Holds the chat screen's views and builds them either from a fresh inflation or from an existing
 * view. inflate creates the layout with no parent and hands it to bind. bind looks up eleven child
 * IDs in order, throws on the first missing one, and casts only the entries whose field types need
 * it. Callers still have to attach root to a parent themselves.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;

import viewutil.ViewFinder;

/**
 * Binds the chat screen (mocha_jalbedor_text_view): list, input row, counter and error bars.
 */
public final class MochaGarmeRiaViewBinding {
  public final View root;
  public final View bottomError;
  public final TextView bottomErrorText;
  public final TextView charCounter;
  public final View clearChat;
  public final View dragBar;
  public final View input;
  public final View inputBackground;
  public final EditText inputField;
  public final GarmeRiaChatView list;
  public final View topError;
  public final TextView topErrorText;

  public MochaGarmeRiaViewBinding(View root, View bottomError, TextView bottomErrorText,
      TextView charCounter, View clearChat, View dragBar, View input, View inputBackground,
      EditText inputField, GarmeRiaChatView list, View topError, TextView topErrorText) {
    this.root = root;
    this.bottomError = bottomError;
    this.bottomErrorText = bottomErrorText;
    this.charCounter = charCounter;
    this.clearChat = clearChat;
    this.dragBar = dragBar;
    this.input = input;
    this.inputBackground = inputBackground;
    this.inputField = inputField;
    this.list = list;
    this.topError = topError;
    this.topErrorText = topErrorText;
  }

  public static MochaGarmeRiaViewBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout's own root layout_ attributes are not turned into layout
    // params, so whoever attaches root has to supply them.
    return bind(inflater.inflate(R.layout.mocha_jalbedor_text_view, null, false));
  }

  public static MochaGarmeRiaViewBinding bind(View rootView) {
    // Index order matters here: views[7] is cast to EditText and views[8] to GarmeRiaChatView, so
    // moving an ID shifts these casts onto the wrong views.
    int[] ids = {R.id.bottom_error, R.id.bottom_error_text, R.id.char_counter, R.id.clear_chat,
        R.id.drag_bar, R.id.input, R.id.input_background, R.id.input_field, R.id.list,
        R.id.top_error, R.id.top_error_text};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
      // The message uses the resource's full name, so a missing view is reported by its package,
      // type and entry name rather than by its number.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new MochaGarmeRiaViewBinding(rootView, views[0], (TextView) views[1], (TextView) views[2],
        views[3], views[4], views[5], views[6], (EditText) views[7], (GarmeRiaChatView) views[8],
        views[9], (TextView) views[10]);
  }
}
