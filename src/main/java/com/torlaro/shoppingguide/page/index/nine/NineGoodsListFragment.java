/*
 * Shows one category's goods as a vertical list loaded page by page. The category id travels in
 * the fragment arguments from newInstance to initData, where the scroll listener is installed.
 * lazyLoad fetches page 1 the first time the page is visible with its view created, and scrolling
 * to the last row fetches the next page. Every request goes through load, which updates total and
 * page, hands the JSON to the adapter and ends in finishLoad, which clears the loading flag and
 * stops the refresh spinner of IndexNineNewFragment's static swipe layout.
 */
package com.torlaro.shoppingguide.page.index.nine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torlaro.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 9.9单个分类的商品列表页
 */
public class NineGoodsListFragment extends BaseFragment {

    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private RecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    private String nineId;
    /**
     * Last page that loaded successfully; the next scroll load asks for page + 1.
     */
    private int page = 1;
    /**
     * Item count reported by the server, compared with the adapter's count to decide if more pages
     * exist.
     */
    private int total;
    /**
     * Guards against a second request while one is running.
     */
    private boolean loading;

    public static NineGoodsListFragment newInstance(String nineId) {
        Bundle args = new Bundle();
        args.putString("nine_id", nineId);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods_list, container, false);
        recyclerGoodsList = rootView.findViewById(R.id.recycler_goods_list);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initData() {
        // Reads the id put there by newInstance.
        nineId = getArguments().getString("nine_id");
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows the shared floating button once the first visible row is past position 0
                // and points its click at this list, so whichever page scrolled last owns the
                // button.
                IndexNineNewFragment.getFloatBtnLayout().setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                IndexNineNewFragment.getFloatBtnLayout().setOnClickListener(v -> recyclerView.scrollToPosition(0));
                // Asks for the next page only when no load is running, fewer items than total are
                // shown and the last row is visible. Example: total 45, 20 items, last visible
                // position 19 >= 19, so load(2) runs; once 45 items are in, nothing more is asked.
                if (!loading && adapter.getItemCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The adapter is attached only after a successful first load, so a later visibility change
        // skips, while a failed first load is tried again.
        if (isVisibleToUser && isViewCreated && recyclerGoodsList.getAdapter() == null) {
            load(1);
        }
    }

    /**
     * IndexNinePresenter calls this on the visible page for pull-to-refresh; it restarts from page
     * 1.
     */
    public void refresh() {
        load(1);
    }

    private void load(final int newPage) {
        // Set before the request so the scroll listener cannot start another; both callbacks reset
        // it through finishLoad.
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("nine_id", nineId);
        params.put("page", "" + newPage);
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, getActivity())),
                new ApiObserver(getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        JsonObject data = result.getData().getAsJsonObject();
                        total = data.get("total").getAsInt();
                        // page advances only on success, so a failed load(3) leaves page at 2 and
                        // the next scroll asks for page 3 again.
                        page = newPage;
                        adapter.showPage(data, newPage);
                        // Attaching here rather than in initData is what lazyLoad checks to avoid
                        // a second first load.
                        if (recyclerGoodsList.getAdapter() == null) {
                            recyclerGoodsList.setAdapter(adapter);
                        }
                        finishLoad();
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        finishLoad();
                    }
                });
    }

    private void finishLoad() {
        loading = false;
        IndexNineNewFragment.swipeToLoadLayout.setRefreshing(false);
    }
}
