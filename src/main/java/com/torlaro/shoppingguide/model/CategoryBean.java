/*
 * Serializable category with id, name and picture. BrandPresenterImpl parses its id as an integer.
 */
package com.torlaro.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品分类
 */
public class CategoryBean implements Serializable {
    private String id;
    private String name;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
