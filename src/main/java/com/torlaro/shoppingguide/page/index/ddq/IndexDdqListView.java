/*
 * Contract that a single rush-buy round list page exposes to its presenter. It covers the goods
 * list, its pull-to-refresh container and layout manager, and the empty, loading and network-error
 * views with the reload button. It also covers the floating-button, coordinator and app-bar views,
 * which the list fragment in this document borrows from its host fragment.
 */
package com.torlaro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torlaro.shoppingguide.model.RushBuyRoundBean;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView
{
    // 商品列表
    BetterRecyclerView getRecyclerGoodsList();

    // 场次对象
    RushBuyRoundBean getRushBuyRound();

    /**
     * Title, source and key of the page; the list fragment in this document returns null for all
     * three.
     */
    String getPageTitle();

    String getPageSource();

    String getPageKey();

    SwipeToLoadLayout getSwipeToLoadLayout();

    // 布局管理器
    LinearLayoutManager getLayoutManager();

    // EmptyBase
    RelativeLayout getEmptyBaseLayout();

    // 悬浮按钮布局
    RelativeLayout getFloatBtnLayout();

    // 显示列表位置
    LinearLayout getFloatNumLayout();

    // 返回顶部按钮
    LinearLayout getFloatTopLayout();

    // CoordinatorLayout
    CoordinatorLayout getRootCoordinator();

    // AppBarLayout
    AppBarLayout getAppBarLayout();

    // 网络错误加载
    LinearLayout getErrorReloadLayout();

    // 内容加载
    LinearLayout getLoadingLayout();

    // 错误页面触发按钮
    Button getErrorReloadButton();

    /**
     * Host activity; the list fragment returns the activity field of its base class.
     */
    Activity getHostActivity();
}
