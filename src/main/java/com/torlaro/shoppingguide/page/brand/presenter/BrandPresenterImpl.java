/*
 * Loads the brand list and builds a pager from it. init runs loadBrands once and also hooks it to
 * the error page's reload button, so the first load and every retry share one path. That path
 * shows loading, hides the error and requests brandList. On success it hides loading, parses the
 * data into CategoryBean items and installs a pager adapter tied to the tab layout. On failure it
 * swaps the loading layout for the error layout.
 */
package com.torlaro.shoppingguide.page.brand.presenter;

import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.model.CategoryBean;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.brand.BrandCategoryListFragment;
import com.torlaro.shoppingguide.page.brand.BrandView;

import java.util.HashMap;
import java.util.List;

public class BrandPresenterImpl implements BrandPresenter {

    private final BrandView view;

    public BrandPresenterImpl(BrandView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // A retry goes through loadBrands, so it resets the same loading and error state as the
        // first load.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBrands();
            }
        });
        loadBrands();
    }

    // 品牌列表：每个品牌一页
    private void loadBrands() {
        // Loading is shown and the error hidden before every request, first or retry.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorLayout().setVisibility(View.GONE);
        // An empty map is passed, so the body carries no brand-specific fields.
        ApiClient.request(ApiClient.service().brandList(ParamAssemble.getJsonRequestBody(new HashMap<String, String>(), view.getActivity())),
                new ApiObserver(view.getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // brands is final so the adapter methods can capture it; the adapter reads
                        // this list for its whole life.
                        final List<CategoryBean> brands = GsonHolder.getGson().fromJson(result.getData(),
                                new TypeToken<List<CategoryBean>>() {}.getType());
                        // A new adapter is built on each success, replacing any earlier pages.
                        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getActivity().getFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                CategoryBean brand = brands.get(position);
                                // Integer.parseInt needs a numeric id. For example, id "12" gives
                                // 12, while a non-numeric id throws when that page is created.
                                return BrandCategoryListFragment.newInstance(Integer.parseInt(brand.getId()), brand.getName(),
                                        null, null, position, brand.getPic(), "brand");
                            }

                            @Override
                            public int getCount() {
                                return brands.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return brands.get(position).getName();
                            }
                        });
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        // Failure hides loading and shows the error layout, whose button retries.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
