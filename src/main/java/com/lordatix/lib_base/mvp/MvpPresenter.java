/*
 * Holds one view of type V from attachView until detachView; getView returns null before the first
 * attach and after detach.
 */
package com.lordatix.lib_base.mvp;

public class MvpPresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
