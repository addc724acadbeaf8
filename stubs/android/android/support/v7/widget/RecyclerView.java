// Stand-in for the support library's RecyclerView: a scrolling list or grid that lays out every item, no recycling.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebinds every item right away, during this call; the support RecyclerView defers
         * rebinding to its next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.bindItems();
        }

        /**
         * This method and notifyItemRangeInserted rebind every item, where the support class
         * updates only the given positions.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;
        private int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        boolean isVertical() {
            return true;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        void requestLayout() {
            if (recyclerView != null) recyclerView.requestLayout();
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        private int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<Rect> frames = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private OnScrollListener scrollListener;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int contentLength;
    private int pendingPosition = NO_POSITION;
    private int pendingOffset;
    private int scrollState;
    private float lastX;
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.recyclerView = null;
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) adapter.recyclerView = this;
        bindItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) layoutManager.recyclerView = null;
        layoutManager = layout;
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored here, unlike the support class, which uses it to avoid a full relayout when the
     * adapter contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) if (holder.itemView == child) return holder.position;
        return NO_POSITION;
    }

    /**
     * Always puts the item's top at the padding edge, clamped to the scroll range; the support
     * LinearLayoutManager scrolls only as far as needed to make the item visible.
     */
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    /**
     * Jumps at once and fires SETTLING, then IDLE, synchronously; the support class hands this to
     * its layout manager, which animates the scroll.
     */
    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        if (!isLayoutRequested()) applyPendingScroll();
    }

    @SuppressWarnings("unchecked")
    private void bindItems() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Creates and binds a holder for every item, on screen or not; the support class binds
        // only the items it lays out and recycles the rest.
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) {
                    removeViewAt(i);
                    holders.set(i, holder);
                } else {
                    holders.add(holder);
                }
                addView(holder.itemView, i);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(count).position = NO_POSITION;
            removeViewAt(count);
        }
        state.itemCount = count;
        requestLayout();
    }

    private boolean isVertical() {
        // With no layout manager, items are laid out as a vertical list, whereas the support
        // RecyclerView skips layout entirely without one.
        return layoutManager == null || layoutManager.isVertical();
    }

    int findVisiblePosition(boolean first) {
        boolean vertical = isVertical();
        int start = vertical ? getScrollY() + getPaddingTop() : getScrollX() + getPaddingLeft();
        int end = vertical ? getScrollY() + getHeight() - getPaddingBottom() : getScrollX() + getWidth() - getPaddingRight();
        int found = NO_POSITION;
        for (int i = 0; i < frames.size(); i++) {
            Rect r = frames.get(i);
            if ((vertical ? r.bottom : r.right) > start && (vertical ? r.top : r.left) < end) {
                if (first) return i;
                found = i;
            }
        }
        return found;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int spans = layoutManager == null ? 1 : layoutManager.spanCount();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSpace = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int cellMode = spans > 1 && crossMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.EXACTLY : crossMode;
        int line = vertical ? getPaddingTop() : getPaddingLeft();
        int lineLength = 0, span = 0, maxCross = 0;
        Rect offsets = new Rect(), rect = new Rect();
        frames.clear();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int size = Math.min(spans, layoutManager == null ? 1 : layoutManager.spanSize(i));
            if (span + size > spans) {
                line += lineLength;
                lineLength = 0;
                span = 0;
            }
            int cellStart = crossSpace * span / spans, cellEnd = crossSpace * (span + size) / spans;
            span += size;
            offsets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                rect.setEmpty();
                decoration.getItemOffsets(rect, child, this, state);
                offsets.set(offsets.left + rect.left, offsets.top + rect.top, offsets.right + rect.right, offsets.bottom + rect.bottom);
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = lp.leftMargin + offsets.left, top = lp.topMargin + offsets.top;
            int horizontalSpace = left + lp.rightMargin + offsets.right, verticalSpace = top + lp.bottomMargin + offsets.bottom;
            int cellSpec = MeasureSpec.makeMeasureSpec(cellEnd - cellStart, cellMode);
            int crossChildSpec = getChildMeasureSpec(cellSpec, vertical ? horizontalSpace : verticalSpace, vertical ? lp.width : lp.height);
            int mainSize = vertical ? lp.height : lp.width;
            int mainChildSpec = mainSize >= 0 ? MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(vertical ? crossChildSpec : mainChildSpec, vertical ? mainChildSpec : crossChildSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int x = vertical ? crossStart + cellStart + left : line + left;
            int y = vertical ? line + top : crossStart + cellStart + top;
            frames.add(new Rect(x, y, x + w, y + h));
            lineLength = Math.max(lineLength, vertical ? h + verticalSpace : w + horizontalSpace);
            maxCross = Math.max(maxCross, cellStart + (vertical ? w + horizontalSpace : h + verticalSpace));
        }
        contentLength = line + lineLength + (vertical ? getPaddingBottom() : getPaddingRight());
        int cross = resolveSize(maxCross + crossPadding, crossSpec);
        int main = resolveSize(contentLength, vertical ? heightSpec : widthSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < frames.size() && i < getChildCount(); i++) {
            Rect frame = frames.get(i);
            getChildAt(i).layout(frame.left, frame.top, frame.right, frame.bottom);
        }
        scrollTo(getScrollX(), getScrollY());
        applyPendingScroll();
        dispatchScrolled(0, 0);
    }

    private void applyPendingScroll() {
        if (pendingPosition < 0 || pendingPosition >= frames.size()) return;
        Rect frame = frames.get(pendingPosition);
        scrollTo(frame.left - getPaddingLeft() - pendingOffset, frame.top - getPaddingTop() - pendingOffset);
        pendingPosition = NO_POSITION;
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean vertical = isVertical();
        int max = Math.max(0, contentLength - (vertical ? getHeight() : getWidth()));
        super.scrollTo(vertical ? 0 : Math.max(0, Math.min(x, max)), vertical ? Math.max(0, Math.min(y, max)) : 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
        if (scrollListener != null) scrollListener.onScrolled(this, dx, dy);
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) return;
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, newState);
        if (scrollListener != null) scrollListener.onScrollStateChanged(this, newState);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? super.computeHorizontalScrollRange() : contentLength;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        return true;
    }

    private boolean trackDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(lastX - event.getX()), dy = Math.round(lastY - event.getY());
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(isVertical() ? dy : dx) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling: lifting the finger goes straight to IDLE, where the support
                // class flings and then settles.
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }
}
