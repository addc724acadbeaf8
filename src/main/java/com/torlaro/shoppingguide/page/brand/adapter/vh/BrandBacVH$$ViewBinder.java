/*
 * Looks up the brand background image in the given source by its id, casts it, and stores it on
 * the holder, then clears that reference on unbind.
 */
package com.torlaro.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;

public class BrandBacVH$$ViewBinder<T extends BrandBacVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required view makes ButterKnife throw if the id is absent, and the quoted field name
        // appears in that error.
        view = finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'");
        target.img_brand_bac = finder.castView(view, R.id.img_brand_bac, "field 'img_brand_bac'");
    }

    @Override public void unbind(T target) {
        target.img_brand_bac = null;
    }
}
