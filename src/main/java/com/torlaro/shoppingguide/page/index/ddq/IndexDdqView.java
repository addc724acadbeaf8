/*
 * Contract that the rush-buy host page offers its presenter. It covers the host activity, child
 * fragment manager, tab background, round indicator and view pager, plus the loading and
 * network-error views with their reload button. IndexDdqNewFragment implements it.
 */
package com.torlaro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 抢购模块视图接口
 */

public interface IndexDdqView
{
    // 宿主Activity
    Activity getHostActivity();

    // FragmentManager
    FragmentManager getHostFragmentManager();

    // 背景
    RelativeLayout getTabBackground();

    // 指示器
    RecyclerIndicatorView getIndicator();

    // ViewPager
    HackyViewPager getViewPager();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

}
