/*
 * Presenter for a brand's goods page. init wires a one-row brand image list, the goods list layout
 * and the error reload button; loadData fetches page 1 of the brand's goods into one shared
 * GoodsListAdapter. That adapter is attached only after the first successful load. Both outcomes
 * stop the swipe refresh indicator; a failure shows the error layout, which the next loadData
 * hides again.
 */
package com.torlaro.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.brand.BrandCategoryListView;
import com.torlaro.shoppingguide.page.brand.adapter.vh.BrandBacVH;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.Map;

public class CategoryListPresenterImpl implements CategoryListPresenter {

    private final BrandCategoryListView view;
    /**
     * One adapter kept across reloads, so each load updates the same list.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public CategoryListPresenterImpl(BrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // 品牌图
        view.getBrandImageRecycler().setLayoutManager(new LinearLayoutManager(view.getAttachedActivity()));
        view.getBrandImageRecycler().setAdapter(new RecyclerView.Adapter<BrandBacVH>() {
            @Override
            public BrandBacVH onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_bac, parent, false);
                return new BrandBacVH(itemView, view.getAttachedActivity());
            }

            @Override
            public void onBindViewHolder(BrandBacVH holder, int position) {
                holder.loadImage(view.getPageUrl());
            }

            @Override
            public int getItemCount() {
                // Always exactly one row, which shows the page image.
                return 1;
            }
        });
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getAttachedActivity()));
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }

    /**
     * @param type 70004 首次加载，70001 下拉刷新
     */
    @Override
    public void loadData(int type) {
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // Concatenation turns the int id into text; for example, 12 becomes "12".
        params.put("brand_id", "" + view.getPageId());
        // Only the first page is ever requested here.
        params.put("page", "1");
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, view.getAttachedActivity())),
                new ApiObserver(view.getAttachedActivity()) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        adapter.showPage(result.getData().getAsJsonObject(), 1);
                        // Attaching on first success means the list has no adapter before data
                        // arrives; later loads reuse the attached one.
                        if (view.getRecyclerView().getAdapter() == null) {
                            view.getRecyclerView().setAdapter(adapter);
                        }
                        // Stops the refresh spinner whether or not the load came from a pull.
                        view.getSwipeLayout().setRefreshing(false);
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        // Rows already shown are left as they are; only the error layout appears.
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        view.getSwipeLayout().setRefreshing(false);
                    }
                });
    }
}
