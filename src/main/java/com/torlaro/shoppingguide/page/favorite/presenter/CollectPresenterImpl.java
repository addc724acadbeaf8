/*
 * Drives the favorites page. It shows either a login prompt or the collected goods, and offers an
 * edit mode for selecting and deleting items. init must run before loadData because it sets the
 * context and adapter that later calls use. loadData checks login before anything else. goodsList
 * is the one list shared with the adapter; it is refilled in place on each load and scanned by
 * select and deleteSelected.
 */
package com.torlaro.shoppingguide.page.favorite.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.favorite.CollectView;
import com.torlaro.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.torlaro.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.torlaro.shoppingguide.ui.widget.toast.ToastUtil;
import com.torlaro.shoppingguide.util.common.LoginChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏：70002 显示加载中（首次），70001 加载列表
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {

    private final CollectView view;
    private Context context;
    /**
     * Owned here and handed to the adapter. It must be cleared and refilled rather than replaced,
     * or the adapter would keep showing the old list.
     */
    private final List<CollectGoodsBean> goodsList = new ArrayList<>();
    private CollectGoodsAdapter adapter;
    /**
     * Edit-mode flag, toggled by the manage button and off at start.
     */
    private boolean isEdit = false;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The host activity is kept as the context for intents, login checks, requests and
        // strings.
        context = view.getHostActivity();
        adapter = new CollectGoodsAdapter(goodsList);
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(context));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The login button lives inside the not-logged-in layout, so it is looked up there by id.
        view.getLinearNotLogin().findViewById(R.id.btn_to_login).setOnClickListener(this);
        view.getLinearCollectManage().setOnClickListener(this);
        view.getLinearAllCbx().setOnClickListener(this);
        view.getLinearInvalidCbx().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every button and dispatches on the view id.
        switch (v.getId()) {
            case R.id.btn_to_login:
                context.startActivity(new Intent(context, UserLoginActivity.class));
                break;
            case R.id.linear_collect_manage:
                setEdit(!isEdit);
                break;
            case R.id.linear_all_cbx:
                select(view.getCheckboxCollectAll(), false);
                break;
            case R.id.linear_invalid_cbx:
                select(view.getCheckboxCollectInvalid(), true);
                break;
            case R.id.linear_collect_delete:
                deleteSelected();
                break;
            case R.id.btn_net_error_reload:
                // A retry fetches the list directly rather than first showing the loading layout.
                loadData(70001);
                break;
        }
    }

    @Override
    public void loadData(int type) {
        boolean isLogin = LoginChecker.isLoggedIn(context);
        // Visibility is set before the early return, so a logged-out user sees the prompt and no
        // manage button.
        view.getLinearNotLogin().setVisibility(isLogin ? View.GONE : View.VISIBLE);
        view.getLinearCollectManage().setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (!isLogin) {
            return;
        }
        // This branch sends no request, so the loading layout stays until a later loadData call
        // with another type finishes.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
            return;
        }
        // Null params, so the body carries no collect-specific fields.
        ApiClient.request(ApiClient.service().collectList(ParamAssemble.getJsonRequestBody(null, context)), new ApiObserver(context) {
            @Override
            public void onSuccess(BaseResult<JsonElement> result) {
                // Expects data to be an object holding list, total and invalid_total.
                JsonObject data = result.getData().getAsJsonObject();
                List<CollectGoodsBean> list = GsonHolder.getGson().fromJson(data.get("list"), new TypeToken<List<CollectGoodsBean>>() {
                }.getType());
                // Cleared and refilled in place so the adapter, which holds this same list, sees
                // the new items.
                goodsList.clear();
                goodsList.addAll(list);
                adapter.notifyDataSetChanged();
                // The counts come from the server's totals, not from the size of goodsList.
                view.getTvCollectAllNum().setText(data.get("total").getAsString());
                view.getTvCollectInvalidNum().setText(data.get("invalid_total").getAsString());
                // Freshly parsed beans are all unchecked, so both select-all boxes are reset to
                // match them.
                view.getCheckboxCollectAll().setChecked(false);
                view.getCheckboxCollectInvalid().setChecked(false);
                showResult(false);
            }

            @Override
            public void onFailure(BaseResult<JsonElement> result) {
                showResult(true);
            }
        });
    }

    /**
     * Shared end state of a load: loading hidden, refresh spinner stopped, error layout shown only
     * on failure.
     */
    private void showResult(boolean isError) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(isError ? View.VISIBLE : View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * Shows or hides the selectors and delete bar together and tells the adapter, so the toolbar
     * and the list stay in the same mode.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        int visibility = edit ? View.VISIBLE : View.GONE;
        // The label reads done while editing and manage otherwise.
        view.getTvCollectManage().setText(edit ? R.string.collect_done : R.string.collect_manage);
        view.getLinearAllCbx().setVisibility(visibility);
        view.getLinearInvalidCbx().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        adapter.setEdit(edit);
    }

    /*全部或失效商品全选/取消*/
    private void select(CheckBox checkBox, boolean invalidOnly) {
        // The click arrives on the enclosing layout, so the box is flipped here and its new state
        // is then copied to the items.
        checkBox.setChecked(!checkBox.isChecked());
        for (CollectGoodsBean bean : goodsList) {
            // With invalidOnly set, only items whose invalid is 1 change and valid items keep
            // their state. For example, with items flagged 1, 0, 1 and the box turning on, the
            // first and third become checked.
            if (!invalidOnly || bean.getInvalid() == 1) {
                bean.setChecked(checkBox.isChecked());
            }
        }
        // A full refresh, since any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {
        // Gathers the collect ids, not the goods ids, of the checked items.
        List<String> ids = new ArrayList<>();
        for (CollectGoodsBean bean : goodsList) {
            if (bean.isChecked()) {
                ids.add(bean.getCollect_id());
            }
        }
        Map<String, String> params = new HashMap<>();
        // Ids are comma-joined, so "5" and "9" become "5,9". With nothing checked, the request is
        // sent with an empty string.
        params.put("ids", TextUtils.join(",", ids));
        ApiClient.request(ApiClient.service().collectDelete(ParamAssemble.getJsonRequestBody(params, context)), new ApiObserver(context) {
            @Override
            public void onSuccess(BaseResult<JsonElement> result) {
                // On success the list is reloaded from the server, which also resets the
                // checkboxes and the checked flags.
                loadData(70001);
            }

            @Override
            public void onFailure(BaseResult<JsonElement> result) {
                // On failure the selection is left as it was, so the user can try again.
                ToastUtil.show(context.getString(R.string.collect_delete_failed));
            }
        });
    }
}
