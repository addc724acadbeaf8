/*
 * Favorite goods item: GoodsShareBean plus a collect id and an invalid flag, which the presenter
 * treats as invalid when it is 1.
 */
package com.torlaro.shoppingguide.page.favorite.bean;

import com.torlaro.shoppingguide.page.detail.bean.GoodsShareBean;

/**
 * 收藏商品（接口 collect/list 的 list 项）
 */
public class CollectGoodsBean extends GoodsShareBean {

    private String collect_id;
    private int invalid;
    /**
     * transient keeps checked out of Gson and Java serialization, so it is UI-only state that is
     * false after every parse.
     */
    private transient boolean checked;

    public String getCollect_id() {
        return collect_id;
    }

    public int getInvalid() {
        return invalid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
