/*
 * A horizontal bar of three equally wide text items whose clicks set a sort code. onClick works
 * out the new code, and only when it differs from the current one does it store the code, recolour
 * the items and notify the listener. getSort exposes the code.
 */
package com.torlaro.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordatix.lib_base.display.PixelUtil;

/**
 * 商品列表排序栏：默认、销量、价格（再点价格切换升降序）
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_SALES = 1;
    private static final int SORT_PRICE_ASC = 2;
    private static final int SORT_PRICE_DESC = 3;

    public interface OnOrderChangeListener {
        void onOrderChange(int sort);
    }

    private final TextView tvDefault;
    private final TextView tvSales;
    private final TextView tvPrice;
    private OnOrderChangeListener listener;
    private int sort = SORT_DEFAULT;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tvDefault = addItem("默认");
        tvSales = addItem("销量");
        tvPrice = addItem("价格");
        updateItems();
    }

    private TextView addItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(14f);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(this);
        // Width 0 with weight 1 splits the row into three equal parts; the height is 40 dp
        // converted to pixels.
        addView(item, new LayoutParams(0, PixelUtil.dp2px(getContext(), 40), 1f));
        return item;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    // 服务端排序值：0 默认 1 销量 2 价格升序 3 价格降序
    public int getSort() {
        return sort;
    }

    @Override
    public void onClick(View v) {
        int newSort;
        if (v == tvPrice) {
            // Price toggles between ascending and descending: from default, sales or descending it
            // goes to ascending, and from ascending to descending. Example: default, then price
            // twice gives 2 then 3, and a third tap gives 2.
            newSort = sort == SORT_PRICE_ASC ? SORT_PRICE_DESC : SORT_PRICE_ASC;
        } else {
            newSort = v == tvSales ? SORT_SALES : SORT_DEFAULT;
        }
        // Tapping the item that is already selected (default or sales) changes nothing and fires
        // no callback.
        if (newSort == sort) {
            return;
        }
        sort = newSort;
        updateItems();
        if (listener != null) {
            listener.onOrderChange(sort);
        }
    }

    private void updateItems() {
        tvDefault.setTextColor(sort == SORT_DEFAULT ? 0xFFFF3A3A : 0xFF666666);
        tvSales.setTextColor(sort == SORT_SALES ? 0xFFFF3A3A : 0xFF666666);
        // Price is highlighted for both price codes, which works only because they are the two
        // largest values.
        tvPrice.setTextColor(sort >= SORT_PRICE_ASC ? 0xFFFF3A3A : 0xFF666666);
        // The arrow shows the price direction; with any other code the label reads plain 价格.
        tvPrice.setText(sort == SORT_PRICE_ASC ? "价格↑" : sort == SORT_PRICE_DESC ? "价格↓" : "价格");
    }
}
