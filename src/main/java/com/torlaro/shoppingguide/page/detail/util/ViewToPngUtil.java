/*
 * Renders a view into an in-memory bitmap and writes a bitmap to a folder named image at the root
 * of external storage. convertViewToBitmap uses the view's current size, so it only yields a
 * bitmap after the view has been measured and laid out. Its result, possibly null, can go straight
 * to saveBitmap, which reports failure with a toast when given null. Each outcome of saving is
 * reported to the user by toast and to the log.
 */
package com.torlaro.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.torlaro.shoppingguide.ui.widget.toast.ToastUtil;
import com.torlaro.shoppingguide.util.common.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewToPngUtil {
    /**
     * View转Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        int w = view.getWidth();
        int h = view.getHeight();
        LogUtil.log("ViewToPngUtil-convertViewToBitmap-w->" + w);
        LogUtil.log("ViewToPngUtil-convertViewToBitmap-h->" + h);
        Bitmap bitmap = null;
        // A zero width or height leaves the result null. Each pixel takes 4 bytes in ARGB_8888, so
        // a 720x1280 view needs 3,686,400 bytes.
        if (w != 0 && h != 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // 尺寸为0时没有可绘制的Bitmap
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            // Lays the view out at the origin with its current size so that drawing starts at the
            // bitmap's top-left corner.
            view.layout(0, 0, w, h);
            view.draw(canvas);
        }
        view.destroyDrawingCache();
        return bitmap;
    }


    /**
     * 保存图片
     */
    public static void saveBitmap(Context context, Bitmap bitmap, int webpQuality, String filename) {
        LogUtil.log("ViewToPngUtil---saveBitmap-->开始保存");
        if (bitmap != null) {
            // The folder is created if missing; if creation fails, opening the stream throws
            // FileNotFoundException and the failure toast is shown.
            String imageSavePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/image";
            File dir = new File(imageSavePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(imageSavePath, filename);
            if (file.exists()) {
                // An existing file with the same name is removed first, so saving twice under one
                // name replaces the earlier image.
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The data is always WEBP at the given quality (0 to 100), whatever extension the
                // filename carries.
                bitmap.compress(Bitmap.CompressFormat.WEBP, webpQuality, out);
                out.flush();
                out.close();
                //发送广播，进行更新相册
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                context.sendBroadcast(intent);
                ToastUtil.show("保存成功");
                LogUtil.log("ViewToPngUtil---saveBitmap-->保存成功");

            } catch (FileNotFoundException e) {
                LogUtil.log("ViewToPngUtil---createAndSave-->保存失败");
                ToastUtil.show("保存失败");
                e.printStackTrace();
            } catch (IOException e) {
                LogUtil.log("ViewToPngUtil---createAndSave-->保存失败");
                ToastUtil.show("保存失败");
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("保存失败");
            LogUtil.log("ViewToPngUtil---createAndSave-->null");
        }
    }
}
