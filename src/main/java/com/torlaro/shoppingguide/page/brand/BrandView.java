/*
 * View contract the brand page exposes to its presenter: the host activity plus the loading,
 * error, tab, pager, title and top-image widgets. The presenter shows, hides and fills these
 * directly.
 */
package com.torlaro.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.shoppingguide.ui.activity.base.BaseFgActivity;
import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface BrandView {

    BaseFgActivity getActivity();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();
}
