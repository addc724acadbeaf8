/*
 * View contract for the favorites page, exposing every widget the collect presenter drives. These
 * are the manage toggle, the invalid and all selectors (each with checkbox, label and bracketed
 * count), the delete bar, and the goods list with pull-to-refresh. It also exposes the loading,
 * error and not-logged-in layouts.
 */
package com.torlaro.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 功能：主页-收藏
 */
public interface CollectView {

    Activity getHostActivity();

    /**
     * The edit-mode toggle, whose text view switches between manage and done.
     */
    LinearLayout getLinearCollectManage();
    TextView getTvCollectManage();

    LinearLayout getLinearInvalidBase();
    LinearLayout getLinearInvalidCbx();
    CheckBox getCheckboxCollectInvalid();
    TextView getTvCollectInvalidRemind();
    TextView getTvCollectInvalidBracket1();
    /**
     * The count sits between the two bracket text views around it.
     */
    TextView getTvCollectInvalidNum();
    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();
    LinearLayout getLinearAllCbx();
    CheckBox getCheckboxCollectAll();
    TextView getTvCollectAllRemind();
    TextView getTvCollectAllBracket1();
    TextView getTvCollectAllNum();
    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();
    RecyclerView getRecyclerGoodsList();
    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearLoading();
    TextView getTvLoadingMessage();
    LinearLayout getLinearErrorReload();
    Button getBtnErrorReload();
    LinearLayout getLinearNotLogin();
}
