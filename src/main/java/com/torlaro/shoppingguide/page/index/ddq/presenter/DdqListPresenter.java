package com.torlaro.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购单场商品列表 Presenter
 */

public interface DdqListPresenter
{
    // 列表滑动、悬浮按钮、重新加载
    void initData();

    // 加载商品：70004 首次加载，70001 下拉刷新
    void loadData(int type);

    // 悬浮按钮显示当前位置/总数
    void updatePosition(int position);
}
