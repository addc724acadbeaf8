/*
 * Builds a horizontally scrolling strip of text tabs from a ViewPager adapter's page titles and
 * keeps the strip in step with the pager. setViewPager registers this view as the page listener
 * and rebuilds one TextView per page. Clicking a tab sets the pager's current item. onPageSelected
 * then restyles every tab, giving the current one the selected color and size, and scrolls the
 * strip so that tab sits scrollOffset pixels from the left edge. Colors come from XML attributes,
 * while sizes and the offset come from setters.
 */
package com.torlaro.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_base.display.PixelUtil;

/**
 * 页面标题指示器：标题来自ViewPager，点击切换页面
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Holds the tab TextViews in page order, so a child's index equals its page position;
     * updateTabStyles and onPageSelected both rely on that.
     */
    private final LinearLayout tabsContainer;
    private final int selectedColor;
    private final int unselectedColor;
    /**
     * Sizes are in sp, since TextView.setTextSize(float) uses sp; setTabTextSize replaces both
     * values and restyles at once.
     */
    private float selectedSize = 15f;
    private float unselectedSize = 14f;
    /**
     * Starts at 0 and is read only on the next page selection; changing it does not rescroll the
     * strip.
     */
    private int scrollOffset;
    private ViewPager pager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        // The fallback colors apply when the layout XML omits these attributes.
        selectedColor = a.getColor(R.styleable.CustomTabLayout_tabSelectedColor, 0xFFFF3A3A);
        unselectedColor = a.getColor(R.styleable.CustomTabLayout_tabUnselectedColor, 0xFF333333);
        // A TypedArray must be recycled once its values are read.
        a.recycle();
        tabsContainer = new LinearLayout(context);
        // The wrap-content width lets the tab row grow past the screen so the strip can scroll;
        // match-parent height makes the tabs fill the strip's height.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager keeps it from still driving this strip after a switch.
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        // The pager needs its adapter set before this call, because the tab count and titles are
        // read from it now; later adapter changes are not picked up until setViewPager runs again.
        PagerAdapter adapter = pager.getAdapter();
        int padding = PixelUtil.dp2px(getContext(), 10);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final local so each click listener captures its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Styles are applied immediately because the pager may already sit on a page other than 0.
        updateTabStyles();
    }

    // 选中与未选中的字号（sp）
    public void setTabTextSize(float selected, float unselected) {
        selectedSize = selected;
        unselectedSize = unselected;
        updateTabStyles();
    }

    // 选中标签滚动后距左边的偏移（px）
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    private void updateTabStyles() {
        // With no pager attached, tab 0 is styled as selected.
        int current = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == current ? selectedColor : unselectedColor);
            tab.setTextSize(i == current ? selectedSize : unselectedSize);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            scrollTo(position > 0 ? tab.getLeft() - scrollOffset : 0, 0);
        }
    }

    /**
     * Drag progress and scroll state are ignored, so the styling changes only when a page is
     * selected, not while swiping.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
