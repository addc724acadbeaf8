/*
 * Connects BrandCategoryListFragment's eight view fields to views under a given source, and later
 * clears them. The fragment's onCreateView calls ButterKnife.bind after inflating, which reaches
 * bind here, and onDestroyView calls ButterKnife.unbind, which reaches unbind. A required view
 * that is missing or of the wrong type stops binding with an error naming the field.
 */
package com.torlaro.shoppingguide.page.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.img_brand_bac = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_brand_bac,
                "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'");
        target.recycler_brand_bac = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.recycler_brand_bac, "field 'recycler_brand_bac'"), R.id.recycler_brand_bac,
                "field 'recycler_brand_bac'");
        // mSwipeToLoadLayout and recyclerList are separate lookups; recyclerList comes from the id
        // swipe_target, so its field name does not match its id.
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.recyclerList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.swipe_target, "field 'recyclerList'"), R.id.swipe_target, "field 'recyclerList'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload,
                "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting,
                "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload,
                "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        // rootLayout comes from the id layout_root1, another field whose name differs from its id.
        target.rootLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_root1,
                "field 'rootLayout'"), R.id.layout_root1, "field 'rootLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields as bind, so getters such as getRecyclerView return null
        // until the next bind.
        target.img_brand_bac = null;
        target.recycler_brand_bac = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerList = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.rootLayout = null;
    }
}
