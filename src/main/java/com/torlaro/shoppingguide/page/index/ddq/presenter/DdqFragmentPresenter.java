package com.torlaro.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购模块 Presenter
 */

public interface DdqFragmentPresenter
{
    // 加载场次
    void loadData();
}
