/*
 * Builds the home page: a header, a category tab strip, a pager of category pages and a pop-up
 * category grid, with loading and most view filling handed to an IndexHomePresenter through the
 * IndexHomeView getters implemented here. inflateView looks up views by id into static fields, and
 * onCreateView binds the annotated fields with ButterKnife. initData then wires the clicks and
 * asks the presenter for data, search recommendation, sign state and the floating ad. Static
 * fields let static methods such as handleBackKey and loadData, and the public static getters,
 * reach the views and presenter without an instance; onDestroyView sets them back to null. Every
 * open or close of the category pop-up goes through setCategoryPopShown, which keeps categoryOpen,
 * categoryState, the icon, the second header layer and the float views in step.
 */
package com.torlaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.data.session.SessionStore;
import com.torlaro.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.torlaro.shoppingguide.page.personal.msg.MessageActivity;
import com.torlaro.shoppingguide.page.point.SignInActivity;
import com.torlaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torlaro.shoppingguide.ui.widget.HackyViewPager;
import com.torlaro.shoppingguide.ui.widget.MyGridView;
import com.torlaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torlaro.shoppingguide.util.common.DensityUtil;
import com.torlaro.shoppingguide.util.common.LogUtil;
import com.torlaro.shoppingguide.util.common.LoginChecker;
import com.torlaro.shoppingguide.util.net.NetSettingUtil;
import com.torlaro.shoppingguide.util.stats.PageStats;
import com.torlaro.shoppingguide.util.stats.track.event.StatUtil;
import com.torlaro.shoppingguide.util.stats.track.event.TrackEventBuilder;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * initData dereferences categoryIcon, categoryPopClose, viewPager and presenter with no null
 * checks, so inflateView and initPresenter must have run before it on the same instance.
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener,
        IndexHomeView {
    /**
     * Public and static so other code can read it directly; it is the same object getViewPager
     * returns, set in inflateView and cleared in onDestroyView.
     */
    public static HackyViewPager viewPager;
    /**
     * Set only by initData and setCategoryPopShown. The pick-open click branches on it: 0 opens
     * the grid, 1 closes it. On close it drops to 0 only if the pop base was actually on screen.
     */
    private static int categoryState; //0-close 1-open
    /**
     * Static so the static loadData can reach it. It is replaced in initPresenter and nulled in
     * onDestroyView, so loadData between those two points dereferences null.
     */
    private static IndexHomePresenter presenter;
    public static boolean active = false;
    /**
     * Mirrors the last argument passed to setCategoryPopShown, even when a close call finds
     * nothing shown; categoryState does not change in that case.
     */
    public static boolean categoryOpen = false;
    /**
     * Reachable only through the static getters below; this class never writes their text.
     */
    private static TextView floatNumCurrent, floatNumTotal;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatButton;
    /**
     * Reloaded on every open and close. The dismiss variant carries the listener that hides the
     * pop base when the animation ends.
     */
    private static Animation categoryAnimation;
    private static View snapTopLine, snapBottomLine;
    private static ImageView categoryIcon;
    public static View bannerBackground;
    /**
     * normalBackground1 with pickFixationLayout3 forms the first header layer, and
     * normalBackground2 with pickFixationLayout4 the second. setFirstHeaderAlpha and
     * setSecondHeaderAlpha toggle them as pairs.
     */
    public static View normalBackground, normalBackground1, normalBackground2;
    public static LinearLayout pickFixationLayout1, pickFixationLayout2, pickFixationLayout3, pickFixationLayout4;
    private static LinearLayout strategyBase;
    private static MyGridView categoryGrid;
    private static LinearLayout categoryPopBase;
    private static LinearLayout categoryRemind;
    private static View categoryPopClose;
    /**
     * 首页悬浮窗
     */
    public static LinearLayout floatLayout;
    /**
     * Annotated fields are filled by ButterKnife.bind in onCreateView and released by
     * ButterKnife.unbind in onDestroyView. The static views instead come from findViewById in
     * inflateView.
     */
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    /**
     * Padded by the status bar height in inflateView, so the header content starts below the
     * status bar.
     */
    private LinearLayout topBase;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    /**
     * Created in initData by inflating the tab layout into frame_index_home_tab_base; it stays
     * null until then.
     */
    private CustomTabLayout categoryTabLayout;
    /**
     * When non-null, it is told true from onVisible and false from onInvisible.
     */
    private VisibilityListener visibilityListener;

    /**
     * Returns false only when the key is Back and the category pop-up is not shown, which leaves
     * Back to the caller. Back with the pop-up shown closes it and returns true. Any other key
     * code returns true with no action. The event argument is never read. Example: KEYCODE_BACK
     * while the pop-up is hidden gives false.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryPopShown(false);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Closes the pop-up before the smooth scroll so the grid does not stay over the page being
     * chosen.
     */
    private void selectPage(int position) {
        setCategoryPopShown(false);
        viewPager.setCurrentItem(position, true);
    }

    public interface VisibilityListener {
        void onVisibilityChange(boolean isVisible);
    }

    /**
     * Runs on every open, so the grid is refilled by the presenter and its listener replaced each
     * time. A clicked grid position is used directly as a pager index, so the grid order must
     * match the pager order: the third cell selects page 2.
     */
    private void setupCategoryGrid() {
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // The close path inside selectPage restores floatAdView but not floatButton, so
                // the button stays hidden after a pick.
                floatButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The pop-up is closed first; the presenter then handles opening the search.
     */
    private void openSearch() {
        setCategoryPopShown(false);
        presenter.openSearch();
    }

    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;

    /**
     * 未登录去登录
     */
    private void openMessage() {
        // Closes the pop-up, then records a click event in normal mode using the builder's name
        // and position. The event route is built from those same values. If logged in,
        // MessageActivity opens with the route wrapped in an IntentDataBean under the key
        // "intentBean"; otherwise UserLoginActivity opens with no extras.
        setCategoryPopShown(false);
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.setEventType("click");
        eventBuilder.setEventName("");
        eventBuilder.setEventPosition("");
        eventBuilder.setEventMode("normal");
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        StatUtil.onEvent(getActivity().getApplicationContext(), eventBuilder.getEventType(), eventBuilder.getEventName(),
                eventBuilder.getEventPosition(), eventBuilder.getEventMode(), eventBuilder.getEventExtra());
        // The first argument is false, and position and name are taken from the builder set just
        // above.
        String eventRoute = StatUtil.buildEventRoute(false, eventBuilder.getEventPosition(), eventBuilder.getEventName());

        if (LoginChecker.isLoggedIn(getContext())) {
            Intent messageIntent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            messageIntent.putExtras(bundle);
            // Started through the base class's activity field rather than through this fragment.
            activity.startActivity(messageIntent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 未登录去登录
     */
    private void openSignIn() {
        // Uses the same pop-up close and tracking steps as openMessage, then branches on login
        // state: SignInActivity when logged in, UserLoginActivity otherwise.
        setCategoryPopShown(false);
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.setEventType("click");
        eventBuilder.setEventName("");
        eventBuilder.setEventPosition("");
        eventBuilder.setEventMode("normal");
        StatUtil.onEvent(getActivity().getApplicationContext(), eventBuilder.getEventType(), eventBuilder.getEventName(),
                eventBuilder.getEventPosition(), eventBuilder.getEventMode(), eventBuilder.getEventExtra());
        String eventRoute = StatUtil.buildEventRoute(false, eventBuilder.getEventPosition(), eventBuilder.getEventName());

        if (LoginChecker.isLoggedIn(getContext())) {
            Intent signInIntent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(signInIntent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * These static getters return the static views as they are. Each gives null before inflateView
     * has run and after onDestroyView.
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNormalBackground() {
        return normalBackground;
    }

    public static View getPickFixationLayout1() {
        return pickFixationLayout1;
    }

    public static View getPickFixationLayout2() {
        return pickFixationLayout2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getFloatAdView() {
        return floatAdView;
    }

    /**
     * Holds the draggable float ad container found in inflateView. setCategoryPopShown hides it on
     * open and shows it again on close.
     */
    static LinearLayout floatAdView;

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Forwards to the static presenter, so it needs initPresenter to have run on the current
     * instance.
     */
    public static void loadData() {
        presenter.loadData();
    }

    /**
     * Visibility changes only for exactly 0 (GONE) and exactly 1 (VISIBLE). Any value in between
     * sets alpha alone, so 0.5 applied to a GONE layer leaves it GONE with alpha 0.5. Exceptions
     * are swallowed, so calls with null static views, before inflateView or after onDestroyView,
     * do nothing.
     */
    private static void setFirstHeaderAlpha(float alpha) {
        try {
            if (alpha == 1) {
                normalBackground1.setVisibility(View.VISIBLE);
                pickFixationLayout3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                normalBackground1.setVisibility(View.GONE);
                pickFixationLayout3.setVisibility(View.GONE);
            }
            normalBackground1.setAlpha(alpha);
            pickFixationLayout3.setAlpha(alpha);
        } catch (Exception e) {

        }

    }

    /**
     * The tag goes into the fragment arguments under the key "tag".
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same rules as setFirstHeaderAlpha, applied to the second layer. The pop-up sets it to 1 on
     * open and to 0 on close.
     */
    private static void setSecondHeaderAlpha(float alpha) {
        try {
            if (alpha == 1) {
                normalBackground2.setVisibility(View.VISIBLE);
                pickFixationLayout4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                normalBackground2.setVisibility(View.GONE);
                pickFixationLayout4.setVisibility(View.GONE);
            }
            normalBackground2.setAlpha(alpha);
            pickFixationLayout4.setAlpha(alpha);
        } catch (Exception e) {

        }

    }

    /**
     * Opening shows the pop base, second header layer and remind strip, plays the show animation
     * on the grid, sets state 1 and hides floatButton and floatAdView. Closing always resets the
     * icon, but does the rest only if categoryPopBase.isShown(), which needs the view and every
     * ancestor visible and attached. A close on an already closed pop-up therefore changes only
     * the icon and categoryOpen.
     */
    private static void setCategoryPopShown(boolean isShown) {
        categoryOpen = isShown;
        if (isShown) {
            setSecondHeaderAlpha(1f);
            categoryIcon.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // This static method reaches activity directly, so that field must be static in the
            // base class.
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryRemind.setVisibility(View.VISIBLE);

            categoryState = 1;

            // Both float views are hidden while the grid is open; closing brings back floatAdView
            // only.
            floatButton.setVisibility(View.INVISIBLE);
            floatAdView.setVisibility(View.GONE);
        } else {
            categoryIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setSecondHeaderAlpha(0);
                floatAdView.setVisibility(View.VISIBLE);
                // The pop base stays VISIBLE until onAnimationEnd, so the grid stays on screen
                // while the dismiss animation plays.
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Set at once, before the dismiss animation ends. A tap on the pick button during
                // the animation therefore takes the open branch again.
                categoryState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override

    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    /**
     * The view comes from the base implementation and ButterKnife binds to it before floatLayout
     * is looked up. Existing MarginLayoutParams get a 10dp right margin in place. Any other params
     * are wrapped in new MarginLayoutParams that keep width and height, with margins 0, 0, 10dp,
     * 0. Missing params become WRAP_CONTENT in both directions.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        floatLayout = view.findViewById(R.id.linear_float_base);
        ViewGroup.LayoutParams layoutParams = floatLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(10.0);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0), 0);
            layoutParams = marginLayoutParams;
        }
        floatLayout.setLayoutParams(layoutParams);

        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE extra and the "intentBean" extra are present. Type
     * 6 closes the pop-up and asks the presenter to open the category whose id is carried in the
     * bean's url. Type 13 goes to page 0 without animation. Any other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentDataBean != null) {
            switch (intentDataBean.getType()) {
                case 6:
                    String categoryId = intentDataBean.getUrl();
                    setCategoryPopShown(false);
                    presenter.openCategory(categoryId);
                    break;
                //跳转首页
                case 13: {
                    // The page switch happens even with no adapter. Only forwarding the intent to
                    // the page-0 fragment from the presenter needs an adapter; with none, only the
                    // jump happens.
                    viewPager.setCurrentItem(0, false);
                    if (viewPager.getAdapter() != null) {
                        presenter.getPageFragment(0).onNewIntent(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public LinearLayout getStrategyLayout() {
        return strategyBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getCategoryTabLayout() {
        return categoryTabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * The tab layout is inflated with attachToRoot false and then added, so it receives layout
     * params from frame_index_home_tab_base. The negative offset of 28dp is passed to
     * setScrollOffset on the tab strip.
     */
    @Override
    protected void initData() {

        View categoryTabLayoutView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(categoryTabLayoutView);
        categoryTabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        categoryTabLayout.setTabTextSize(14f, 14f);
        int scrollOffset = -DensityUtil.dp2px(28.0);
        categoryTabLayout.setScrollOffset(scrollOffset);

        // Four independent loads are started here. The pop-up state is then reset to closed,
        // because the static categoryState may still hold a value from an earlier instance.
        presenter.loadData();
        presenter.loadSearchRecommend();
        presenter.loadSignState();
        presenter.loadFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        categoryIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryState = 0;

        // Both the close view and the dimmed pop base close the pop-up, so a tap anywhere outside
        // the grid dismisses it.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopShown(false);
            }
        });

        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopShown(false);
            }
        });

        // The grid is set up before opening so its content and click listener exist when it
        // appears. After closing, the pager is made unfocusable.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryState == 0) {
                    setupCategoryGrid();
                    setCategoryPopShown(true);
                } else if (categoryState == 1) {
                    setCategoryPopShown(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // setOnPageChangeListener holds a single listener, so a later call to it would replace
        // this one. Page 0 gets white text and hides the first header layer. Every other page gets
        // 70% white text and shows it.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {

                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));

                    setFirstHeaderAlpha(0f);
                } else {

                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setFirstHeaderAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Scrolls the tab strip back to its start, then selects page 0, which also closes the
        // pop-up.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        setupNetErrorClick();
    }

    /**
     * Passes this fragment as the view. Because the field is static, a new instance replaces the
     * presenter used by the static methods.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    /**
     * Opens the network settings page through NetSettingUtil, using the current activity.
     */
    public void setupNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public RelativeLayout getSignLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * Assigns the base class's rootView field. Both header layers start at alpha 0 and GONE.
     * Static views found here stay null until this runs, so the static getters and helpers depend
     * on it.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);

        /* 背景及desc */
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        normalBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        normalBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        normalBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationLayout1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationLayout2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationLayout3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationLayout4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        setFirstHeaderAlpha(0f);
        setSecondHeaderAlpha(0f);

        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);

        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = rootView.findViewById(R.id.viewpager);

        categoryRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryIcon = rootView.findViewById(R.id.img_index_home_category_pick_pic);

        /**
         * 浮窗控件
         */
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButton = rootView.findViewById(R.id.relative_float_btn);
        floatAdView = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Tracks the page with the name shown, then asks the presenter to refresh data and resume its
     * views. Exceptions from those calls, such as a null presenter, are swallowed so the listener
     * is still notified.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        PageStats.trackPage(getContext(), "");
        try {
            presenter.refreshData();
            presenter.resumeViews();
        } catch (Exception e) {

        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(true);
        }
    }

    /**
     * The listener is told before the presenter pauses its views. Any pause failure is swallowed.
     * The end log line is written only when the base class's isPrepared flag is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(false);
        }
        try {
            presenter.pauseViews();
        } catch (Exception e) {

        }

        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedLayout() {
        return linear_index_home_sign_base;
    }

    /**
     * Stores "-1" in SessionStore when the view is destroyed. categoryState and categoryOpen keep
     * their values; initData sets categoryState back to 0 the next time the view is built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        SessionStore.set("-1");
        active = false;
        // 静态的控件与 presenter 随视图释放，不再留住 Activity
        viewPager = null;
        presenter = null;
        categoryAnimation = null;
        categoryIcon = null;
        categoryGrid = null;
        floatButton = null;
        floatNumCurrent = floatNumTotal = null;
        floatNumLayout = floatToTopLayout = strategyBase = categoryPopBase = categoryRemind = floatLayout = floatAdView = null;
        pickFixationLayout1 = pickFixationLayout2 = pickFixationLayout3 = pickFixationLayout4 = null;
        snapTopLine = snapBottomLine = bannerBackground = normalBackground = normalBackground1 = normalBackground2 = categoryPopClose = null;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Handles the three click targets that initData registers with this listener; any other id
     * falls through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;

            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;

            case R.id.linear_index_home_msg_base:
                openMessage();

                break;
        }
    }

    @Override
    public LinearLayout getFloatLayout() {
        return floatLayout;
    }

    @Override
    public SuperDraweeView getFloatImageView() {
        return imageFloatContent;
    }
}
