/*
 * Loads one round's goods list page by page into a RecyclerView and drives the floating position
 * counter and the back-to-top button. initData wires the reload button and a scroll listener.
 * loadData always starts from page 1, while scrolling onto the last item requests page + 1 as long
 * as fewer items than total are shown. The fields page, total and loading are shared between the
 * scroll listener and the network callbacks: loadPage sets loading, and stopLoading clears it on
 * both success and failure. Type 70004 is the only type that shows the loading and error panels;
 * the next-page load (70002) runs quietly.
 */
package com.torlaro.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.index.ddq.IndexDdqListView;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.Map;

public class DdqListPresenterImpl implements DdqListPresenter
{
    private IndexDdqListView view;
    /**
     * One adapter is kept for the presenter's lifetime and is attached to the RecyclerView on the
     * first successful response.
     */
    private GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * page is the last page loaded successfully. total is the server's item count; it stays 0
     * until a response arrives, so the scroll check below asks for no further page before then.
     */
    private int page = 1, total = 0;
    /**
     * onScrolled fires many times per gesture, and this flag keeps a second request from starting
     * while one is still in flight.
     */
    private boolean loading;

    public DdqListPresenterImpl(IndexDdqListView view)
    {
        this.view = view;
    }

    @Override
    public void initData()
    {
        // Reload repeats the first-page load with type 70004, so the loading panel shows again and
        // a new failure brings back the error panel.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70004));
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                // 滑动时显示位置，停下显示返回顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                int last = view.getLayoutManager().findLastVisibleItemPosition();
                updatePosition(last);
                // 到底加载下一页
                if (!loading && last >= adapter.getItemCount() - 1 && adapter.getItemCount() < total)
                {
                    loadPage(page + 1, 70002);
                }
            }
        });
    }

    @Override
    public void loadData(int type)
    {
        if (type == 70004)
        {
            view.getErrorReloadLayout().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The type is passed along so the failure callback knows whether to reveal the error
        // panel.
        loadPage(1, type);
    }

    private void loadPage(final int targetPage, final int type)
    {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("round_id", view.getRushBuyRound().getId());
        // The page number is sent as a string, e.g. "2".
        params.put("page", "" + targetPage);
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, view.getHostActivity())),
                new ApiObserver(view.getHostActivity())
                {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result)
                    {
                        JsonObject data = result.getData().getAsJsonObject();
                        // page only changes on success, so a failed next-page load asks for the
                        // same page number again on the next scroll to the bottom.
                        page = targetPage;
                        total = data.get("total").getAsInt();
                        adapter.showPage(data, targetPage);
                        // The adapter is set only once, so later pages reuse the attached adapter
                        // and the list is not reset.
                        if (view.getRecyclerGoodsList().getAdapter() == null)
                        {
                            view.getRecyclerGoodsList().setAdapter(adapter);
                        }
                        // The empty view depends only on the server total; a total of 0 shows it
                        // even if the adapter has rows from before.
                        view.getEmptyBaseLayout().setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        stopLoading();
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result)
                    {
                        // Failed next-page loads leave the current list on screen; only the 70004
                        // reload reveals the error panel.
                        if (type == 70004)
                        {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                        stopLoading();
                    }
                });
    }

    private void stopLoading()
    {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        // Clearing the swipe refresh indicator here ends a pull-to-refresh spinner whichever way
        // the request ended.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * Runs on every scroll event with the last visible index and shows it one-based: index 9 shows
     * "10" of total. The float button stays hidden while total is 0. The back-to-top listener is
     * set again on each call, replacing the previous one.
     */
    @Override
    public void updatePosition(int position)
    {
        view.getFloatBtnLayout().setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        ((TextView) view.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_current)).setText("" + (position + 1));
        ((TextView) view.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_total)).setText("" + total);
        // 返回顶部：回到本页列表顶部并展开 AppBar
        view.getFloatTopLayout().setOnClickListener(v -> {
            view.getRecyclerGoodsList().scrollToPosition(0);
            view.getAppBarLayout().setExpanded(true, true);
        });
    }
}
