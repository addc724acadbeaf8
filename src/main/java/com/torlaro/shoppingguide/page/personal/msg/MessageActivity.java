/*
 * Lists messages: loadData requests messageList with no extra parameters and shows each entry's
 * "title" on the first line and "content" on the second of a two-line list item. A failure only
 * shows a toast and leaves the list as it was.
 */
package com.torlaro.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;
import com.torlaro.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {

    private ListView listMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        listMessage = findViewById(R.id.list_message);
    }

    @Override
    protected void loadData() {
        ApiClient.request(ApiClient.service().messageList(ParamAssemble.getJsonRequestBody(new HashMap<String, String>(), this)),
                new ApiObserver(this) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // Each message is parsed as a string map; keys other than title and
                        // content are ignored by the adapter.
                        List<Map<String, String>> messages = GsonHolder.getGson().fromJson(result.getData(),
                                new TypeToken<List<Map<String, String>>>() { }.getType());
                        // A new adapter is set for each response, so a reload replaces the list
                        // rather than appending.
                        listMessage.setAdapter(new SimpleAdapter(MessageActivity.this, messages,
                                android.R.layout.simple_list_item_2, new String[]{"title", "content"},
                                new int[]{android.R.id.text1, android.R.id.text2}));
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        ToastUtil.show("消息加载失败，请重试");
                    }
                });
    }

    /**
     * initView wires no clicks to this listener, so it has nothing to handle.
     */
    @Override
    public void onClick(View v) {
    }
}
