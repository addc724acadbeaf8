/*
 * Read-only strings for id, title, pic and url; there are no setters, so only reflective parsing
 * can fill them.
 */
package com.torlaro.shoppingguide.page.index.nine.bean;

/**
 * 9.9分类（api/nine/list）
 */
public class NineCategoryBean {

    private String id;
    private String title;
    private String pic;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
