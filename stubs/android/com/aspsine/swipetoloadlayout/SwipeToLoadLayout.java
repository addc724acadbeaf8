// Stand-in for SwipeToLoadLayout: a FrameLayout showing its swipe_target child; refresh by setRefreshing, no pull gesture.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View target = null;
        for (int i = 0; i < getChildCount(); i++) {
            if ("swipe_target".equals(idName(getChildAt(i)))) target = getChildAt(i);
        }
        // Every view other than swipe_target is hidden, so header and footer views never show,
        // unlike the library, which places them around the target.
        for (int i = 0; target != null && i < getChildCount(); i++) {
            if (getChildAt(i) != target) getChildAt(i).setVisibility(GONE);
        }
    }

    private String idName(View view) {
        try {
            return view.getId() == NO_ID ? null : getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Only stored: with no swipe gesture in this stub, load-more never triggers.
        loadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing)) return;
        this.refreshing = refreshing;
        if (refreshing && refreshListener != null) refreshListener.onRefresh();
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
