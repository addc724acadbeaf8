/*
 * Runs the personal center screen. initPage wires the tool grid and the click targets;
 * refreshUserState shows or hides the logged-in sections and, when logged in, loads user info to
 * fill phone, sign-in days, points, monthly estimates and the tool list. The has_sign flag from
 * that response is saved through PointConfigHelper and read back by refreshPageConfig, which picks
 * between the signed and not-signed reminders. initPage must run before the other methods, because
 * it sets context and toolsAdapter.
 */
package com.torlaro.shoppingguide.page.index.personal.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.config.PointConfigHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PointInfoBean;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.brand.BrandActivity;
import com.torlaro.shoppingguide.page.index.IndexActivity;
import com.torlaro.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.torlaro.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.torlaro.shoppingguide.page.personal.msg.MessageActivity;
import com.torlaro.shoppingguide.page.point.SignInActivity;
import com.torlaro.shoppingguide.util.common.LoginChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人中心：登录状态、签到、积分与预估收入（user/info），工具宫格
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter, View.OnClickListener, AdapterView.OnItemClickListener {

    private final IndexPersonalCenterView view;
    /**
     * Null until initPage; every other method uses it.
     */
    private Context context;
    /**
     * Backing list of toolsAdapter; it is refilled in place and never reassigned, so the adapter
     * keeps seeing it.
     */
    private final List<Map<String, String>> tools = new ArrayList<>();
    private SimpleAdapter toolsAdapter;

    public PersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void initPage() {
        context = view.getActivity();
        // Each map's "icon" value goes to the image view and its "title" value to the text view.
        toolsAdapter = new SimpleAdapter(context, tools, R.layout.item_personal_tool, new String[]{"icon", "title"},
                new int[]{R.id.img_personal_tool_icon, R.id.tv_personal_tool_title}) {
            @Override
            public void setViewImage(ImageView v, String value) {
                ImageLoadHelper.loadImage(value, v, 0);
            }
        };
        view.getToolsGrid().setAdapter(toolsAdapter);
        view.getToolsGrid().setOnItemClickListener(this);
        view.getLoginRegisterText().setOnClickListener(this);
        view.getSignInBase().setOnClickListener(this);
        view.getCollectBase().setOnClickListener(this);
    }

    @Override
    public void refreshUserState() {
        boolean isLogin = LoginChecker.isLoggedIn(context);
        int visibility = isLogin ? View.VISIBLE : View.GONE;
        view.getSignBase().setVisibility(visibility);
        view.getPointInfoBase().setVisibility(visibility);
        view.getToolsBase().setVisibility(visibility);
        // Logged out: the text invites login and the skeleton placeholder is dropped without any
        // request.
        if (!isLogin) {
            view.getLoginRegisterText().setText(R.string.personal_login_register);
            view.getSkeletonRoot().setVisibility(View.GONE);
            return;
        }
        ApiClient.request(ApiClient.service().userInfo(ParamAssemble.getJsonRequestBody(null, context)), new ApiObserver(context) {
            @Override
            public void onSuccess(BaseResult<JsonElement> result) {
                JsonObject data = result.getData().getAsJsonObject();
                view.getLoginRegisterText().setText(data.get("phone").getAsString());
                view.getSignRemindText().setText(context.getString(R.string.personal_sign_days, data.get("sign_days").getAsInt()));
                view.getPointNumText().setText(context.getString(R.string.personal_points, data.get("points").getAsString()));
                view.getEstimateThisMonth().setText(context.getString(R.string.personal_estimate_this_month, data.get("month_estimate").getAsString()));
                view.getEstimateLastMonth().setText(context.getString(R.string.personal_estimate_last_month, data.get("last_month_estimate").getAsString()));
                // Only has_sign is changed in the stored point info; the other stored values are
                // written back as read.
                PointInfoBean pointInfo = PointConfigHelper.getPointInfo(context);
                pointInfo.setHasSign(data.get("has_sign").getAsInt());
                PointConfigHelper.savePointInfo(context, pointInfo);
                // Must follow savePointInfo, because refreshPageConfig reads the flag back from
                // PointConfigHelper rather than from data.
                refreshPageConfig();
                List<Map<String, String>> list = GsonHolder.getGson().fromJson(data.get("tools"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // Clear then addAll keeps the adapter's list instance before notifyDataSetChanged.
                tools.clear();
                tools.addAll(list);
                toolsAdapter.notifyDataSetChanged();
                view.getSkeletonRoot().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(BaseResult<JsonElement> result) {
                // Only the skeleton is hidden on failure; texts and tools keep their previous
                // values.
                view.getSkeletonRoot().setVisibility(View.GONE);
            }
        });
    }

    /*签到状态：取自 PointConfigHelper 保存的积分开关*/
    @Override
    public void refreshPageConfig() {
        // Only the value 1 counts as signed; 0 or any other value shows the not-signed reminder.
        boolean hasSign = PointConfigHelper.getPointInfo(context).getHasSign() == 1;
        view.getSignRemindText().setVisibility(hasSign ? View.VISIBLE : View.GONE);
        view.getNotSignRemindBase().setVisibility(hasSign ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_personal_login_register:
                // Once logged in the text shows the phone number and tapping it does nothing.
                if (!LoginChecker.isLoggedIn(context)) {
                    context.startActivity(new Intent(context, UserLoginActivity.class));
                }
                break;
            case R.id.linear_personal_sign_in:
                context.startActivity(new Intent(context, SignInActivity.class));
                break;
            case R.id.linear_to_collect:
                ((IndexActivity) view.getActivity()).switchTab(3);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // position indexes tools directly, the same order the adapter shows.
        Map<String, String> tool = tools.get(position);
        Intent intent = new Intent();
        // String.valueOf turns a missing "type" into the text "null", which falls to default
        // instead of failing in the switch.
        switch (String.valueOf(tool.get("type"))) {
            case "message":
                intent.setClass(context, MessageActivity.class);
                break;
            case "sign":
                intent.setClass(context, SignInActivity.class);
                break;
            case "brand":
                intent.setClass(context, BrandActivity.class).putExtra("intent_title", tool.get("title"));
                break;
            case "nine":
                intent.setClass(context, NineGatherGoodsListActivity.class).putExtra("intent_title", tool.get("title"));
                break;
            default:
                // 未知类型：没有可打开的页面
                return;
        }
        context.startActivity(intent);
    }
}
