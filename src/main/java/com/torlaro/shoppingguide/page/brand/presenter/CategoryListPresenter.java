/*
 * Presenter contract with init and a loadData call that takes an int type.
 */
package com.torlaro.shoppingguide.page.brand.presenter;

public interface CategoryListPresenter {

    void init();

    void loadData(int type);
}
