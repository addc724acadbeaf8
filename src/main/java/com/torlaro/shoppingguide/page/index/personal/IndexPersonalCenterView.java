/*
 * Lists the views the personal-center page hands out, grouped as user info, sign-in, points, goods
 * status, config activity, skeleton and three button grids, plus the host Activity and Fragment.
 * IndexPersonalCenterFragment implements it by returning its bound fields.
 */
package com.torlaro.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlaro.shoppingguide.ui.widget.MyGridView;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * 功能：主页-个人中心
 */

public interface IndexPersonalCenterView {


    /**
     * The fragment satisfies this through the getActivity method it inherits from Fragment.
     */
    Activity getActivity();

    ImageView getUserLogo();
    TextView getLoginRegisterText();

    RelativeLayout getSignBase();
    LinearLayout getSignInBase();
    TextView getSignRemindText();
    LinearLayout getNotSignRemindBase();
    TextView getNotSignRemindText();

    LinearLayout getPointInfoBase();
    LinearLayout getPointRulesBase();
    TextView getPointNumText();
    LinearLayout getPointWithdrawBase();
    LinearLayout getPointStoreBase();
    TextView getEstimateThisMonth();
    TextView getEstimateLastMonth();

    LinearLayout getGoodsStatusBase();
    LinearLayout getMyOrderBase();
    LinearLayout getCollectBase();
    LinearLayout getFootprintBase();

    LinearLayout getConfigActBase();
    SuperDraweeView getConfigActImage();
    LinearLayout getSkeletonRoot();

    LinearLayout getToolsBase();

    //按钮
    LinearLayout getTkToolsBase();
    MyGridView getTkToolsGrid();
    LinearLayout getActivityBase();
    MyGridView getActivityGrid();
    MyGridView getToolsGrid();

    Fragment getFragment();
}
