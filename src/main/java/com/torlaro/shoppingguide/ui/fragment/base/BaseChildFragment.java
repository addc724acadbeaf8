/*
 * Base for home tabs that are switched by showing and hiding fragments, so visibility comes from
 * the hidden flag rather than from paging. Views are bound with ButterKnife onto the rootView the
 * parent class builds, and the attached Activity is held in a static field for the lifetime of the
 * attachment.
 */
package com.torlaro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各 Tab 的基类：以 show/hide 切换，可见性来自 onHiddenChanged 和首次显示
 */
public abstract class BaseChildFragment extends BaseFragment {

    // 静态：IndexHomeNewFragment 的静态方法要用
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected boolean isShownOnCreate() {
        return !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only once the view exists and when the new state differs from isVisibleToUser. For
        // example, hidden=true while visible calls changeVisible(false), and a repeated hide does
        // nothing.
        if (isViewCreated && isVisibleToUser == hidden) {
            changeVisible(!hidden);
        }
    }
}
