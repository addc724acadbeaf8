/*
 * Subclasses ViewPager without adding behavior; both constructors pass straight to the framework
 * so the pager can be built in code or inflated from XML.
 */
package com.torlaro.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面容器
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
