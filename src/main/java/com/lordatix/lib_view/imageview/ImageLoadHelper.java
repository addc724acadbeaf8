/*
 * Loads an image URL into an ImageView with Glide, center-cropping it first and then clipping it
 * to a rounded rectangle whose corner radii are given in dp. The single-radius overload repeats
 * one value for all four corners. RoundCorners converts dp to pixels once at construction and then
 * fills a rounded-rect path with a clamped shader of each bitmap. Its id encodes the pixel radii,
 * so Glide keeps requests with different corners apart.
 */
package com.lordatix.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Arrays;

/**
 * 图片加载：Glide 加载并裁成圆角（半径单位 dp，依次为左上、右上、右下、左下）
 */
public class ImageLoadHelper {

    public static void loadImage(String url, ImageView view, float radius) {
        loadImage(url, view, radius, radius, radius, radius);
    }

    public static void loadImage(String url, ImageView view, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The application context ties the request to the app instead of the view's activity
        // lifecycle.
        Context context = view.getContext().getApplicationContext();
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundCorners(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    private static class RoundCorners extends BitmapTransformation {

        /**
         * Eight entries, an x and a y radius in pixels for each corner, in the order
         * Path.addRoundRect reads them: top-left, top-right, bottom-right, bottom-left.
         */
        private final float[] radii = new float[8];

        RoundCorners(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
            for (int i = 0; i < 4; i++) {
                // Both radii of a corner get the same value, so corners are circular; for example,
                // 4 dp at density 2.0 gives 8 px in both slots.
                radii[2 * i] = radii[2 * i + 1] = corners[i] * density;
            }
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source size, and pixels outside the path stay transparent in
            // the new ARGB_8888 bitmap.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            return "RoundCorners" + Arrays.toString(radii);
        }
    }
}
