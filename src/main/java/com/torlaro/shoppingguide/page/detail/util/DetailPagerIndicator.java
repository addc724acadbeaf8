/*
 * Highlights the dot that matches the selected ViewPager page. On each selection every dot gets
 * fresh layout params with 2.5dp side margins. The matching dot becomes 15x5dp with the selected
 * background, and the others become 5x5dp with the normal background. The two scroll callbacks do
 * nothing.
 */
package com.torlaro.shoppingguide.page.detail.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.util.common.DensityUtil;

import java.util.List;

public class DetailPagerIndicator implements ViewPager.OnPageChangeListener {

    private int dotCount;
    private List<View> dots;

    public DetailPagerIndicator(List<View> dots) {
        this.dots = dots;
        // The count is cached here, so dots added to or removed from the list later are not
        // reflected.
        this.dotCount = dots.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotCount; i++) {
            // The modulo makes positions beyond the dot count wrap around: with 4 dots, position 6
            // selects dot 2. With an empty list the loop never runs, so no division by zero
            // occurs.
            if (position % dotCount == i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5d);
                params.rightMargin = DensityUtil.dp2px(2.5d);
                params.height = DensityUtil.dp2px(5d);
                params.width = DensityUtil.dp2px(15d);
                dots.get(i).setLayoutParams(params);
                dots.get(i).setBackgroundResource(R.drawable.shape_view_pager_dot_selected);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5d);
                params.rightMargin = DensityUtil.dp2px(2.5d);
                params.height = DensityUtil.dp2px(5d);
                params.width = DensityUtil.dp2px(5d);
                dots.get(i).setLayoutParams(params);
                dots.get(i).setBackgroundResource(R.drawable.shape_view_pager_dot_normal);
            }
        }
    }
}
