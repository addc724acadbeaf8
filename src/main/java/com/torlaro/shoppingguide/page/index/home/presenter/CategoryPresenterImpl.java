/*
 * Presenter for one home category page. It loads sorted goods a page at a time into a
 * GoodsListAdapter, fetches the next page when the last row scrolls into view, and starts again
 * from page 1 on a sort change or reload. Each request gets a sequence number so only the newest
 * result is applied, and a loading flag blocks more next-page loads until it finishes. The scroll
 * callbacks also drive a floating current/total counter and a back-to-top button. initList must
 * run before any scroll, because the scroll listener reads the adapter.
 */
package com.torlaro.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.index.home.CategoryView;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torlaro.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;

/**
 * 首页分类页：商品列表（排序、下拉刷新、分页）与浮窗计数
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    /**
     * The only type that asks for page + 1 and keeps the scroll position.
     */
    private static final int TYPE_MORE = 70003;
    /**
     * Row count after which the floating button appears.
     */
    private static final int PAGE_SIZE = 10;
    private final CategoryView view;
    private final Activity activity;
    private GoodsListAdapter adapter;
    /**
     * Last page number the server reported.
     */
    private int page = 1;
    /**
     * Total item count from the server, used as the paging limit and as the counter total.
     */
    private int total;
    private int sort;
    private boolean loading;
    // 最近一次请求的序号：换排序、刷新后，先前请求的迟到结果不再使用
    private int lastRequest;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                // Stored before loading so the request carries the new order.
                sort = order;
                loadGoodsData(70002);
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsData(70002);
            }
        });
        view.getFloatToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While scrolling the counter shows; once idle, the back-to-top button replaces
                // it.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = view.getLayoutManager().findLastVisibleItemPosition();
                // Positions are 0-based and the counter is 1-based.
                setCurrentPosition(last + 1);
                // Shows from the 11th row on, since last == 10 is the 11th item.
                view.getFloatButton().setVisibility(last >= PAGE_SIZE ? View.VISIBLE : View.INVISIBLE);
                // For example, with total 35, 20 rows and row 19 visible, the next page loads;
                // once 35 rows are shown nothing more is requested.
                if (!loading && last == adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
                    loadGoodsData(TYPE_MORE);
                }
            }
        });
    }

    /**
     * 70001 下拉刷新，70002 首次加载/重新加载，70003 下一页
     */
    @Override
    public void loadGoodsData(final int type) {
        loading = true;
        // Incrementing lastRequest makes the responses of all older requests stale.
        final int request = ++lastRequest;
        String categoryId = view.getCategoryId();
        HashMap<String, String> params = new HashMap<>();
        // 精选页（id 0）不限分类
        params.put("category_id", "0".equals(categoryId) ? "" : categoryId);
        params.put("sort", "" + sort);
        // For example, after page 2 a next-page load asks for 3; every other type asks for 1.
        params.put("page", "" + (type == TYPE_MORE ? page + 1 : 1));
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, activity)),
                new ApiObserver(activity) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        if (request != lastRequest) {
                            return;
                        }
                        JsonObject data = result.getData().getAsJsonObject();
                        // Server values replace the local ones, so page follows what the server
                        // actually returned.
                        page = data.get("page").getAsInt();
                        total = data.get("total").getAsInt();
                        adapter.showPage(data, page);
                        if (type != TYPE_MORE) {
                            view.getRecyclerView().scrollToPosition(0);
                        }
                        view.getLinearErrorReload().setVisibility(View.GONE);
                        view.getContentLayout().setVisibility(View.VISIBLE);
                        finishLoad();
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        if (request != lastRequest) {
                            return;
                        }
                        // A failed next page keeps the current list, and finishLoad still clears
                        // loading so further scrolling can retry.
                        if (type != TYPE_MORE) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                            view.getContentLayout().setVisibility(View.GONE);
                        }
                        finishLoad();
                    }
                });
    }

    private void finishLoad() {
        loading = false;
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * 浮窗：当前位置/总数
     */
    @Override
    public void setCurrentPosition(int position) {
        view.getFloatNumCurrent().setText("" + position);
        view.getFloatNumTotal().setText("" + total);
    }
}
