/*
 * Declares a category presenter's setup, listener wiring, typed loading and position calls.
 */
package com.torlaro.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {
    void initList();

    void initListeners();

    void loadGoodsData(int type);

    void setCurrentPosition(int position);
}
