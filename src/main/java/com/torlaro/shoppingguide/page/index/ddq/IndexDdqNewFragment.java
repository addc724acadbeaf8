/*
 * Host page of the rush-buy module. It inflates the layout that holds the round tabs, the view
 * pager and the shared floating buttons, then hands loading to DdqFragmentPresenterImpl. The
 * floating-button views, coordinator and app bar are kept in static fields so the child list
 * fragments can reach them through static getters. The app bar's vertical offset is mirrored into
 * scrollOffset for their touch handling. Views are found in inflateView, the offset listener is
 * attached in onLazyLoad, loadData runs only when the page is visible and prepared and the pager
 * has no adapter, and onDestroyView clears the statics.
 */
package com.torlaro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.index.ddq.presenter.DdqFragmentPresenter;
import com.torlaro.shoppingguide.page.index.ddq.presenter.DdqFragmentPresenterImpl;
import com.torlaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;

/**
 * 抢购模块
 */

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView
{
    /**
     * Static so that IndexDdqNewListFragment can read them without a reference to this instance;
     * they are set in inflateView and nulled in onDestroyView, so readers get null whenever no
     * view exists.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * Public and read directly by the list fragment, which expands the app bar on a downward drag.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses; the list fragment treats any value below 0 as "expand first, don't refresh".
     */
    public static int scrollOffset = 0;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private DdqFragmentPresenter presenter;


    /**
     * Returns false for the back key and true for every other key code; the event itself is not
     * inspected.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return false;
        }

        return true;
    }

    public static LinearLayout getLinearFloatBtnNum()
    {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn()
    {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop()
    {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout()
    {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout()
    {
        return appBarLayout;
    }

    /**
     * Factory that passes the tag through the arguments bundle under the key "tag".
     */
    public static IndexDdqNewFragment newInstance(String tag)
    {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public LinearLayout getLinearLoading()
    {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload()
    {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload()
    {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    /**
     * Registers the listener that keeps scrollOffset current, marks the page prepared and tries
     * lazyLoad at once. appBarLayout is the static field filled in inflateView, so inflateView
     * must have run first or this call throws.
     */
    @Override
    protected void onLazyLoad()
    {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // Example: after the bar has collapsed by 120 pixels this stores -120; fully
                // expanded stores 0.
                scrollOffset = verticalOffset;
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    /**
     * The presenter receives this fragment as its IndexDdqView and reaches the views through the
     * getters below.
     */
    @Override
    public void initPresenter()
    {
        presenter = new DdqFragmentPresenterImpl(this);
    }

    @Override
    protected void lazyLoad()
    {
        // Both flags must hold: isVisibleToUser comes from the base class and isPrepared is set in
        // onLazyLoad. A pager that already has an adapter is left as is, so returning to the page
        // does not reload it.
        if (isVisibleToUser && isPrepared)
        {
            // 判断是否已经加载过数据，只有没加载过数据时才需要加载数据
            try
            {
                if (viewpager != null && viewpager.getAdapter() == null)
                {
                    presenter.loadData();
                }
            }
            catch (Exception e)
            {
                // Any exception from loadData is logged and swallowed, so the page stays on
                // screen.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    /**
     * Reports the page to PageStats, with an empty page name, each time it becomes visible.
     */
    @Override
    protected void onVisible()
    {
        super.onVisible();
        PageStats.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 静态控件随视图释放
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    /**
     * Returns the child fragment manager, so fragments added through it are children of this
     * fragment.
     */
    @Override
    public FragmentManager getHostFragmentManager()
    {
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackground()
    {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicator()
    {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager()
    {
        return viewpager;
    }

}
