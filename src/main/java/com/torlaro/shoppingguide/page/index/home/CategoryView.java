/*
 * Interface the home category presenter uses to reach its fragment's host activity, goods list and
 * layout manager, refresh layout, error views, sort bar, and the floating counter, back-to-top and
 * ad views.
 */
package com.torlaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torlaro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface CategoryView {
    Button getBtnErrorReload();

    FrameLayout getContentLayout();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * "0" marks the featured page, which is sent as an empty category filter.
     */
    String getCategoryId();

    String getStatUrl();

    View getSnapTopLine();

    View getSnapBottomLine();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * Gives the last visible position used by the counter and by paging.
     */
    GridLayoutManager getLayoutManager();

    LinearLayout getFloatAdView();

    RelativeLayout getFloatButton();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getLinearErrorReload();

    GoodsListOrderByView getOrderView();
}
