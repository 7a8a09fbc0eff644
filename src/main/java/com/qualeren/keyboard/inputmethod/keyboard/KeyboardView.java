/*
 * Draws a keyboard's keys onto a view. Measuring takes the keyboard's height plus padding. Each
 * draw shifts the canvas past the padding and paints every key in the keyboard's sorted order.
 * Each key gets a rounded background coloured by its pressed and functional state, then either an
 * icon centred in it or its label centred on a paint cached by text size. Key coordinates are
 * relative to the padded origin throughout, so invalidating one key adds the padding back to reach
 * view coordinates. Subclasses hook in through setKeyboard, drawKeyBackground and setPaintColor.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyDrawParams;
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardIconsSet;

import java.util.HashMap;

/**
 * Draws the keys of a Keyboard: a rounded background per key and its label or icon.
 */
public class KeyboardView extends View {
    public final KeyboardTheme mKeyboardTheme;
    /** Paints made for the current theme, by text size; cleared when the theme changes. */
    public final HashMap<Float, Paint> mThemeCache = new HashMap<>();

    private Keyboard mKeyboard;
    private final Paint mKeyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mKeyRect = new RectF();
    /**
     * Corner radius of key backgrounds: 6dp, converted to pixels once at construction.
     */
    private final float mKeyRadius;
    /**
     * Text size for labels whose length is not one character; single-character labels use
     * mLetterSize instead.
     */
    private final float mLabelSize;
    private final float mLetterSize;

    public KeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mKeyboardTheme = new KeyboardTheme(context);
        mKeyRadius = dp(6);
        mLabelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        mLetterSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics());
        // The view's own background is a flat theme colour, which shows through the gaps between
        // keys.
        setBackground(createBackground(mKeyboardTheme.getBackground()));
    }

    /**
     * Converts dp to whole pixels by rounding; at a density of 2.0, dp(6) is 12.
     */
    protected final int dp(final float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public Drawable createBackground(final int color) {
        return new ColorDrawable(color);
    }

    /**
     * requestLayout lets onMeasure pick up the new keyboard's height, and invalidateAllKeys
     * repaints the whole view.
     */
    public void setKeyboard(final Keyboard keyboard) {
        mKeyboard = keyboard;
        requestLayout();
        invalidateAllKeys();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    /** Redraws one key; a null key redraws nothing. */
    public void invalidateKey(final Key key) {
        if (key == null) {
            return;
        }
        // Key coordinates exclude padding, so the padding is added to reach view coordinates. For
        // example, a 50x60 key at (10, 20) with 4px padding on each side dirties (14, 24) to (64,
        // 84).
        invalidate(key.mX + getPaddingLeft(), key.mY + getPaddingTop(),
                key.mX + key.mWidth + getPaddingLeft(), key.mY + key.mHeight + getPaddingTop());
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is whatever the parent offers. Height is the keyboard's height plus vertical
        // padding, whatever the height spec says.
        setMeasuredDimension(width, mKeyboard.mHeight + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Returns one shared paint per text size, creating it on first use with the theme's text
     * colour. Callers change its alpha per key, so every draw sets alpha again.
     */
    private Paint getLabelPaint(final float size) {
        Paint paint = mThemeCache.get(size);
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size);
            paint.setColor(mKeyboardTheme.getKeyTextColor());
            mThemeCache.put(size, paint);
        }
        return paint;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Keyboard keyboard = mKeyboard;
        if (keyboard == null) {
            return;
        }
        canvas.save();
        // Keys are positioned relative to the padded content area, so this shift applies to every
        // key drawn below.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (final Key key : keyboard.getSortedKeys()) {
            onDrawKey(key, canvas);
        }
        canvas.restore();
    }

    protected void onDrawKey(final Key key, final Canvas canvas) {
        canvas.save();
        // drawKeyBackground draws at the origin, so the canvas is moved to the key's corner and
        // restored afterwards. The icon and label below use key.mX and key.mY on the
        // padding-shifted canvas instead.
        canvas.translate(key.mX, key.mY);
        drawKeyBackground(key, canvas, null, null);
        canvas.restore();

        // Disabled keys draw their icon or label at 96 of 255 alpha, about 38%.
        final int alpha = key.enabled ? 255 : 96;
        final Drawable icon = KeyboardIconsSet.getIconDrawable(getContext(), key.getCode());
        if (icon != null) {
            // The icon is a square half the key's shorter side, centred in the key. For an 80x108
            // key it is 40 pixels, placed 20 from the key's left and 34 from its top.
            final int size = Math.min(key.mWidth, key.mHeight) / 2;
            final int left = key.mX + (key.mWidth - size) / 2;
            final int top = key.mY + (key.mHeight - size) / 2;
            icon.setBounds(left, top, left + size, top + size);
            icon.setTint(mKeyboardTheme.getKeyTextColor());
            icon.setAlpha(alpha);
            icon.draw(canvas);
            // A key with an icon shows no label.
            return;
        }
        final Paint paint = getLabelPaint(key.getLabel().length() == 1 ? mLetterSize : mLabelSize);
        setPaintColor(paint, key, null);
        paint.setAlpha(alpha);
        // Centres the text vertically; ascent is negative. With a key at y 0, height 100, ascent
        // -20 and descent 6, the baseline is 50 - (-14)/2 = 57.
        final float baseline = key.mY + key.mHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(key.getLabel(), key.mX + key.mWidth / 2f, baseline, paint);
    }

    /** Draws the key's background on a canvas whose origin is the key's top left. */
    protected void drawKeyBackground(final Key key, final Canvas canvas, final Drawable background,
            final KeyDrawParams params) {
        // A key counts as functional when its code is negative or its label is longer than one
        // character, as with "?123". The pressed colour takes precedence over both.
        final boolean functional = key.getCode() < 0 || key.getLabel().length() > 1;
        mKeyPaint.setColor(key.pressed ? mKeyboardTheme.getPressedKeyColor()
                : functional ? mKeyboardTheme.getFunctionalKeyColor() : mKeyboardTheme.getKeyColor());
        mKeyRect.set(0, 0, key.mWidth, key.mHeight);
        canvas.drawRoundRect(mKeyRect, mKeyRadius, mKeyRadius, mKeyPaint);
    }

    /** Sets the colour of the key's label; the theme's colour is already set by default. */
    protected void setPaintColor(final Paint paint, final Key key, final KeyDrawParams params) {
    }
}
