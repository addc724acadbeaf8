/*
 * Horizontal strip of rush-buy round labels kept in step with a ViewPager, with round i paired
 * with page i. The round at the pager's current index is highlighted, and tapping a round moves
 * the pager there. Each page change redraws the strip and scrolls it to the new index.
 * setViewPager must be called before the strip is laid out, because the adapter reads both rounds
 * and pager.
 */
package com.torlaro.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordatix.lib_base.display.PixelUtil;
import com.torlaro.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * 抢购场次指示器：点击场次切换页面，高亮当前场次
 */
public class RecyclerIndicatorView extends RecyclerView implements ViewPager.OnPageChangeListener {
    private List<RushBuyRoundBean> rounds;
    private ViewPager pager;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Unregisters from any earlier pager first, so one strip never listens to two pagers. The
     * adapter is rebuilt on each call, and the strip starts scrolled to the pager's current page.
     */
    public void setViewPager(ViewPager viewPager, List<RushBuyRoundBean> roundList) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        rounds = roundList;
        pager.addOnPageChangeListener(this);
        setAdapter(new RoundAdapter());
        scrollToPosition(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // A full refresh is needed because both the old and new selected rows must change color,
        // and the previous index is not kept anywhere.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps direct references to the two TextViews built in code, because the rows have no layout
     * resource to look them up by id.
     */
    private static class RoundHolder extends ViewHolder {
        final TextView tvTime;
        final TextView tvStatus;

        RoundHolder(LinearLayout itemView, TextView tvTime, TextView tvStatus) {
            super(itemView);
            this.tvTime = tvTime;
            this.tvStatus = tvStatus;
        }
    }

    private class RoundAdapter extends Adapter<RoundHolder> {

        @Override
        public RoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // Every round cell is a fixed 75dp wide and fills the strip's height.
            item.setLayoutParams(new MarginLayoutParams(PixelUtil.dp2px(context, 75), LayoutParams.MATCH_PARENT));
            TextView tvTime = new TextView(context);
            tvTime.setTextSize(16f);
            TextView tvStatus = new TextView(context);
            tvStatus.setTextSize(11f);
            item.addView(tvTime);
            item.addView(tvStatus);
            return new RoundHolder(item, tvTime, tvStatus);
        }

        @Override
        public void onBindViewHolder(RoundHolder holder, final int position) {
            RushBuyRoundBean round = rounds.get(position);
            // Selection is read from the pager at bind time, which is why onPageSelected rebinds
            // every row.
            boolean selected = position == pager.getCurrentItem();
            holder.tvTime.setText(round.getRound_show());
            holder.tvStatus.setText(round.getStatus_text());
            holder.tvTime.setTextColor(selected ? Color.WHITE : 0xFF333333);
            holder.tvStatus.setTextColor(selected ? Color.WHITE : 0xFF666666);
            holder.itemView.setBackgroundColor(selected ? 0xFFFF3A3A : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager. The highlight then updates through onPageSelected.
                    pager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
