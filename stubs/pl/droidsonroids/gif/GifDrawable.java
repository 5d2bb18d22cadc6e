/*
 * Stand-in for android-gif-drawable's GifDrawable, whose native decoder cannot load under
 * Robolectric: draws the GIF's first frame, keeps speed and loop count, refuses non-GIFs.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float mSpeed = 1f;
    private int mLoopCount;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            data = in.readAllBytes();
        }
        String header = new String(data, 0, Math.min(6, data.length), "ISO-8859-1");
        if (!header.equals("GIF87a") && !header.equals("GIF89a")) {
            throw new IOException("not a GIF: resource " + id);
        }
        mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (mBitmap == null) {
            throw new IOException("cannot decode GIF: resource " + id);
        }
    }

    /**
     * The speed is stored but never read, so the single frame does not change; the library's
     * GifDrawable plays faster or slower instead.
     */
    public void setSpeed(float factor) {
        mSpeed = factor;
    }

    /**
     * The loop count is likewise only stored, while the library stops playback after that many
     * loops.
     */
    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
