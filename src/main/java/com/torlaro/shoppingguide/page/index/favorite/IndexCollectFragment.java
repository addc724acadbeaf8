/*
 * Fragment page that shows the user's favourites list inside the index screen and acts as the
 * CollectView for a CollectPresenterImpl. inflateView builds the root from fragment_index_collect
 * and pads its top bar. onCreateView then lets ButterKnife fill the annotated widget fields. The
 * presenter gets to every widget only through the getter methods, so it drives the list, selection
 * checkboxes, loading, error and not-logged-in panels. initPresenter must run before initData,
 * onResume, onVisible or onRefresh, because each of those calls the presenter. Loads are requested
 * on init, on resume while visible, when the page becomes visible and on pull-to-refresh. The
 * first visible showing also checks login once and opens the login screen if needed.
 */
package com.torlaro.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.favorite.CollectView;
import com.torlaro.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.torlaro.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.torlaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torlaro.shoppingguide.util.common.DensityUtil;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.util.common.LoginChecker;
import com.torlaro.shoppingguide.util.stats.PageStats;

import io.reactivex.disposables.CompositeDisposable;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * Puts the caller's tag in the arguments Bundle under "tag" so it is kept when the framework
     * recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;

    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    /**
     * Bound to swipe_target, the content id SwipeToLoadLayout requires.
     */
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

    /**
     * Not bound by ButterKnife; inflateView fetches it directly from rootView to set its
     * status-bar padding.
     */
    private LinearLayout topBase;

    /*未登录*/
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;


    /**
     * Runs the login check only on the first call. Both branches set loginChecked to true, so a
     * user who is sent to UserLoginActivity and comes back without logging in is not redirected
     * again by this fragment instance. getActivity() must be non-null here; onVisible calls this
     * only when isVisibleToUser is set.
     */
    private void checkLogin() {
        if (!loginChecked) {
            boolean isLogin = LoginChecker.isLoggedIn(getContext());
            if (!isLogin) {
                /*未登录，跳转登录页*/
                Intent it = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(it);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Starts false per instance and is only ever set to true in the shown code, making checkLogin
     * a one-shot per fragment.
     */
    private boolean loginChecked = false;

    /**
     * initData replaces this with an empty string before first showing it, so the initial value
     * never reaches the title view.
     */
    private String title = "Title";


    /**
     * One of the CollectView getters. Each returns the bound field as is, giving the presenter the
     * live widget, or null outside the bind/unbind window.
     */
    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }


    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    /**
     * Reloads with 70001 on every resume while the fragment is visible to the user, for example
     * returning from the login screen. onVisible issues the same request when visibility changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            presenter.loadData(70001);
        }

        LogUtil.log("IndexPersonalFragment-onResume->");
    }


    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }


    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }


    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }


    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    private CollectPresenter presenter;

    /**
     * Sets isPrepared, hooks pull-to-refresh to onRefresh, blanks the title and then calls
     * presenter.init before the first loadData. Init must precede loading, and the presenter must
     * already exist from initPresenter.
     */
    @Override
    protected void initData() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "";
        tvGoodsListTitle.setText(title);

        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }


    /**
     * The presenter receives this fragment as its CollectView, so it reads widgets through the
     * getters below.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isLoaded && isPrepared) {
            try {


                isLoaded = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    protected CompositeDisposable disposables;


    /**
     * Creates a fresh CompositeDisposable on every inflate, replacing any earlier one held in
     * disposables.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        disposables = new CompositeDisposable();

        topBase = rootView.findViewById(R.id.index_collect_top_base);

        // Pushes the top bar down by the status bar height, e.g. 24 px of padding if that is the
        // reported height, so its content is not drawn under the status bar.
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);

    }

    /**
     * On becoming visible, requests a load, runs the one-time login check and records a page view
     * with PageStats. Every step is skipped unless isVisibleToUser is set.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            presenter.loadData(70001);
            LogUtil.log("IndexPersonalFragment-onVisible->");
            /*登陆检测*/
            checkLogin();
            PageStats.trackPage(getContext(), "");
        }

    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.log("IndexPersonalFragment-onInvisible->");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Triggered by the SwipeToLoadLayout listener registered in initData; uses the same request
     * code as onResume and onVisible.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * Fragment.getActivity(), so it is null while the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }
}
