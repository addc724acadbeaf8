/*
 * Getters for the activity, refresh layout, list, floating counter, back-to-top button and the
 * error and loading panels that a presenter shows and hides while loading pages.
 */
package com.torlaro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 9.9聚合商品列表视图接口
 */
public interface NineGatherView {

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    /**
     * Besides toggling the loading panel, callers can set its message text through this view.
     */
    TextView getLoadingMessageView();
}
