/*
 * Drives the category screen through IndexNineView. loadData fetches the category list, and
 * showCategories fills a four-column navigation grid and a ViewPager with one
 * NineGoodsListFragment per category, with the tab layout following the pager. categories and
 * fragments are shared by the pager adapter, the grid adapter, refresh and jumpPage, and are
 * rebuilt on each successful load. jumpPage may be called before categories arrive; the url then
 * waits in jumpUrl and is applied at the end of showCategories.
 */
package com.torlaro.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.index.nine.IndexNineView;
import com.torlaro.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.torlaro.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.torlaro.shoppingguide.page.index.nine.bean.NineCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 9.9模块：顶部导航与分类商品页
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Replaced on each successful load; read by position from both adapters and jumpPage.
     */
    private List<NineCategoryBean> categories = new ArrayList<>();
    /**
     * One page per category, in the same order as categories.
     */
    private final List<NineGoodsListFragment> fragments = new ArrayList<>();
    // 数据未到时待跳转的页面
    private String jumpUrl;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * type 70002 also shows the full-screen loading layout; other values, such as the 70001 from
     * refresh, leave it as it is. The error layout is hidden before every request and shown again
     * only on failure.
     */
    public void loadData(int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        Activity activity = view.getActivity();
        ApiClient.request(ApiClient.service().nineList(ParamAssemble.getJsonRequestBody(new HashMap<String, String>(), activity)),
                new ApiObserver(activity) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // The adapters read categories when they bind, so they pick up the new
                        // list once showCategories sets them again.
                        categories = GsonHolder.getGson().fromJson(result.getData(),
                                new TypeToken<List<NineCategoryBean>>() {}.getType());
                        showCategories();
                        finishLoad();
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        // Retrying from the error button passes 70002, so the loading layout shows
                        // while the retry runs.
                        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
                        finishLoad();
                    }
                });
    }

    /**
     * Runs on both outcomes so neither the loading layout nor the refresh spinner is left on.
     */
    private void finishLoad() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showCategories() {
        RecyclerView navigation = view.getNavigationRecyclerView();
        navigation.setLayoutManager(new GridLayoutManager(view.getActivity(), 4));
        navigation.setAdapter(new NavigationAdapter());

        // Cleared first so a repeated load does not append a second set of pages.
        fragments.clear();
        for (NineCategoryBean category : categories) {
            // 重建时页面上是恢复出来的列表页，沿用它们
            Fragment restored = view.getChildFragmentManager().findFragmentByTag("android:switcher:" + view.getViewPager().getId() + ":" + fragments.size());
            fragments.add(restored != null ? (NineGoodsListFragment) restored : NineGoodsListFragment.newInstance(category.getId()));
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are looked up by position, so categories and fragments must keep the same
                // length and order, as the loop above keeps them.
                return categories.get(position).getTitle();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
        // Applies a jump that was requested before the data arrived.
        if (jumpUrl != null) {
            jumpPage(jumpUrl);
        }
    }

    // 下拉刷新当前页
    public void refresh() {
        // No pages means no successful load yet or an empty category list; either way the
        // categories are requested again.
        if (fragments.isEmpty()) {
            loadData(70001);
        } else {
            fragments.get(view.getViewPager().getCurrentItem()).refresh();
        }
    }

    // 选中 url 对应的页面
    public void jumpPage(String url) {
        // The url is stored first and cleared only on a match, so with no categories yet, or no
        // match, it stays pending for the next showCategories. The loop keeps going after a match,
        // so if two categories share the url the later one ends up selected.
        jumpUrl = url;
        for (int i = 0; i < categories.size(); i++) {
            if (url.equals(categories.get(i).getUrl())) {
                view.getViewPager().setCurrentItem(i);
                jumpUrl = null;
            }
        }
    }

    /**
     * One grid cell per category; tapping a cell opens NineGatherGoodsListActivity with that
     * category's title and id rather than moving the pager.
     */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the item
            // views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nine_navigation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NineCategoryBean category = categories.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation)).setText(category.getTitle());
            ImageLoadHelper.loadImage(category.getPic(), holder.itemView.findViewById(R.id.img_nine_navigation), 0f);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(view.getActivity(), NineGatherGoodsListActivity.class);
                intent.putExtra("intent_title", category.getTitle());
                intent.putExtra("intent_tag", category.getId());
                view.getActivity().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
