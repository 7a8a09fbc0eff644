/*
 * Holds two small helpers: one builds a single-entry map from a class to a value provider, and one
 * rejects zero ints with a null-parameter style exception whose trace starts at the caller.
 */
package app.image;

import java.util.HashMap;

import providers.ValueProvider;

public final class ImageMaps {
    public static HashMap newClassMap(Class type, ValueProvider function) {
        HashMap map = new HashMap();
        map.put(type, function);
        return map;
    }

    /**
     * Zero is treated as a missing value here, so it throws NullPointerException, and frames from
     * this class are trimmed from the trace.
     */
    public static void requireNonZero(int value, String parameterName) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(GifByteBufferHelper.buildNullParamMessage(parameterName));
            GifByteBufferHelper.trimStackTrace(exception, ImageMaps.class.getName());
            throw exception;
        }
    }
}
