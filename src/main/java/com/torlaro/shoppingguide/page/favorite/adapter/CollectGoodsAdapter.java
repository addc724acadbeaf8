package com.torlaro.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.torlaro.shoppingguide.page.detail.GoodsShareActivity;
import com.torlaro.shoppingguide.page.favorite.bean.CollectGoodsBean;

import java.util.List;

/**
 * 收藏列表：管理时每项带勾选框，失效商品不可打开
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.ItemHolder> {

    private final List<CollectGoodsBean> goodsList;
    private boolean isEdit;

    public CollectGoodsAdapter(List<CollectGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final CollectGoodsBean bean = goodsList.get(position);
        holder.checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(bean.isChecked());
        holder.title.setText(bean.getTitle());
        holder.price.setText(bean.getInvalid() == 1 ? holder.itemView.getContext().getString(R.string.collect_item_invalid) : "¥" + bean.getPrice());
        ImageLoadHelper.loadImage(bean.getPic(), holder.pic, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    bean.setChecked(!bean.isChecked());
                    holder.checkBox.setChecked(bean.isChecked());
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

    static class ItemHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView pic;
        TextView title;
        TextView price;

        ItemHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_collect_item);
            pic = (ImageView) itemView.findViewById(R.id.img_collect_item_pic);
            title = (TextView) itemView.findViewById(R.id.tv_collect_item_title);
            price = (TextView) itemView.findViewById(R.id.tv_collect_item_price);
        }
    }
}
