/*
 * Builds shape drawables from colours and sizes given in dp.
 */
package com.common.android.library_common.util_common.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class Utils_Shape {
    /**
     * Only RECTANGLE is offered; each constant carries the GradientDrawable shape code that
     * setShape receives.
     */
    public enum ShapeType {
        RECTANGLE(GradientDrawable.RECTANGLE);

        final int shape;

        ShapeType(int shape) {
            this.shape = shape;
        }
    }

    public static GradientDrawable getGradientDrawable(Context context, ShapeType type, int fillColor, int strokeColor, int strokeWidthDp, int radiusDp) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(type.shape);
        drawable.setColor(fillColor);
        // Converts dp to pixels with the screen density. The stroke width is rounded to whole
        // pixels, so 1 dp at density 2.75 gives 3 px. The corner radius below stays fractional, so
        // 4 dp at 2.75 gives 11.0.
        drawable.setStroke(Math.round(strokeWidthDp * density), strokeColor);
        drawable.setCornerRadius(radiusDp * density);
        return drawable;
    }
}
