/*
 * ImageView subclass with the three standard view constructors and no added behavior, so layouts
 * can declare it and inflate it like a plain ImageView.
 */
package com.lordatix.lib_view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 网络图片控件，由 {@link ImageLoadHelper} 加载
 */
public class SuperDraweeView extends ImageView {

    public SuperDraweeView(Context context) {
        super(context);
    }

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
