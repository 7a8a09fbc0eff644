/*
 * Holds the paints and gradient tables used to draw a shadow. setShadowColor derives three colors
 * from one base color and applies the first of them to shadowPaint.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowDrawer {
    public final Path path = new Path();
    public final Paint fillPaint;
    public Paint tempPaint = new Paint();
    public final Paint cornerPaint;

    public static final float[] shadowPositions = new float[]{0.0F, 0.5F, 1.0F};
    public final Paint shadowPaint;
    public static final float[] ambientPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    /**
     * These arrays are sized to match shadowPositions and ambientPositions; because they are
     * static, every instance shares them.
     */
    public static final int[] shadowColors = new int[3];

    public static final int[] ambientColors = new int[4];

    public int spotAlpha;
    public int ambientAlpha;
    public int keyAlpha;

    public ShadowDrawer() {
        this.shadowPaint = new Paint();
        this.setShadowColor(-16777216);
        this.tempPaint.setColor(0);
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Copying fillPaint gives the corner paint the same flags and FILL style.
        this.cornerPaint = new Paint(this.fillPaint);
    }

    public final void setShadowColor(int color) {
        // The three values differ only in the second argument passed to d0.a_2.e, and only
        // spotAlpha reaches a paint here.
        this.spotAlpha = d0.a_2.e(color, 68);
        this.ambientAlpha = d0.a_2.e(color, 20);
        this.keyAlpha = d0.a_2.e(color, 0);
        this.shadowPaint.setColor(this.spotAlpha);
    }
}
