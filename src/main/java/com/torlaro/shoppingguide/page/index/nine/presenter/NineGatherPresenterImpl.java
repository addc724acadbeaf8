/*
 * Loads goods for one id taken from the launching Intent, page by page, into a RecyclerView. init
 * must run first: it reads the id that loadData sends, installs the layout manager the scroll
 * listener reads, and wires the float and reload buttons. loadData picks the page from its type,
 * 70003 meaning page + 1 and any other type meaning 1. On success it stores total and page and
 * attaches the adapter once. On failure it shows the error panel only when the list is empty.
 * page, total and loading are shared by the listener and the callbacks.
 */
package com.torlaro.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.index.nine.NineGatherView;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.Map;

public class NineGatherPresenterImpl implements NineGatherPresenter {

    private final NineGatherView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private LinearLayoutManager layoutManager;
    private String nineId;
    private int page = 1;
    private int total;
    private boolean loading;

    public NineGatherPresenterImpl(NineGatherView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The id comes from the "intent_tag" extra and is sent unchanged as nine_id with every
        // request.
        nineId = view.getActivity().getIntent().getStringExtra("intent_tag");
        layoutManager = new LinearLayoutManager(view.getActivity());
        final RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动时显示当前位置/总数，停下显示回到顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                view.getFloatBtnNumCurrent().setText("" + (last + 1));
                // The float button appears once the first visible item is past index 0, i.e. after
                // the list has scrolled off its top.
                view.getFloatBtnLayout().setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // Example: total 30 with 10 items; when the last visible index reaches 9, page 2
                // is requested with type 70003. The loading flag stops repeated scroll events from
                // sending duplicates.
                if (!loading && adapter.getItemCount() < total && last >= adapter.getItemCount() - 1) {
                    loadData(70003);
                }
            }
        });
        // scrollToPosition jumps to the top with no animation.
        view.getFloatBtnLayout().setOnClickListener(v -> recyclerView.scrollToPosition(0));
        // Reload uses type 70002, so the full-screen loading panel shows again.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
    }

    /**
     * @param type 70002 首次加载，70001 下拉刷新，70003 加载下一页
     */
    @Override
    public void loadData(int type) {
        loading = true;
        // Worked values: type 70003 with page 2 asks for 3; 70001 or 70002 always asks for 1.
        final int newPage = type == 70003 ? page + 1 : 1;
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The error panel is hidden at the start of every request, including next-page loads.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("nine_id", nineId);
        params.put("page", "" + newPage);
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, view.getActivity())),
                new ApiObserver(view.getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        JsonObject data = result.getData().getAsJsonObject();
                        total = data.get("total").getAsInt();
                        // page advances only here, so a failed next-page load tries the same page
                        // number again on the next scroll.
                        page = newPage;
                        adapter.showPage(data, newPage);
                        view.getFloatBtnNumTotal().setText("" + total);
                        // Setting the adapter only once means later pages and refreshes reuse the
                        // one already attached.
                        if (view.getRecyclerView().getAdapter() == null) {
                            view.getRecyclerView().setAdapter(adapter);
                        }
                        finishLoad();
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        // A failed refresh or next-page load keeps the items already shown; only
                        // an empty list shows the error panel.
                        if (adapter.getItemCount() == 0) {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                        }
                        finishLoad();
                    }
                });
    }

    private void finishLoad() {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
