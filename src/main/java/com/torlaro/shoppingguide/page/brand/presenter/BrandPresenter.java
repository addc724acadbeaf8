/*
 * Brand page presenter with a single init entry point.
 */
package com.torlaro.shoppingguide.page.brand.presenter;

public interface BrandPresenter {

    void init();
}
