/*
 * Base fragment that sets up the layout, view binding and presenter in a fixed order: inflate,
 * bind, create and attach the presenter, then initView. Because of this order, subclasses see
 * bound fields and an attached presenter in initView. On teardown the presenter is detached before
 * views are unbound.
 */
package com.lordatix.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends Fragment {

    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        // createPresenter may return null, and both lifecycle methods then skip the presenter.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
