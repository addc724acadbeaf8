/*
 * Presenter for the home tab. It loads the category list and builds one pager page per category
 * after a fixed featured page at index 0, keeping ids, names and fragments in three parallel lists
 * indexed by pager position. It also fills the category grid and fetches a shared home config once
 * for both the search hint and the floating ad. It also shows the signed or not-signed state and
 * passes visibility hints to the current page. Methods that index pageList need loadData to have
 * succeeded first.
 */
package com.torlaro.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v13.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.torlaro.shoppingguide.model.CategoryBean;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.torlaro.shoppingguide.page.index.home.IndexHomeView;
import com.torlaro.shoppingguide.page.search.SearchActivity;
import com.torlaro.shoppingguide.util.common.LoginChecker;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：分类 tab 与分页、分类弹窗、搜索词、浮窗广告、签到状态
 */
public class IndexHomePresenter {
    private final IndexHomeView view;
    private final Activity activity;
    /**
     * Parallel to categoryNames and pageList: index i of each one describes pager page i.
     */
    private final List<String> categoryIds = new ArrayList<>();
    private final List<String> categoryNames = new ArrayList<>();
    private final List<HomeCategoryNewFragment> pageList = new ArrayList<>();
    /**
     * Empty until the home config returns; passed to the search screen as it stands.
     */
    private String searchWord = "";
    /**
     * Created on first use and then kept, so its one response is shared.
     */
    private Observable<BaseResult<JsonElement>> homeConfig;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    private HashMap<String, String> params() {
        // A new empty map for each request, so no request body shares state with another.
        return new HashMap<>();
    }

    /**
     * 加载分类：tab、分页；失败显示重新加载
     */
    public void loadData() {
        ApiClient.request(ApiClient.service().categoryList(ParamAssemble.getJsonRequestBody(params(), activity)),
                new ApiObserver(activity) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // TypeToken keeps the generic List type that erasure would otherwise lose.
                        List<CategoryBean> list = GsonHolder.getGson().fromJson(result.getData(),
                                new TypeToken<List<CategoryBean>>() { }.getType());
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        setupPages(list);
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        showError();
                    }
                });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every failure, and each set replaces the one before.
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void setupPages(List<CategoryBean> list) {
        // Cleared first so a reload rebuilds the pages instead of adding to them.
        categoryIds.clear();
        categoryNames.clear();
        pageList.clear();
        // 第一页为精选（全部商品）
        categoryIds.add("0");
        categoryNames.add(activity.getString(R.string.home_pick_fixation));
        for (CategoryBean category : list) {
            categoryIds.add(category.getId());
            categoryNames.add(category.getName());
        }
        for (int i = 0; i < categoryIds.size(); i++) {
            // 重建时页面上是恢复出来的分类页，沿用它们
            Fragment restored = view.getFragment().getChildFragmentManager().findFragmentByTag("android:switcher:" + view.getViewPager().getId() + ":" + i);
            // Ids must parse as int. Reusing the fragment found under the pager's own tag keeps
            // pageList pointing at the fragments on screen, because FragmentPagerAdapter reuses
            // those without calling getItem.
            pageList.add(restored != null ? (HomeCategoryNewFragment) restored : HomeCategoryNewFragment.newInstance(categoryNames.get(i), Integer.parseInt(categoryIds.get(i)), i, "index_home"));
        }
        // A new adapter is set on each load, and page titles come from categoryNames.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pageList.get(position);
            }

            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categoryNames.get(position);
            }
        });
        view.getCategoryTabLayout().setViewPager(view.getViewPager());
    }

    /**
     * 分类弹窗
     */
    public void loadCategoryGrid() {
        // Shows the names loaded so far, which is an empty list before loadData succeeds.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, categoryNames));
    }

    public void openCategory(String categoryId) {
        // Pager positions match list indexes; for example, ids ["0","5","9"] and "9" give page 2,
        // while an unknown id leaves the page unchanged.
        int index = categoryIds.indexOf(categoryId);
        if (index >= 0) {
            // false jumps straight to the page without the paging animation.
            view.getViewPager().setCurrentItem(index, false);
        }
    }

    public HomeCategoryNewFragment getPageFragment(int position) {
        return pageList.get(position);
    }

    public void openSearch() {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_word", searchWord);
        activity.startActivity(intent);
    }

    // 搜索词和浮窗广告共用一次 api/home/config 请求
    private Observable<BaseResult<JsonElement>> homeConfig() {
        if (homeConfig == null) {
            // cache() replays the single response, success or error, to every later subscriber, so
            // both callers trigger only one request.
            homeConfig = ApiClient.service().homeConfig(ParamAssemble.getJsonRequestBody(params(), activity)).cache();
        }
        return homeConfig;
    }

    public void loadSearchRecommend() {
        ApiClient.request(homeConfig(),
                new ApiObserver(activity) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // Kept for openSearch as well as shown in the search box.
                        searchWord = result.getData().getAsJsonObject().get("search_word").getAsString();
                        view.getSearchRecommendView().setText(searchWord);
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                    }
                });
    }

    /**
     * 浮窗广告，点关闭隐藏
     */
    public void loadFloatAd() {
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getFloatLayout().setVisibility(View.GONE);
            }
        });
        ApiClient.request(homeConfig(),
                new ApiObserver(activity) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        JsonObject floatAd = result.getData().getAsJsonObject().getAsJsonObject("float_ad");
                        // With no float_ad object the image is empty and the ad layout is left as
                        // it is.
                        String image = floatAd == null ? "" : floatAd.get("image").getAsString();
                        if (!TextUtils.isEmpty(image)) {
                            view.getFloatLayout().setVisibility(View.VISIBLE);
                            ImageLoadHelper.loadImage(image, view.getFloatImageView(), 4);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                    }
                });
    }

    /**
     * 签到状态：未登录或未签到显示签到入口
     */
    public void loadSignState() {
        // When logged out, the sign entry is shown without a request.
        if (!LoginChecker.isLoggedIn(activity)) {
            showSigned(false);
            return;
        }
        ApiClient.request(ApiClient.service().userInfo(ParamAssemble.getJsonRequestBody(params(), activity)),
                new ApiObserver(activity) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // has_sign 1 means signed; any other value shows the sign entry.
                        showSigned(result.getData().getAsJsonObject().get("has_sign").getAsInt() == 1);
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                    }
                });
    }

    private void showSigned(boolean signed) {
        view.getSignedLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void refreshData() {
        // Only the sign state is refreshed here.
        loadSignState();
    }

    public void resumeViews() {
        // Needs pageList to hold a page for the pager's current item.
        getPageFragment(view.getViewPager().getCurrentItem()).setUserVisibleHint(true);
    }

    public void pauseViews() {
        getPageFragment(view.getViewPager().getCurrentItem()).setUserVisibleHint(false);
    }
}
