/*
 * Shows the goods of one home-page category in a two-column grid with pull-to-refresh. newInstance
 * packs the name, id, index and stat source into arguments, and initData reads them back, builds
 * the stat route and sets up the grid. initData then marks the fragment prepared and calls
 * lazyLoad, which on the first run has the presenter build the list and load goods. The fragment
 * acts as the presenter's CategoryView, handing over its views and values through getters, some of
 * which come from IndexHomeNewFragment. Each time the page becomes visible it reports page
 * statistics, and a pull-to-refresh asks the presenter to reload.
 */
package com.torlaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.torlaro.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.torlaro.shoppingguide.ui.fragment.base.BaseFragment;
import com.torlaro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.util.net.NetSettingUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;
import com.torlaro.shoppingguide.util.stats.track.event.StatUtil;
import com.torlaro.shoppingguide.util.recycler.SpaceItemDecoration;

public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.content_layout)
    FrameLayout contentLayout;
    /**
     * Created in initPresenter, and lazyLoad and onRefresh call it without a null check, so
     * initPresenter must run before either of them.
     */
    private CategoryPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Stays "" unless the page_id argument is non-empty.
     */
    private String categoryId = "";
    private String categoryName = "";
    private int pageIndex = 1;
    private String fromStat = "";
    private String statUrl = "";

    /**
     * The "" + concatenations turn the int id into text and a null title into the literal text
     * "null", so initData's empty check only skips an empty title.
     */
    public static HomeCategoryNewFragment newInstance(String titleName, int title_id, int page_index, String fromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + titleName);
        args.putString("page_id", "" + title_id);
        args.putInt("page_index", page_index);
        args.putString("page_from_stat", fromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Runs only once the view exists and initData has set isPrepared. A null adapter means this is
     * the first load, so the list, its listeners and the first data request are set up.
     */
    @Override
    protected void lazyLoad() {
        if (isViewCreated && isPrepared) {
            // Position 1 is kept on a first load and replaced by the last visible item when the
            // list already exists.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initListeners();
                presenter.loadGoodsData(70002);
            } else {
                // Returning to an already filled list reloads nothing and only tells the presenter
                // where the user has scrolled to.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getStatUrl() {
        return statUrl;
    }

    /**
     * These floating and snap-line views come from static getters on IndexHomeNewFragment rather
     * than from this fragment's own layout.
     */
    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getFloatAdView() {
        return IndexHomeNewFragment.getFloatAdView();
    }

    @Override
    public RelativeLayout getFloatButton() {
        return IndexHomeNewFragment.getFloatButton();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeNewFragment.getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeNewFragment.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Only the go-to-settings text gets a listener here. The reload button is exposed through
     * getBtnErrorReload for other code to wire.
     */
    public void bindErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    /**
     * Reads the arguments written by newInstance, then configures the list. The order matters: the
     * layout manager must exist before lazyLoad, because lazyLoad can read it.
     */
    @Override
    protected void initData() {
        String pageIdString = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageIdString)) {
            categoryId = pageIdString;
        }
        String nameString = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(nameString)) {
            categoryName = nameString;
        }
        // Defaults to 1 when the argument is absent, although newInstance always writes one.
        pageIndex = getArguments().getInt("page_index", 1);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);
        fromStat = getArguments().getString("page_from_stat", "");
        // The route uses the index plus one, so page_index 0 gives "1" and page_index 3 gives "4".
        statUrl = StatUtil.buildEventRoute(false, fromStat, "" + (pageIndex + 1));
        recyclerGoodsList.setHasFixedSize(true);

        // Two columns, and the presenter can reach this grid through getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(itemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set just before lazyLoad so that its guard passes on this first call.
        isPrepared = true;
        lazyLoad();
        // Runs last, after the views are bound, because it needs tvNetErrorGoNetSetting.
        bindErrorClick();

    }

    @Override
    protected void onVisible() {
        // Runs on every visibility change, so the statistics below are recorded again each time
        // the user returns to this page.
        super.onVisible();
        /*
         * 统计页面
         */
        if (categoryId == null) {
            // Reached only when categoryId is null. It re-reads every argument directly, without
            // initData's empty checks, and rebuilds statUrl the same way.
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            fromStat = getArguments().getString("page_from_stat", "");
            statUrl = StatUtil.buildEventRoute(false, fromStat, "" + (pageIndex + 1));
        }
        // The click event carries the index plus one, like statUrl, while trackPageDetail below
        // passes the raw pageIndex.
        StatUtil.onEvent(getHostActivity().getApplicationContext(), "click", "" + (pageIndex + 1), fromStat, "normal", null);
        PageStats.trackPage(getActivity(), categoryName);
        PageStats.trackPageDetail(getActivity(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh uses code 70001, while the first load in lazyLoad uses 70002, so the
     * presenter receives a different code for each path.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoodsData(70001);
    }
}
