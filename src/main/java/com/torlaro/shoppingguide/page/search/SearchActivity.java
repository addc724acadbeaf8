/*
 * Searches goods by keyword. The box is prefilled from the "search_word" extra, and each tap on
 * the search button requests goodsList page 1 for the trimmed keyword and hands the result to the
 * GoodsListAdapter attached in initView. Only page 1 is ever requested here; there is no scroll
 * paging.
 */
package com.torlaro.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torlaro.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索：按关键词查商品
 */
public class SearchActivity extends BaseActivity {

    private EditText edtSearchWord;
    private GoodsListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        edtSearchWord = findViewById(R.id.edt_search_word);
        // intent is inherited from BaseActivity; without the extra, setText gets null and the box
        // starts empty.
        edtSearchWord.setText(intent.getStringExtra("search_word"));
        findViewById(R.id.btn_search).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_search_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any search, so results only need showPage.
        adapter = new GoodsListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        String keyword = edtSearchWord.getText().toString().trim();
        // A blank or all-space keyword stops with a toast and no request.
        if (keyword.isEmpty()) {
            ToastUtil.show("请输入搜索关键词");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // The same goodsList call as the category lists, with keyword in place of nine_id.
        params.put("page", "1");
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, this)),
                new ApiObserver(this) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // Page number 1 is passed on every search, the same page sent in the
                        // request.
                        adapter.showPage(result.getData().getAsJsonObject(), 1);
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        ToastUtil.show("搜索失败，请重试");
                    }
                });
    }
}
