/*
 * Collects small shared helpers used across image loading: null and state checks that throw
 * exceptions whose stack traces start at the caller, a write-once install-variant preference,
 * condition and ordinal lookups, and GIF encoding that writes or copies a GifDrawable's byte
 * buffer. The null checks all build their exception, pass it through trimStackTrace with this
 * class's name so the helper's own frames are hidden, and then throw it. The GIF paths take a
 * read-only view of the drawable's buffer and either stream it to a file or copy it into a
 * ByteArrayResource.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import androidx.navigation.n_2;

import app.collections.SignalSource;

import bytes.BufferUtils;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;

import encode.EncodeMode;
import encode.EncodeOptions;
import encode.FileEncoder;

import engine.ResourceHandle;

import enums.Ordinals;

import kotlin.UninitializedPropertyAccessException;

import i7.Scope;
import i7.Scopes;
import flags.Serializer;

import format.MessageFormatter;

import geometry.PathBuilder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import iterables.CollectionUtils;

import labels.OrdinalLabels;

import lifecycle.ListenerRegistry;
import lifecycle.StateListener;

import resource.ByteArrayResource;

import text.StringConcat;
import text.Strings;

import transcode.Transcoder;

import types.TypeConstructorRef;

import variant.TestVariant;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class GifByteBufferHelper implements FileEncoder, Transcoder, Serializer, ListenerRegistry {
    /**
     * Shared instance created once when the class loads.
     */
    public static final GifByteBufferHelper INSTANCE;

    static {
        GifByteBufferHelper instance = new GifByteBufferHelper();
        INSTANCE = instance;
    }

    public GifByteBufferHelper() {
    }

    public GifByteBufferHelper(Object value) {
    }

    /**
     * Unlike the other checks, this one signals a bad state rather than a bad argument, so it
     * throws IllegalStateException.
     */
    public static void requireNonNullState(Object value, String message) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(StringConcat.concat(message, " must not be null"));
            trimStackTrace(exception, GifByteBufferHelper.class.getName());
            throw exception;
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception, GifByteBufferHelper.class.getName());
            throw exception;
        }
    }

    public static void requireNonNullMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(exception, GifByteBufferHelper.class.getName());
            throw exception;
        }
    }

    public static void requireNonNullNamed(Object value, String parameterName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(StringConcat.concat(parameterName, " must not be null"));
            trimStackTrace(exception, GifByteBufferHelper.class.getName());
            throw exception;
        }
    }

    /**
     * The message names the calling method, taken from the stack by buildNullParamMessage.
     */
    public static void requireNonNullParam(Object value, String parameterName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(buildNullParamMessage(parameterName));
            trimStackTrace(exception, GifByteBufferHelper.class.getName());
            throw exception;
        }
    }

    public static void requireNonNullArgument(Object value, String parameterName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(buildNullParamMessage(parameterName));
            trimStackTrace(exception, GifByteBufferHelper.class.getName());
            throw exception;
        }
    }

    /**
     * Uses a fixed frame index (4) of the current thread's stack, so the class and method it
     * reports depend on the exact call depth through requireNonNullParam, requireNonNullArgument
     * or ImageMaps.requireNonZero; calling it directly or through another wrapper names a
     * different frame.
     */
    public static String buildNullParamMessage(String parameterName) {
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        StringBuilder builder = n_2.b("Parameter specified as non-null is null: method ", element.getClassName(), ".", element.getMethodName(), ", parameter ");
        builder.append(parameterName);
        return builder.toString();
    }

    public static final boolean hasInstallVariant(Context context) {
        // Reads the variant from a named preferences file; a missing key yields the given default.
        String variant = SdkPreferences.getNamedPreferences(context, "InstallVariant", 0).getString("install_variant", "");
        TestVariant[] values = TestVariant.values();
        ArrayList list = new ArrayList(values.length);
        int index = 0;
        while (index < values.length) {
            list.add(values[index].value);
            index++;
        }
        // True only when the stored string equals the value of some TestVariant.
        return CollectionUtils.contains(list, variant);
    }

    // Drops every frame up to and including the last one that belongs to the given class.
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int length = trace.length;
        int matchIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(trace[i].getClassName())) {
                matchIndex = i;
            }
        }
        // The loop keeps the last match, so with five frames matching at indexes 0 and 2, frames 3
        // and 4 remain; with no match matchIndex stays -1 and the whole trace is kept.
        int startIndex = matchIndex + 1;
        throwable.setStackTrace(Arrays.copyOfRange(trace, startIndex, length));
        return throwable;
    }

    public static final void saveInstallVariant(Context context, TestVariant variant) {
        requireNonNullParam(variant, "testVariant");
        // Write-once: an already stored valid variant is never overwritten.
        if (hasInstallVariant(context)) {
            return;
        }
        SharedPreferences.Editor editor = SdkPreferences.getNamedPreferences(context, "InstallVariant", 0).edit();
        requireNonNullNamed(editor, "editor");
        editor.putString("install_variant", variant.value);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    public static String formatMessage(String template, Object value) {
        return MessageFormatter.format(template, value);
    }

    public static void throwUninitialized(String propertyName) {
        // Builds the same message text that an unset lateinit property produces, for the given
        // property name.
        String message = Strings.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, GifByteBufferHelper.class.getName());
        throw exception;
    }

    @Override
    public void recycle(StateListener resource) {
        // Recycling a listener restarts it by calling onStart.
        resource.onStart();
    }

    @Override
    public Object getCurrentValue() {
        Scope source = Scopes.DEFAULT;
        return SignalSource.instance.get().currentValue();
    }

    @Override
    public void onRemoved(StateListener resource) {
    }

    @Override
    public boolean writeToFile(Object value, File file, EncodeOptions options) {
        // The value must be a ResourceHandle wrapping a GifDrawable, otherwise the cast throws
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((ResourceHandle) value).get();
        boolean success;
        try {
            // The read-only view has its own position and limit, so writing it out leaves the
            // drawable's buffer position untouched.
            BufferUtils.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 5);
            // Any IOException while writing turns into a false result instead of propagating.
            success = false;
        }
        return success;
    }

    @Override
    public EncodeMode getEncodeStrategy(EncodeOptions options) {
        // Always encodes from source data, so the cached bytes are the original GIF buffer.
        return EncodeMode.SOURCE;
    }

    @Override
    public ResourceHandle toByteArrayResource(ResourceHandle gif, EncodeOptions options) {
        ByteBuffer readOnlyBuffer = ((GifDrawable) gif.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference reference = BufferUtils.BUFFER_REF;
        byte[] bytes;
        BufferUtils.ArrayView wrapper;
        if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
            wrapper = new BufferUtils.ArrayView(readOnlyBuffer.array(), readOnlyBuffer.arrayOffset(), readOnlyBuffer.limit());
        } else {
            wrapper = null;
        }
        // The backing array is reused only when the buffer is writable, array-backed and spans
        // exactly its whole array; in every other case limit() bytes starting at position 0 are
        // copied into a fresh array.
        if (wrapper == null || wrapper.offset != 0 || wrapper.limit != wrapper.data.length) {
            ByteBuffer readOnlyCopy = readOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[readOnlyCopy.limit()];
            ByteBuffer positioned = (ByteBuffer) ((Buffer) readOnlyCopy).position(0);
            // Copy the contents into the destination array
            readOnlyCopy.get(bytes);
        } else {
            bytes = readOnlyBuffer.array();
        }
        return new ByteArrayResource(bytes);
    }

    public void setDimensions(PathBuilder callback, float width, float height) {
        throw null;
    }

    public boolean isSameType(TypeConstructorRef supertype, TypeConstructorRef subtype) {
        if (supertype == null) {
            // A null first argument reports parameter "a" of assertEqualTypeConstructors (index
            // 3); a null second one reports "b" (index 4).
            throwIllegalArgumentForParam(3);
            throw null;
        }
        if (subtype == null) {
            throwIllegalArgumentForParam(4);
            throw null;
        }
        return supertype.equals(subtype);
    }

    /**
     * Short-circuits on the first unsatisfied condition; a null or empty condition array counts as
     * all satisfied and returns true.
     */
    public boolean matchesAllConditions(ConditionAnd conditionAnd, ConditionEvaluator data) {
        requireNonNullParam(conditionAnd, "condition");
        requireNonNullParam(data, "data");
        Condition[] conditions = conditionAnd.getConditions();
        if (conditions != null) {
            for (Condition element : conditions) {
                if (!data.isSatisfied(element)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the first ordinal whose label equals targetValue, comparing null-safely, or 0 when
     * none matches.
     */
    public int findMatchingValue(String targetValue) {
        int[] values = Ordinals.of(2);
        int result = 0;
        for (int value : values) {
            if (equalsNullSafe(OrdinalLabels.labelOf(value), targetValue)) {
                result = value;
                break;
            }
        }
        return result;
    }

    /**
     * The first switch picks the parameter name and the second the method name; indexes not listed
     * fall to "a" and "assertEqualTypes", so index 3 yields parameter "a" of
     * assertEqualTypeConstructors. Always throws and never returns normally.
     */
    public static void throwIllegalArgumentForParam(int paramIndex) {
        Object[] args = new Object[3];
        switch (paramIndex) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (paramIndex) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        // Two nulls count as equal; a null against a non-null counts as unequal.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns only -1, 0 or 1, never a difference, so it cannot overflow for extreme ints.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        } else if (first == second) {
            return 0;
        } else {
            return 1;
        }
    }

    public static final boolean isMainThread() {
        // True only when the calling thread's looper is the main looper; a thread with no looper
        // yields false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
