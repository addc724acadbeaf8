/*
 * Shows goods as rows with image, title, price and coupon badge, and opens the share poster screen
 * for the tapped item. showPage parses the "list" array from one page of the goods-list response.
 * On page 1 it replaces the held items, and on later pages it appends them. setData and addData
 * can also be called directly. goodsList is the only backing store, and every change goes through
 * addData, which always ends with notifyDataSetChanged.
 */
package com.torlaro.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.torlaro.shoppingguide.page.detail.GoodsShareActivity;
import com.torlaro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.torlaro.shoppingguide.util.format.PriceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表，点击商品打开分享海报
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    /**
     * Never reassigned, only cleared and refilled. addAll copies the elements across, so later
     * changes to a caller's list object do not alter what the adapter shows.
     */
    private final List<GoodsShareBean> goodsList = new ArrayList<>();

    public void setData(List<GoodsShareBean> list) {
        goodsList.clear();
        addData(list);
    }

    /**
     * A null list leaves the items unchanged but still triggers a full redraw, so setData(null)
     * leaves an empty list on screen.
     */
    public void addData(List<GoodsShareBean> list) {
        if (list != null) {
            goodsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    // api/goods/list 的一页：第 1 页替换，之后追加
    public void showPage(JsonObject data, int page) {
        // If the response has no "list" member, Gson returns null for the missing element, and
        // addData then treats the page as empty.
        List<GoodsShareBean> list = GsonHolder.getGson().fromJson(data.get("list"),
                new TypeToken<List<GoodsShareBean>>() { }.getType());
        if (page == 1) {
            setData(list);
        } else {
            addData(list);
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // goods is final so the click listener opens the bean bound at this moment, not whatever a
        // recycled row shows later.
        final GoodsShareBean goods = goodsList.get(position);
        ImageLoadHelper.loadImage(goods.getPic(), holder.imgPic, 5f);
        holder.tvTitle.setText(goods.getTitle());
        // The bean's own prefix text comes before the currency sign, e.g. prefix 券后 and price
        // 19.90 give 券后¥19.90.
        holder.tvPrice.setText(goods.getGoods_price_text() + "¥" + goods.getPrice());
        // A coupon value that parses to zero or less hides the badge. The text is still set on
        // every bind, so a recycled row made visible again never keeps an old amount.
        boolean hasCoupon = PriceUtil.toDouble(goods.getQuan_price()) > 0;
        holder.tvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        holder.tvCoupon.setText(PriceUtil.format(goods.getQuan_price()) + "元券");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsShareActivity.start(v.getContext(), goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        SuperDraweeView imgPic;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvCoupon;

        GoodsViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_goods_pic);
            tvTitle = itemView.findViewById(R.id.tv_goods_title);
            tvPrice = itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = itemView.findViewById(R.id.tv_goods_coupon);
        }
    }
}
