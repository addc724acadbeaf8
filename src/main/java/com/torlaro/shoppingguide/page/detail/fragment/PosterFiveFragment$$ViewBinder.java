/*
 * Binds the views of a PosterFiveFragment layout to its fields and releases them again. bind looks
 * up each view by resource id in the given source through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same seventeen fields back to null.
 * bind has to run once the layout exists and before the fragment reads any of these fields; after
 * unbind every one of them reads as null until the next bind.
 */
package com.torlaro.shoppingguide.page.detail.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * The type parameter is bounded by the fragment so the binder also accepts its subclasses; it
 * writes the fragment's package-visible fields directly, which is why it sits in the same package.
 */
public class PosterFiveFragment$$ViewBinder<T extends PosterFiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from the source,
        // and the quoted field description names the field in that error; castView then checks
        // that the view matches the field's type, using the same description if it does not.
        target.posterPic1 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'"), R.id.poster_pic_1, "field 'posterPic1'");
        target.tvPricePre = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'"), R.id.tv_price_pre, "field 'tvPricePre'");
        target.tvPrice = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvPriceOrigin = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'"), R.id.tv_price_origin, "field 'tvPriceOrigin'");
        target.tvCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
        target.layoutCoupon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'"), R.id.layout_coupon, "field 'layoutCoupon'");
        target.imgGoodsChannel = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'"), R.id.img_goods_channel, "field 'imgGoodsChannel'");
        target.tvGoodsName = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvLimitDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'"), R.id.tv_limit_date, "field 'tvLimitDate'");
        // The goods info container is bound even though the fragment's shown code never reads it,
        // so the layout must still contain this id or bind fails.
        target.layoutGoodsInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'");
        target.imgQrShare = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_qr_share, "field 'imgQrShare'"), R.id.img_qr_share, "field 'imgQrShare'");
        target.tv_tip1 = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'"), R.id.tv_tip1, "field 'tv_tip1'");
        target.layout_colum1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_colum1, "field 'layout_colum1'"), R.id.layout_colum1, "field 'layout_colum1'");
        // The four small poster pictures are bound after the column layout, but each lookup is
        // independent, so the order of these statements does not change the result.
        target.posterPic2 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'"), R.id.poster_pic_2, "field 'posterPic2'");
        target.posterPic3 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_3, "field 'posterPic3'"), R.id.poster_pic_3, "field 'posterPic3'");
        target.posterPic4 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_4, "field 'posterPic4'"), R.id.poster_pic_4, "field 'posterPic4'");
        target.posterPic5 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_5, "field 'posterPic5'"), R.id.poster_pic_5, "field 'posterPic5'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference stops the fragment from holding views after they are torn down;
        // any code touching these fields between unbind and the next bind would hit a null.
        target.posterPic1 = null;
        target.tvPricePre = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.layoutGoodsInfo = null;
        target.imgQrShare = null;
        target.tv_tip1 = null;
        target.layout_colum1 = null;
        target.posterPic2 = null;
        target.posterPic3 = null;
        target.posterPic4 = null;
        target.posterPic5 = null;
    }
}
