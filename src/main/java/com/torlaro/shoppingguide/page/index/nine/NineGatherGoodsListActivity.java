/*
 * Shows a goods list screen. It reads a title and a tag from the starting intent and shows the
 * title in its bar. Loading, refresh, the floating buttons and error handling are left to a
 * NineGatherPresenter, which reaches the views through the NineGatherView getters. initPresenter
 * must create the presenter before loadData or onRefresh call it. The back area closes the screen
 * through onClick.
 */
package com.torlaro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.torlaro.shoppingguide.page.index.nine.presenter.NineGatherPresenterImpl;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;
import com.torlaro.shoppingguide.util.net.NetSettingUtil;
import com.torlaro.shoppingguide.util.statusbar.StatusBarTintUtil;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener,
        NineGatherView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Created in initPresenter. loadData and onRefresh depend on it being set.
     */
    private NineGatherPresenter presenter;

    /**
     * Default title, which initView replaces with the intent_title extra.
     */
    private String title = "Title";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Only the first load, when the list has no adapter yet, initialises the presenter and
        // requests code 70002. An existing adapter means data is already shown, so nothing is
        // reloaded.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.loadData(70002);
        }
    }

    @Override
    protected void initTag() {
        // The tag extra is prefixed with an underscore, so "abc" gives "_abc". A missing extra
        // gives "_null" through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Back clicks go to this activity's onClick, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);

        setNetSettingClick();

        StatusBarTintUtil.setStatusBarTint(this, ll_title_bar, true);
    }

    /**
     * Returns itself so the presenter can use this screen as an Activity through NineGatherView.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() { return relativeFloatBtn; }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001 instead of the 70002 used for the first load,
        // and does not run presenter.init again.
        presenter.loadData(70001);
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new NineGatherPresenterImpl(this);
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {
        // Only the back area is handled here. Other ids fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置网络设置点击事件
     */
    public void setNetSettingClick() {
        // The go-to-settings text in the error panel opens network settings through
        // NetSettingUtil, with this activity as context.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }


}
