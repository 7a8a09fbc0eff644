/*
 * Static helpers over an Android Context. They hash a stream into a hex SHA-256 string, read the
 * default and enabled input method settings from Settings.Secure and reduce them to package names,
 * and resolve theme attributes through a ThemedContext built on MochaTheme or a given style. The
 * methods are independent, except that getOverlayColor builds on resolveThemeAttribute.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.calsara.keemojikeyboard.keyboard.R;

import gg.CollectionUtils;
import gj.StringUtils;
import j.ThemedContext;
import app.image.GifByteBufferHelper;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class InputMethodUtils {

  /**
   * Reads the stream to its end in 8192-byte chunks and returns a 64-character lowercase hex
   * digest, or null when the platform has no SHA-256. The stream is not closed here.
   */
  public static String computeSha256Hex(InputStream bytes) throws IOException {
    MessageDigest sha256;
    try {
      sha256 = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
    byte[] buffer = new byte[8192];
    int n;
    while ((n = bytes.read(buffer)) > 0) {
      sha256.update(buffer, 0, n);
    }
    byte[] digest = sha256.digest();

    StringBuilder sb = new StringBuilder();
    for (byte b : digest) {
      // Each byte becomes exactly two hex digits because the formatter treats a Byte as unsigned:
      // -1 prints as ff and 10 as 0a.
      sb.append(String.format("%1$02x", b));
    }
    return sb.toString();
  }

  public static final String getDefaultInputMethodId(Context context) {
    GifByteBufferHelper.requireNonNullParam(context, "<this>");
    // The setting has the form pkg/.Service; splitting on / and taking the first part gives pkg. A
    // missing setting yields null.
    String inputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
    return inputMethod != null ? (String) CollectionUtils.first(StringUtils.split(inputMethod, new String[]{"/"}, 0, 6)) : null;
  }

  public static final List<String> getEnabledInputMethodIds(Context context) {
    GifByteBufferHelper.requireNonNullParam(context, "<this>");
    String enabledMethods = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
    GifByteBufferHelper.requireNonNullNamed(enabledMethods, "getString(\n    this.cont\u2026.ENABLED_INPUT_METHODS,\n)");
    // The enabled list is colon-separated, so a/.X:b/.Y splits into two entries, and the loop
    // below reduces them to a and b.
    Iterable entries = StringUtils.split(enabledMethods, new String[]{":"}, 0, 6);
    ArrayList list = new ArrayList<>();

    for (String element : (Iterable<String>) entries) {
      // keeps only the part before "/" of each enabled input method id
      String packageName = (String) CollectionUtils.firstOrNull(StringUtils.split(element, new String[]{"/"}, 0, 6));
      // An empty package part, as from an entry starting with /, becomes null and is dropped, so
      // the list holds only non-empty names.
      boolean nonEmpty = true;
      if (packageName == null || packageName.length() <= 0) {
        nonEmpty = false;
      }
      if (!nonEmpty) {
        packageName = null;
      }
      if (packageName != null) {
        list.add(packageName);
      }
    }

    return list;
  }

  public static final LayoutInflater getThemedInflater(Context context) {
    GifByteBufferHelper.requireNonNullParam(context, "<this>");
    LayoutInflater inflater = LayoutInflater.from(new ThemedContext(context, R.style.MochaTheme));
    GifByteBufferHelper.requireNonNullNamed(inflater, "from(ContextThemeWrapper(this, theme))");
    return inflater;
  }

  /**
   * Returns the raw TypedValue.data of attr within the given theme style; with resolveRefs true, a
   * reference is followed to its final value. A missing attribute throws IllegalStateException.
   */
  public static final int resolveThemeAttribute(Context context, int attr, int theme, boolean resolveRefs) {
    GifByteBufferHelper.requireNonNullParam(context, "<this>");
    Resources.Theme resolvedTheme = (new ThemedContext(context, theme)).getTheme();
    TypedValue value = new TypedValue();
    if (resolvedTheme.resolveAttribute(attr, value, resolveRefs)) {
      return value.data;
    } else {
      throw new IllegalStateException("Unable to find attr in theme".toString());
    }
  }

  public static int getOverlayColor(Context context) {
    GifByteBufferHelper.requireNonNullParam(context, "<this>");
    return resolveThemeAttribute(context, R.attr.mocha_overlay_color, R.style.MochaTheme, true);
  }

  public static final boolean isPortrait(Context context) {
    GifByteBufferHelper.requireNonNullParam(context, "<this>");
    Configuration configuration = context.getResources().getConfiguration();
    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and undefined orientations
    // give false.
    return configuration.orientation == 1 ? true : false;
  }
}
