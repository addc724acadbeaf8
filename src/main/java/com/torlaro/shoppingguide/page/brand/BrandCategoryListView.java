/*
 * Interface through which the brand category presenter reaches the brand page's activity, views
 * and page values.
 */
package com.torlaro.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface BrandCategoryListView {

    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as the brand_id request parameter.
     */
    int getPageId();

    String getPageName();

    String getParam1();

    String getParam2();

    String getFromStat();

    ImageView getBackgroundImage();

    RecyclerView getBrandImageRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    /**
     * Image URL loaded by the single row of the brand image list.
     */
    String getPageUrl();

    FrameLayout getRootLayout();
}
