// Stand-in for the design library's CoordinatorLayout: a FrameLayout placing the children after an AppBarLayout below it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int appBarIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout && getChildAt(i).getVisibility() != GONE) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int bar = appBarIndex();
        if (bar < 0) return;
        int barHeight = getChildAt(bar).getMeasuredHeight();
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = bar + 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) measureChildWithMargins(child, widthSpec, 0, heightSpec, barHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int bar = appBarIndex();
        if (bar < 0) return;
        int barHeight = getChildAt(bar).getMeasuredHeight();
        for (int i = bar + 1; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Every child after the bar is shifted below it, or by half its height when centered;
            // the design library moves a child only if its layout_behavior asks for it.
            getChildAt(i).offsetTopAndBottom(gravity == Gravity.BOTTOM ? 0 : gravity == Gravity.CENTER_VERTICAL ? barHeight / 2 : barHeight);
        }
    }
}
