/*
 * RecyclerView adapter for favourite goods that shows each row's title, either its price or an
 * invalid label, and its picture, and switches between browse and manage modes through setEdit. In
 * manage mode a tap flips the row's checked flag, which is kept on the bean so it survives view
 * recycling. In browse mode a tap opens the share screen, but only for goods that are not invalid.
 */
package com.torlaro.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.torlaro.shoppingguide.page.detail.GoodsShareActivity;
import com.torlaro.shoppingguide.page.favorite.bean.CollectGoodsBean;

import java.util.List;

/**
 * 收藏列表：管理时每项带勾选框，失效商品不可打开
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to the list show after a notify.
     */
    private final List<CollectGoodsBean> goodsList;
    private boolean isEdit;

    public CollectGoodsAdapter(List<CollectGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every row so that checkbox visibility follows the mode.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CollectGoodsBean bean = goodsList.get(position);
        View item = holder.itemView;
        final CheckBox checkBox = item.findViewById(R.id.checkbox_collect_item);
        checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Restores the check from the bean, since a recycled checkbox may still show another row's
        // state.
        checkBox.setChecked(bean.isChecked());
        ((TextView) item.findViewById(R.id.tv_collect_item_title)).setText(bean.getTitle());
        ((TextView) item.findViewById(R.id.tv_collect_item_price)).setText(bean.getInvalid() == 1
                ? item.getContext().getString(R.string.collect_item_invalid) : "¥" + bean.getPrice());
        // Radius 0 gives square corners but still applies the center crop.
        ImageLoadHelper.loadImage(bean.getPic(), item.findViewById(R.id.img_collect_item_pic), 0);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    bean.setChecked(!bean.isChecked());
                    checkBox.setChecked(bean.isChecked());
                } else if (bean.getInvalid() == 0) {
                    GoodsShareActivity.start(v.getContext(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
