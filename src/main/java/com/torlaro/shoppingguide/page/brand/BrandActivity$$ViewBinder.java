/*
 * Connects BrandActivity's ten view fields to views under a given source, and clears them again.
 * bind looks up each id through the ButterKnife Finder, which fails with a message naming the
 * field when a required view is absent or of the wrong type. unbind sets the same ten fields back
 * to null so the activity no longer holds its views. Each field in bind has a matching line in
 * unbind, so adding a bound field means changing both methods.
 */
package com.torlaro.shoppingguide.page.brand;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the description twice: findRequiredView uses it when the id is
        // missing, and castView uses it when the view found is not of the cast type.
        target.linear_left_back = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_brand_top_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_brand_top_base, "field 'linear_brand_top_base'"), R.id.linear_brand_top_base,
                "field 'linear_brand_top_base'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading,
                "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload,
                "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting,
                "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload,
                "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.llTitleBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_bar,
                "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'");
        // The tab FrameLayout is only a container here; BrandActivity.initData inflates the custom
        // tab layout into it later.
        target.tab = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"),
                R.id.tab, "field 'tab'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title,
                "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.img_top_bar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_top_bar,
                "field 'img_top_bar'"), R.id.img_top_bar, "field 'img_top_bar'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any activity getter that returns one of these fields, such as
        // getLoadingLayout, yields null until the next bind.
        target.linear_left_back = null;
        target.linear_brand_top_base = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.llTitleBar = null;
        target.tab = null;
        target.tv_title = null;
        target.img_top_bar = null;
    }
}
