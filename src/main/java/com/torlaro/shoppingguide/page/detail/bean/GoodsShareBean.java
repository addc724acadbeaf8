/*
 * Serializable goods item parsed from the goods field. It carries ids, title, images, prices as
 * strings, flags and a share URL. CollectGoodsBean extends it with collect data.
 */
package com.torlaro.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品（接口 goods 字段）
 */
public class GoodsShareBean implements Serializable {

    private String id;
    private String goods_id;
    private String title;
    private String pic;
    /**
     * Stays null when the JSON has no pics field, so callers must check it before use.
     */
    private ArrayList<String> pics;
    /**
     * Prices are kept as strings, so nothing here does arithmetic; any parsing is up to callers.
     */
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private int is_tmall;
    private int sales;
    /**
     * A long, filled from the JSON as is; no unit is applied here.
     */
    private long goods_end_time;
    private String share_url;
    private String category_id;
    private String brand_id;
    private String round_id;
    private String nine_id;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getShare_url() {
        return share_url;
    }
}
