/*
 * Fetches the rush-buy rounds and shows one ViewPager page per round, opening on the round the
 * server flags as current. loadData hides the error panel, shows the loading panel and sends the
 * request. On success the JSON array is parsed into RushBuyRoundBean objects and passed to
 * setRounds, which builds the pager adapter, selects the current page and attaches the indicator.
 * On failure the error panel appears and its button calls loadData again.
 */
package com.torlaro.shoppingguide.page.index.ddq.presenter;

import android.app.Fragment;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.model.RushBuyRoundBean;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.torlaro.shoppingguide.page.index.ddq.IndexDdqView;

import java.util.HashMap;
import java.util.List;

public class DdqFragmentPresenterImpl implements DdqFragmentPresenter
{
    private IndexDdqView view;

    public DdqFragmentPresenterImpl(IndexDdqView view)
    {
        this.view = view;
    }

    @Override
    public void loadData()
    {
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        ApiClient.request(ApiClient.service().ddqRounds(ParamAssemble.getJsonRequestBody(new HashMap<String, String>(), view.getHostActivity())),
                new ApiObserver(view.getHostActivity())
                {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result)
                    {
                        view.getLinearLoading().setVisibility(View.GONE);
                        List<RushBuyRoundBean> rounds = GsonHolder.getGson().fromJson(result.getData(),
                                new TypeToken<List<RushBuyRoundBean>>() {}.getType());
                        setRounds(rounds);
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result)
                    {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        // setOnClickListener replaces any earlier listener, so repeated failures
                        // leave one reload handler, not several.
                        view.getBtnErrorReload().setOnClickListener(v -> loadData());
                    }
                });
    }

    // 每场一页，选中当前场次
    private void setRounds(final List<RushBuyRoundBean> rounds)
    {
        // The loop has no break, so if several rounds have is_current 1 the last one wins, and if
        // none has it page 0 is used. For example, flags [0,1,0] give current = 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++)
        {
            if (rounds.get(i).getIs_current() == 1)
            {
                current = i;
            }
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getHostFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                // Each page fragment gets its own round and its index in the list.
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount()
            {
                return rounds.size();
            }
        });
        // This must come after setAdapter, since the pager can only select an item its adapter
        // holds; false jumps there without animation.
        view.getViewPager().setCurrentItem(current, false);
        // The indicator is bound last, after the pager has its adapter and selected page, and it
        // gets the same rounds list the adapter reads.
        view.getIndicator().setViewPager(view.getViewPager(), rounds);
    }
}
