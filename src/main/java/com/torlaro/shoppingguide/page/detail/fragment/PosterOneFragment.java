/*
 * Builds one share-poster layout for a goods item: a square product picture, a price line with an
 * optional coupon and struck-through original price, a Tmall or Taobao tag, the title, an expiry
 * line and a QR code with a tip. newInstance packs the goods bean, picture list and QR flag into
 * the fragment arguments, and initView reads them back once the views are bound, sizes and loads
 * the picture, sets QR visibility and then fills the text through bindGoods. The host can later
 * call showQrCode, setQrVisible or setErrorQr to update the QR area, and getImgQrShare hands out
 * the QR view itself.
 */
package com.torlaro.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.torlaro.shoppingguide.util.common.DensityUtil;
import com.torlaro.shoppingguide.util.format.DateUtil;
import com.torlaro.shoppingguide.util.format.PriceUtil;
import com.torlaro.shoppingguide.util.picload.QrCodeUtil;
import com.lordatix.lib_base.IntentKeys;
import com.lordatix.lib_base.display.PixelUtil;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.MvpPresenter;
import com.lordatix.lib_view.imageview.ImageLoadHelper;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterOneFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    /**
     * Assigned only in initView from the arguments; bindGoods reads the end time from this field
     * rather than from its parameter, so it must be set before bindGoods runs.
     */
    private GoodsShareBean goodsBean;
    /**
     * Replaced in initView by the argument list, which can be null if the "pics" key is absent.
     */
    ArrayList<String> pics = new ArrayList<>();


    /**
     * The "pics" and "show" keys written here must match the keys initView reads back.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> pics, boolean show) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(IntentKeys.GOODS_BEAN, goodsShare);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }


    private void bindGoods(GoodsShareBean goodsShare) {

        if (goodsShare != null) {

            // A coupon price that parses above zero shows the coupon box and the original price,
            // e.g. a coupon of 5 yields the label "5元券"; otherwise the coupon box turns INVISIBLE,
            // keeping its space, and the original-price view is left as it was.
            if (PriceUtil.toDouble(goodsShare.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originalPrice = "¥" + PriceUtil.format(goodsShare.getOriginal_price());
                tvPriceOrigin.setText(originalPrice);
                // setFlags replaces every existing paint flag with just strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShare.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.format(goodsShare.getQuan_price())));
            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShare.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShare.getPrice());
            }

            // 淘宝logo
            boolean isTmall = goodsShare.getIs_tmall() == 1;
            // Only an is_tmall value of exactly 1 picks the Tmall tag; any other value shows the
            // Taobao tag.
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            // name
            String title = goodsShare.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The span indents only the first line by 23dp and starts later lines at 0; an
                // empty title leaves the view's text untouched.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan
                        .Standard(PixelUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(standard, 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // 有效期
            long time = goodsBean.getGoods_end_time() * 1000L;
            String t = DateUtil.getMonth(time) + "月" + DateUtil.getDay(time) + "日前有效";
            tvLimitDate.setText(t);
        }

    }

    public void showQrCode(String url, boolean qrOpen) {
        // An empty url makes the QR view visible with whatever image it already holds, ignoring
        // qrOpen; otherwise a new bitmap is generated and qrOpen decides visibility.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(qrOpen ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrCodeUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    public void setQrVisible(boolean qrVisible) {
        // The tip and the QR image always share one visibility, and INVISIBLE keeps their layout
        // space.
        tv_tip1.setVisibility(qrVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(qrVisible ? View.VISIBLE : View.INVISIBLE);

    }

    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }



    @Override
    protected void initView(View base) {
        // Forces the picture to a 260dp square before any image loads into it.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(IntentKeys.GOODS_BEAN);
            pics = args.getStringArrayList("pics");
            if (pics != null && pics.size() > 0) {
                // Only the first picture of the list is shown; an empty or missing list leaves the
                // view unloaded.
                ImageLoadHelper.loadImage(pics.get(0), posterPic1, 5f,5f,0f,0f);
            }
            // A missing "show" flag defaults to false, hiding the QR code and tip.
            setQrVisible(args.getBoolean("show", false));
            bindGoods(goodsBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    /**
     * Swaps in the error image without changing the view's visibility.
     */
    public void setErrorQr() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }
}
