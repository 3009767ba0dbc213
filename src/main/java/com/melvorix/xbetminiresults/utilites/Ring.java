/*
 * Draws a circular progress ring. A grey bitmap is drawn first, then a green bitmap is drawn in
 * its own layer with the unfilled wedge erased. setPercent turns a percentage into degrees, and
 * setAngle stores the angle and triggers a redraw. In the layout editor the view only shows the
 * green drawable as its background.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.melvorix.xbetminiresults.R;

public class Ring extends View {
    private Bitmap ring, back;
    private float angle;
    private Paint arcPaint;
    private RectF oval;
    private int percent;

    public Ring(Context context) {
        this(context, null);
    }

    public Ring(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ring(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both bitmaps are fixed at 160×160 pixels, whatever size the view is given.
        int w = 160;
        int h = 160;
        // A starting angle of 180 degrees shows half the ring.
        angle = 180;
        if (!isInEditMode()) {
            Resources res = getResources();
            back = convertToBitmap(res.getDrawable(R.drawable.shape_gary), w, h);
            ring = convertToBitmap(res.getDrawable(R.drawable.shape_green), w, h);
            arcPaint = new Paint();
            // With CLEAR, drawArc erases pixels inside the saved layer instead of painting over
            // them.
            arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The oval is one pixel larger on each side, so the erased wedge reaches past the
            // bitmap's edges.
            oval = new RectF(-1, -1, ring.getWidth() + 1, ring.getHeight() + 1);

        } else {
            setBackgroundResource(R.drawable.shape_green);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            // The grey bitmap is drawn outside the layer, so the CLEAR arc does not erase it.
            canvas.drawBitmap(back, 0, 0, null);
            // Clear the unfilled sector of the ring inside a separate layer
            canvas.saveLayer(oval, null, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
            {
                canvas.drawBitmap(ring, 0, 0, null);
                // Canvas angles start at three o'clock and run clockwise. With angle 90, the wedge
                // starts at 0 and sweeps 270 degrees, which leaves green only from twelve o'clock
                // to three o'clock.
                canvas.drawArc(oval, angle - 90, 360 - angle, true, arcPaint);
            }
            // Restoring composites the layer, which is the green ring minus the wedge, over the
            // grey ring.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        // ARGB_8888 has an alpha channel, so the pixels that are cleared become transparent.
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * The sign is dropped, and values above 100 wrap. For example, 150 becomes 50, which gives 180
     * degrees, while 100 stays 100 (360 degrees) and 200 becomes 0.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        int p = Math.abs(percent);
        if (p > 100) {
            p %= 100;
        }
        setAngle(3.6f * p);
    }

    /**
     * Angles whose magnitude is above 360 are divided by 360, not wrapped, so 720 becomes 2
     * degrees. invalidate then schedules onDraw.
     */
    public void setAngle(float angle) {
        if (Math.abs(angle) > 360)
            this.angle = Math.abs(angle) / 360;
        else
            this.angle = angle;
        invalidate();
    }
}
