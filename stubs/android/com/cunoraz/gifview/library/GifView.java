// Stand-in for GifView: a View drawing the first frame of its GIF resource, no animation.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
    private int gifResource;
    private Drawable frame;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        gifResource = resId;
        try {
            // The library decodes the resource with android.graphics.Movie; here it loads as a
            // Drawable, and a missing resource just draws nothing.
            frame = getContext().getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            frame = null;
        }
        requestLayout();
        invalidate();
    }

    public int getGifResource() {
        return gifResource;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = frame == null ? 0 : frame.getIntrinsicWidth();
        int height = frame == null ? 0 : frame.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(Math.max(width, 0) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.max(height, 0) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) return;
        frame.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        frame.draw(canvas);
    }
}
