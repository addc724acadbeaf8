/*
 * Subclasses supply the layout id and init hooks, and onCreate runs them in a fixed order.
 */
package com.torlaro.shoppingguide.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity 基类：布局、绑定控件、页面标识，再依次初始化 presenter、视图与数据
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intent is set before initTag, so a subclass can read extras there to set pageTag before
        // the layout loads.
        intent = getIntent();
        initTag();
        setContentView(getLayoutId());
        // ButterKnife.bind must follow setContentView, since the views it finds do not exist
        // before that.
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        loadData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initTag() {
    }

    protected void loadData() {
    }
}
