/*
 * Subclasses supply the layout id and four hooks, and onCreate calls them once in a fixed order.
 */
package com.torlaro.shoppingguide.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 承载 Fragment 的 Activity 基类
 */
public abstract class BaseFgActivity extends Activity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // intent is set only after binding, so it is still null during setContentView and
        // ButterKnife.bind but ready for every hook.
        intent = getIntent();
        initPresenter();
        initViews();
        initData(savedInstanceState);
        // Listeners are attached last, after initData has filled the views.
        initListeners();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();
}
