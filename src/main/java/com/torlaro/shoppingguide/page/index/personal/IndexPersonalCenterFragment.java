/*
 * Shows the home screen's personal-center page and hands its views to a presenter that fills them.
 * inflateView inflates the layout and sizes the two top views to the height from DensityUtil, and
 * onCreateView then binds the annotated fields with ButterKnife. initData wires the settings
 * click, starts the presenter's page setup and attaches a scroll listener that fades the top bar.
 * When the page becomes visible, or resumes while visible, the presenter refreshes the user state,
 * and onVisible also reloads the page config and records a page visit. The getters expose bound
 * views through IndexPersonalCenterView.
 */
package com.torlaro.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.torlaro.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.torlaro.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.torlaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torlaro.shoppingguide.ui.widget.MyGridView;
import com.torlaro.shoppingguide.ui.widget.NotifyingScrollView;
import com.torlaro.shoppingguide.util.common.DensityUtil;
import com.torlaro.shoppingguide.util.ScrollAlphaUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * 功能：主页-个人中心
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener,
        IndexPersonalCenterView {


    /**
     * Created in initPresenter with this fragment as its view. onVisible checks it for null, but
     * initData and onResume call it directly, so initPresenter must have run first.
     */
    private PersonalCenterPresenter presenter;

    /**
     * These two views are found by id in inflateView rather than bound by ButterKnife. Both
     * receive the top height there, and only topBase has its alpha changed on scroll.
     */
    View topBase;
    View topBaseAlt;

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;

    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;

    //签到
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    //积分
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    //全部商品状态
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    //骨架
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;

    //按钮
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The view comes from the base class. ButterKnife needs that view to bind, so any code
        // that reads a bound field before this line sees null.
        View view = super.onCreateView(inflater, viewGroup, bundle);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Stores the inflated layout in rootView without attaching it to the parent, then looks up
        // the two top views by id so setTopHeight can size them.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, viewGroup, false);

        int topHeight = DensityUtil.getTopHeight();

        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseAlt = rootView.findViewById(R.id.index_personal_top_base1);
        setTopHeight(topHeight);

    }

    private void setTopHeight(int topHeight) {
        // Both views receive the same LayoutParams object, with width MATCH_PARENT and height
        // topHeight. For example, a topHeight of 75 gives each view a height of 75 pixels across
        // the full width of its parent.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = topHeight;
        topBase.setLayoutParams(linearParams);
        topBaseAlt.setLayoutParams(linearParams);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshes only when isVisibleToUser is set. The presenter reloads user state and page
        // config if it exists, and the page is tracked with an empty name either way.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.refreshUserState();
                presenter.refreshPageConfig();
            }
            PageStats.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless both isLoaded and isPrepared are already true; past that check, the
        // method only sets isLoaded.
        if (!isLoaded || !isPrepared) {
            return;
        }

        try {
            isLoaded = true;
        } catch (Exception e) {

        }
    }

    /**
     * Stores the given tag in the arguments bundle under the key "tag"; a null tag is stored as
     * null.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void initPresenter() {
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The order matters here. The click and scroll listeners use bound views,
        // presenter.initPage needs the presenter from initPresenter, and isPrepared is set before
        // lazyLoad so that its check can pass.
        linear_personal_to_setting.setOnClickListener(this);
        presenter.initPage();
        initScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // t and oldt are the new and previous vertical scroll offsets. The top view and
                // the title bar are both faded by ScrollAlphaUtil from the same pair of offsets,
                // so they change together.
                ScrollAlphaUtil.updateAlpha(getContext(), t, oldt, topBase);
                ScrollAlphaUtil.updateAlpha(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    private void openSettings() {
        // getActivity() is dereferenced directly, so this relies on the fragment being attached
        // when the settings row is clicked.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base cleanup nulls every @Bind field, so the view-interface getters
        // return null from this point on.
        ButterKnife.unbind(this);
    }

    /**
     * Static and stateless: returns false for the back key and true for any other key code. The
     * event argument is not read.
     */
    public static boolean handleBackKey(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_sign_base;
    }

    @Override
    public LinearLayout getSignInBase() {
        return linear_personal_sign_in;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getNotSignRemindBase() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoBase() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesBase() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawBase() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreBase() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public TextView getEstimateLastMonth() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public LinearLayout getGoodsStatusBase() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderBase() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectBase() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintBase() {
        return linear_to_footprint;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only the user state, not the page config that onVisible also reloads. Unlike
        // onVisible, it does not check presenter for null.
        if (isVisibleToUser) {
            presenter.refreshUserState();
        }
    }

    @Override
    public void onClick(View v) {
        // The settings row is the only view this class gives this listener, so its id is the only
        // case. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
        }
    }
}
