/*
 * Shows the goods of one rush-buy round in a pull-to-refresh list, driven by DdqListPresenterImpl
 * through the IndexDdqListView getters. The round object and its page index arrive as arguments
 * from newInstance and are unpacked in inflateView. initData sets up the recycler, marks the page
 * prepared and calls lazyLoad, which starts loading with code 70004 or, once the list has an
 * adapter, only reports the last visible position. Floating buttons, coordinator and app bar are
 * borrowed from IndexDdqNewFragment's static fields. A touch listener expands a collapsed app bar
 * before pull-to-refresh is allowed, and a refresh calls loadData with 70001.
 */
package com.torlaro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.model.RushBuyRoundBean;
import com.torlaro.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.torlaro.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;
import com.torlaro.shoppingguide.ui.fragment.base.BaseFragment;
import com.torlaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;
import com.torlaro.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 抢购中单个列表页面
 */

public class IndexDdqNewListFragment extends BaseFragment
        implements
        OnRefreshListener,
        OnItemClickListener,
        IndexDdqListView
{
    /**
     * Static flag set to 1 by onResume and 0 by onPause; it is shared by every instance, so it
     * reflects whichever instance's lifecycle call ran last.
     */
    public static int resumedFlag = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private DdqListPresenter presenter;

    /**
     * Raw screen coordinates of the previous touch event, used to compute the per-move drag delta.
     */
    int lastX = 0;
    int lastY = 0;

    // 布局管理器
    private LinearLayoutManager layoutManager;

    // 列表对象
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    /**
     * Round label and zero-based position in the pager, copied from the arguments and reported to
     * PageStats on each visit.
     */
    private String roundShow;
    private int pageIndex, pageOffset = 0;

    /**
     * Packs the round under "page_obj", which requires RushBuyRoundBean to be Serializable, and
     * the index under "page_index"; inflateView and onVisible read these same keys.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound, int pageIndex)
    {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", rushBuyRound);
        args.putInt("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumedFlag = 1;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        resumedFlag = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onItemClick(int position)
    {

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void onLazyLoad()
    {
        super.onLazyLoad();
        if (isVisibleToUser && rushBuyRound.getRound_show() != null)
        {

        }
    }

    /**
     * Acts only when visible and prepared. On the first visit there is no adapter yet, so,
     * provided an activity is attached, the presenter is initialised and asked to load with code
     * 70004. On later visits the list is kept and only the position is updated.
     */
    @Override
    protected void lazyLoad()
    {
        if (isVisibleToUser && isPrepared)
        {
            // Position 1 is reported on every pass; on a revisit it is then overwritten by the
            // real last visible position, e.g. 8 when items up to index 8 are on screen.
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null)
            {
                // 加载数据
                if (activity != null)
                {
                    presenter.initData();
                    presenter.loadData(70004);
                }
            }
            else
            {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter()
    {
        presenter = new DdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList()
    {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound()
    {
        return rushBuyRound;
    }

    /**
     * This page supplies no title, source or key; each of these three getters returns null.
     */
    @Override
    public String getPageTitle()
    {
        return null;
    }

    @Override
    public String getPageSource()
    {
        return null;
    }

    @Override
    public String getPageKey()
    {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout()
    {
        return relativeEmptyBase;
    }


    /**
     * These five getters hand out views held in IndexDdqNewFragment's static fields, so they
     * return null whenever that fragment has no view, before its inflateView or after its
     * onDestroyView.
     */
    @Override
    public RelativeLayout getFloatBtnLayout()
    {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }


    @Override
    public LinearLayout getFloatNumLayout()
    {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatTopLayout()
    {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getRootCoordinator()
    {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout()
    {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout()
    {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton()
    {
        return btnErrorReload;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    /**
     * Unpacks the arguments set by newInstance, so getArguments() must be non-null and must carry
     * "page_obj"; roundShow is read from the bean straight away.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);

        rushBuyRound = (RushBuyRoundBean) getArguments()
                .getSerializable("page_obj");

        roundShow = rushBuyRound.getRound_show();
        pageIndex = getArguments()
                .getInt("page_index");
    }

    /**
     * Configures the vertical list, with a SpaceItemDecoration given the values 10018 and 15, then
     * marks the page prepared and calls lazyLoad before the listeners are attached. The layout
     * manager is created first because lazyLoad may read it.
     */
    @Override
    protected void initData()
    {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10018, 15));
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Watches raw drags on the refresh layout without consuming them.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        lastX = currentX;
                        lastY = currentY;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Delta from the previous event: lastY 300 and currentY 312 give offsetY
                        // 12, a downward drag. lastX and lastY then advance, so the next move
                        // measures only its own step.
                        int offsetX = currentX - lastX;
                        int offsetY = currentY - lastY;

                        lastX = currentX;
                        lastY = currentY;

                        // Only downward drags change the refresh state; upward moves leave the
                        // last setting in place.
                        if (offsetY > 0)
                        {
                            // 下拉时若 AppBar 未完全展开，先展开 AppBar 并禁止下拉刷新
                            if (IndexDdqNewFragment.scrollOffset < 0)
                            {
                                // Uses the host's static app bar, so the host view must be alive.
                                // The expand moves scrollOffset back toward 0 through the host's
                                // listener, after which a further downward drag re-enables
                                // refresh.
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            }
                            else
                            {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);

                        break;

                    default:
                        break;
                }

                // Returning false lets the refresh layout and the list keep handling the gesture.
                return false;
            }
        });
    }

    /**
     * When visible, reloads the round from the arguments if the field is null, then reports the
     * round label and the one-based page number, e.g. pageIndex 2 is sent as "3"; concatenating
     * with "" turns a null label into the text "null".
     */
    @Override
    protected void onVisible()
    {
        super.onVisible();

        if (isVisibleToUser)
        {
            // 相关统计
            if (rushBuyRound == null)
            {
                rushBuyRound = (RushBuyRoundBean) getArguments()
                        .getSerializable("page_obj");
                roundShow = rushBuyRound.getRound_show();
                pageIndex = getArguments()
                        .getInt("page_index");
            }

            PageStats.trackPage(getContext(), "" + roundShow);
            PageStats.trackPageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh reloads through the presenter with code 70001.
     */
    @Override
    public void onRefresh()
    {
        presenter.loadData(70001);
    }

}
