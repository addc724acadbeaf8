/*
 * Hosts an index page with a swipe-to-refresh container, a collapsing app bar, a tab indicator and
 * a view pager, and leaves all loading to an IndexNinePresenter, which reaches the views through
 * the IndexNineView getters. inflateView must run first, because initData uses the static layouts
 * it stores. initData then adds the tab indicator, picks up the floating buttons, allows refresh
 * only while the app bar is fully expanded, and triggers lazyLoad. The presenter and several views
 * are held in static fields, and static getters expose some of them. onDestroyView clears them
 * all.
 */
package com.torlaro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torlaro.shoppingguide.util.common.DensityUtil;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.torlaro.shoppingguide.util.net.NetSettingUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;
import com.lordatix.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment
        extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * The field is static, so onNewIntent and onRefresh share the instance created in
     * initPresenter. It is null after onDestroyView.
     */
    private static IndexNinePresenter presenter;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * These are set in inflateView and cleared in onDestroyView. initData and the offset listener
     * rely on them being non-null in between.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    // AppBarLayout 的垂直偏移，>= 0 时位于顶部
    public static int verticalOffset = 0;
    /**
     * initData finds these in rootView and the static getters below expose some of them. They are
     * null before initData and after onDestroyView.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout toTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    /**
     * onNewIntent takes this url from a push intent and passes it to the presenter. pendingJump
     * marks it as not yet handled.
     */
    private String jumpUrl = "";
    private boolean pendingJump = false;
    private LinearLayout topBaseLayout;
    private CustomTabLayout tabLayout;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code. The event argument is
     * not read.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }


    /**
     * 获取当前Fragment实例并传递tag以便标识
     *
     * @param tag 区分当前
     * @return 当前Fragment实例
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle under the key "tag", which the framework keeps
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean)
                intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        // A jump happens only when both the INTENT_FROM_TYPE extra and the intentBean extra are
        // present; any other intent is only logged. The flag is set, the presenter is asked to
        // open the url, and the flag is cleared right after.
        if (intentFromType != null && intentDataBean != null) {
            jumpUrl = intentDataBean.getUrl();
            pendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (pendingJump) {
                presenter.jumpPage(jumpUrl);
                pendingJump = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The indicator layout is inflated with attachToRoot false and then added explicitly.
        // After that, the CustomTabLayout inside it can be found by id.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f,14f);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled. The app bar listener below turns it on when the bar is fully
        // expanded.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // pull-to-refresh is allowed only at the top. An offset of 0 enables it and an offset of
        // -120 disables it. The latest offset is also kept in the static verticalOffset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // lazyLoad loads only once both isPrepared and isVisibleToUser are true, so the flag is
        // set before it is called here.
        isPrepared = true;
        lazyLoad();
        setNetSettingClick();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onClick(View v) {
    }

    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void lazyLoad() {
        // Loads only while the fragment is visible and prepared, and only if the view pager has no
        // adapter yet, so later visibility changes do not reload a page that already has content.
        // Exceptions from the presenter are caught and dropped here.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);

        // Top padding equal to the status bar height keeps the top area below the status bar.
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);

        // These three are stored in static fields here because initData, which runs later, reads
        // them.
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page view through PageStats each time the fragment becomes visible.
        PageStats.trackPage(getContext(), "");
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the seven @Bind fields. The statics below are cleared separately
        // because the view binder does not touch them.
        ButterKnife.unbind(this);
        // 静态的控件与 presenter 随视图释放，不再留住 Activity
        presenter = null;
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = toTopLayout = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes to the presenter. It can start only while the app bar listener has
        // refresh enabled.
        presenter.refresh();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }


}
