/*
 * Adds spacing around RecyclerView items, with type choosing the layout. Type 10024 spaces a
 * two-column grid; any other value adds only bottom spacing for a single list. The gap is
 * converted from dp once, in the constructor.
 */
package com.torlaro.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordatix.lib_base.display.PixelUtil;

/**
 * 列表间距：10018 纵向列表，10024 两列网格
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = PixelUtil.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10024) {
            // 两列：外侧整间距，中间各一半
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
