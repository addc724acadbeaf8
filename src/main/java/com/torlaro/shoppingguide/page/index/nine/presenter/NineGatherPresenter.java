/*
 * init sets up the list; loadData requests pages by type code.
 */
package com.torlaro.shoppingguide.page.index.nine.presenter;

/**
 * 9.9聚合商品列表
 */
public interface NineGatherPresenter {

    void init();

    void loadData(int type);
}
