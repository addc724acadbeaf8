/*
 * Favorites presenter contract: init, then loadData with a type code.
 */
package com.torlaro.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int type);
}
