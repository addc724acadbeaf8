/*
 * Hosts the brand page: a title bar, a tab strip, a view pager, floating buttons, and loading and
 * network-error panels. It hands itself to BrandPresenterImpl as the BrandView whose getters
 * expose these views. onCreate resolves the views that have no @Bind into static fields and, on
 * Lollipop and later, stretches the top area to cover the status bar. initData then builds the tab
 * strip, reads the title extra and starts the presenter. The back area finishes the activity, and
 * onDestroy drops the static view references.
 */
package com.torlaro.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.brand.presenter.BrandPresenter;
import com.torlaro.shoppingguide.page.brand.presenter.BrandPresenterImpl;
import com.torlaro.shoppingguide.ui.activity.base.BaseFgActivity;
import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torlaro.shoppingguide.util.common.DensityUtil;
import com.torlaro.shoppingguide.util.net.NetSettingUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;
import com.torlaro.shoppingguide.util.statusbar.StatusBarTintUtil;

public class BrandActivity extends BaseFgActivity implements BrandView {
    private CustomTabLayout tabLayout;
    /**
     * Static and public, so code outside this class can reach the pager without an activity
     * reference. It holds the pager of whichever instance ran onCreate last, and it is null after
     * onDestroy.
     */
    public static HackyViewPager viewPager;

    // 右下角悬浮按钮布局
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatButtonLayout;

    /**
     * Starts as "Title" and is replaced in initData by the intent_title extra, which is null when
     * the extra is absent.
     */
    private String title = "Title";

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;


    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    /**
     * Built in initPresenter and used in initData, so initPresenter must have run before initData.
     */
    private BrandPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by id after super.onCreate, once the content layout is expected to be in
        // place. A missing id leaves the field null, rather than stopping with an error as the
        // @Bind lookups do.
        viewPager = findViewById(R.id.viewpager);
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = findViewById(R.id.relative_float_btn);

        // 设置状态栏
        StatusBarTintUtil.setStatusBarTint(this, llTitleBar, true);

        // Only from Lollipop on is the status bar height added, so the top area and its image also
        // cover the status bar region; for example, a 150 px top area with a 72 px status bar
        // becomes 222 px. The cast needs the parent to be a RelativeLayout. The sum assumes height
        // is a fixed pixel size, not the negative MATCH_PARENT or WRAP_CONTENT constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = DensityUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            layoutParams.height += statusBarHeight;
            linear_brand_top_base.setLayoutParams(layoutParams);

            // The image gets the same increase, so its height keeps tracking the top base.
            RelativeLayout.LayoutParams layoutParamsLeftTop = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            layoutParamsLeftTop.height += statusBarHeight;
            img_top_bar.setLayoutParams(layoutParamsLeftTop);
        }
    }


    @Override
    public void initPresenter() {
        presenter = new BrandPresenterImpl(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Inflated with tab as the parent for layout params but with attachToRoot false, then
        // added explicitly. custom_smart_text_tab is looked up inside tab only after that add.
        View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false);
        tab.addView(rootView);

        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        // Runs after tabLayout is assigned, so getTabLayout no longer returns null by the time the
        // presenter starts.
        presenter.init();

        // The activity itself is the listener, and onClick below routes by view id.
        linear_left_back.setOnClickListener(this);
        setNetSettingListener();
    }

    @Override
    protected void initListeners() {

    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(BrandActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }


    public void goBack() {
        finish();
    }

    /**
     * Only the back area is handled. Clicks from any other view registered with this listener fall
     * to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 静态控件随页面释放
        viewPager = null;
        currentNumText = totalNumText = null;
        floatNumLayout = floatToTopLayout = null;
        floatButtonLayout = null;
    }

    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded on every resume, including on return from other screens, not just on the first
        // display.
        PageStats.trackPage(getApplicationContext(), "");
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
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }
}
