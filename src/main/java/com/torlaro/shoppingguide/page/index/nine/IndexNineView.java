/*
 * Lets IndexNinePresenter reach the category screen's activity, child fragment manager and widgets
 * without holding the fragment itself; the presenter only reads through these getters.
 */
package com.torlaro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torlaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9.9模块视图接口
 */
public interface IndexNineView {

    Activity getActivity();

    FragmentManager getChildFragmentManager();

    /**
     * Its id is part of the tag the presenter builds to find pages restored by the fragment
     * manager.
     */
    ViewPager getViewPager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    SwipeToLoadLayout getSwipeToLoadLayout();

    // 顶部导航
    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();
}
