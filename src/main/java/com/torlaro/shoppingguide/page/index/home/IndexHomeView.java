/*
 * Getters a home-page presenter uses to reach the screen's widgets, the host Activity and the
 * Fragment itself, so the presenter never has to find views on its own.
 */
package com.torlaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.MyGridView;
import com.torlaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    View getPlaceholderView();

    View getMsgPointView();

    TextView getSearchRecommendView();

    LinearLayout getStrategyLayout();

    HackyViewPager getViewPager();

    CustomTabLayout getCategoryTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

    RelativeLayout getSignLayout();

    LinearLayout getNotSignLayout();

    LinearLayout getSignedLayout();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    /**
     * This returns the support-library Fragment, unlike the android.app.Fragment used by the pager
     * adapter in the rush-buy presenter.
     */
    Fragment getFragment();

    LinearLayout getFloatLayout();

    /**
     * The float image is a SuperDraweeView, so it takes image loading calls, not just plain view
     * ones.
     */
    SuperDraweeView getFloatImageView();
}
