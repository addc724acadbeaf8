/*
 * Shows one brand category page: a background image, a brand image strip, a pull-to-refresh list
 * and a network-error panel. newInstance packs the page settings into arguments. initData reads
 * them, loads the background with Glide, marks the view as created and tries a first load.
 * lazyLoad asks CategoryListPresenterImpl for data only when the page is both visible and created
 * and its list still has no adapter. Pull-to-refresh then requests a reload. The fragment passes
 * itself to the presenter as BrandCategoryListView, exposing its views and settings through
 * getters.
 */
package com.torlaro.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.brand.presenter.CategoryListPresenter;
import com.torlaro.shoppingguide.page.brand.presenter.CategoryListPresenterImpl;
import com.torlaro.shoppingguide.ui.fragment.base.BaseFragment;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.util.net.NetSettingUtil;
import com.torlaro.shoppingguide.util.stats.track.event.StatUtil;

public class BrandCategoryListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        BrandCategoryListView {

    /**
     * Static, so it is shared by every instance. Any instance's onResume sets it to 1 and any
     * instance's onPause sets it to 0, so it reflects only the latest of those calls.
     */
    public static int visibleFlag = 0;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private CategoryListPresenter presenter;

    // 网络异常
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.layout_root1)
    FrameLayout rootLayout;

    // 请求数据时需要的参数
    private int pageId;
    private String pageName;
    private String param1;
    private String param2;
    private int pageIndex;
    private String fromStat;
    private String pageUrl;

    private int loadAttempts = 0;

    /**
     * The three string values stored with putSerializable are read back with getString in
     * initData. This works because each stored value is a String; the other four values use typed
     * puts.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String param1, String param2, int index, String pageUrl, String fromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", param1);
        args.putSerializable("PAGE_STR_PARAM2", param2);
        args.putInt("page_index", index);
        args.putSerializable("page_from_stat", fromStat);
        args.putString("page_url", pageUrl);

        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound after super.onCreateView returns the view, which must contain every @Bind id or
        // binding fails.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();
    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisibleToUser);
        // Both flags must hold. isViewCreated is set in initData, so a call made before then, such
        // as a visibility change before the view exists, does nothing.
        if (isVisibleToUser && isViewCreated) {
            try {
                // An adapter being set is the only guard against loading twice. Once the list has
                // one, later calls skip the load, and refreshing goes through onRefresh instead.
                if (recyclerList.getAdapter() == null) {
                    if (activity != null) {
                        presenter.init();
                        // 70004 is the first-load code passed to the presenter, distinct from the
                        // 70001 that onRefresh passes.
                        presenter.loadData(70004);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryListPresenterImpl(this);
    }

    // ======================================== 实现View Start ========================================

    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getParam1() {
        return param1;
    }

    @Override
    public String getParam2() {
        return param2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandImageRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    // ======================================== 实现View End ========================================

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the base class's rootView field instead of returning a view. attachToRoot is false,
        // so the container only supplies layout params.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initData() {
        // Defaults apply when a key is absent: pageId becomes -1 and pageIndex becomes 1.
        pageId = getArguments().getInt("page_id", - 1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        param1 = getArguments().getString("PAGE_STR_PARAM1");
        param2 = getArguments().getString("PAGE_STR_PARAM2");
        // The route is built from a 1-based position: pageIndex 0 gives "1", and the default
        // pageIndex 1 gives "2".
        fromStat = StatUtil.buildEventRoute(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
        pageUrl = getArguments().getString("page_url");

        // 设置背景图
        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);

        // Set before lazyLoad so the first load can run at once if the page is already visible.
        // Otherwise a later visibility callback is expected to trigger it.
        isViewCreated = true;
        lazyLoad();
        // Pull-to-refresh calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetSettingListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.log("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            // Refills five request fields from the arguments while pageName is still null, which
            // covers a visibility change before initData has run. fromStat and pageUrl are not
            // refilled here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", - 1);
                pageName = getArguments().getString("page_name");
                param1 = getArguments().getString("PAGE_STR_PARAM1");
                param2 = getArguments().getString("PAGE_STR_PARAM2");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so getters such as getRecyclerView return null until the
        // view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reuses the existing presenter with code 70001 and makes no new init call, unlike the
        // first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int position) {
    }

}
