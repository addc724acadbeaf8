/*
 * Treats a page as visible only once its view exists and its user-visible hint is true.
 * onViewCreated and setUserVisibleHint both lead to changeVisible, which updates isVisibleToUser,
 * calls onVisible or onInvisible and then onVisibleChanged, and on the first visible call runs
 * onLazyLoad. Later visible calls run lazyLoad. isLoaded is never cleared, so a recreated view
 * skips onLazyLoad.
 */
package com.torlaro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager 内页面的基类：可见性来自 setUserVisibleHint，首次可见时懒加载
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isViewCreated;
    protected boolean isPrepared;
    protected boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to a context that is
        // not an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView must assign rootView; whatever rootView holds is what gets returned, so
        // leaving it null leaves the fragment without a view.
        inflateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initData();
        // The flag is set after initPresenter and initData, so visibility callbacks never fire
        // before those two have run.
        isViewCreated = true;
        if (isShownOnCreate()) {
            changeVisible(true);
        }
    }

    // 视图创建时是否已可见
    protected boolean isShownOnCreate() {
        return getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored here; onViewCreated reads the hint
        // later through isShownOnCreate. Repeating the current value does nothing.
        if (isViewCreated && this.isVisibleToUser != isVisibleToUser) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Clearing both flags means a recreated view reports visibility anew, through
        // onViewCreated.
        isVisibleToUser = false;
    }

    // 可见性变化：首次可见走 onLazyLoad，之后走 lazyLoad
    protected void changeVisible(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
        onVisibleChanged();
        // Example: first visible call sets isLoaded and runs onLazyLoad, which by default calls
        // lazyLoad; after that, each visible call runs lazyLoad directly, and an invisible call
        // runs neither.
        if (visible && !isLoaded) {
            isLoaded = true;
            onLazyLoad();
        } else if (visible) {
            lazyLoad();
        }
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected void initData() {
    }

    public abstract void onNewIntent(Intent intent);

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onVisibleChanged() {
    }

    protected void onLazyLoad() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }
}
