/*
 * Builds a share poster for one product: one large and three small square images, price and coupon
 * text, a platform tag, the title, an expiry date and a QR code. newInstance stores the bean, the
 * image URLs and a show flag in the fragment arguments. initView sizes the image views, reads
 * those arguments back, loads the images, applies the flag through showTip and then fills the text
 * through showGoodsInfo. The QR image is set separately through the public showQrCode or
 * showQrError, which initView never calls.
 */
package com.torlaro.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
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

public class PosterFourFragment extends BaseMvpFragment {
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
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    //实体
    private GoodsShareBean shareBean;
    /**
     * Replaced in initView by the "pics" argument, which may be null; only the first four entries
     * are ever used.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;

    /**
     * The three keys written here are the ones initView reads back. "show" controls the tip and QR
     * visibility once the view exists.
     */
    public static PosterFourFragment newInstance(GoodsShareBean bean, ArrayList<String> picUrls, boolean show) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(IntentKeys.GOODS_BEAN, bean);
        bundle.putStringArrayList("pics", picUrls);
        bundle.putBoolean("show", show);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 商品信息
     */
    private void showGoodsInfo(GoodsShareBean shareBean) {
        if (shareBean != null) {
            // A coupon value of zero or below takes the no-coupon branch.
            double quanPrice = PriceUtil.toDouble(shareBean.getQuan_price());
            if (quanPrice > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                //原价
                String origin = "¥" + PriceUtil.format(shareBean.getOriginal_price());
                tvPriceOrigin.setText(origin);
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(shareBean.getPrice());
                // The coupon branch takes the price prefix from getGoods_price_text, while the
                // other branch uses getGoods_price_type.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", shareBean.getGoods_price_text()));
                //优惠券
                String couponText = String.format(Locale.CHINESE, "%s元券", PriceUtil.format(shareBean.getQuan_price()));
                tvCoupon.setText(couponText);
            } else {
                // INVISIBLE rather than GONE keeps the coupon row's space in the layout.
                // tvPriceOrigin's visibility is left as it is in this branch.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(shareBean.getGoods_price_type() + "¥");
                tvPrice.setText(shareBean.getPrice());
            }

            //平台
            boolean tmall = shareBean.getIs_tmall() == 1;
            if (tmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            //商品名称
            String title = shareBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Indents only the first line by 23dp and leaves the following lines at 0. An
                // empty or null title leaves the text view unchanged.
                LeadingMarginSpan.Standard leadingMargin = new LeadingMarginSpan.Standard(PixelUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(leadingMargin, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            //截止时间
            long endTime = this.shareBean.getGoods_end_time() * 1000L;
            int month = DateUtil.getMonth(endTime);
            int day = DateUtil.getDay(endTime);
            String pass = month + "月" + day + "日前有效";
            tvLimitDate.setText(pass);
        }
    }

    public void showQrCode(String url, boolean show) {
        // An empty URL makes the QR view visible whatever show says, and no new bitmap is set.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrCode = QrCodeUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(qrCode);
        }
    }

    public void showTip(boolean show) {
        // Hides the QR view together with the tip, so a later showQrCode call with show true is
        // needed to bring it back alone.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public AppCompatImageView getQrShareImage() {
        return imgQrShare;
    }

    @Override
    protected void initView(View view) {

        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The main picture is square. If dp2px maps 1dp to 2px, its side is 520 - 40 = 480px.
        layoutParams.width = DensityUtil.dp2px(260) - DensityUtil.dp2px(20);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);


        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Integer division happens before the subtraction, so at 2px per dp each small square is
        // 520 / 3 = 173, minus 40, giving 133px. The same formula repeats for pictures 3 and 4.
        layoutParams2.width = DensityUtil.dp2px(260) / 3 - DensityUtil.dp2px(20);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DensityUtil.dp2px(260) / 3 - DensityUtil.dp2px(20);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = DensityUtil.dp2px(260) / 3 - DensityUtil.dp2px(20);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);


        Bundle bundle = getArguments();
        if (bundle != null) {
            shareBean = (GoodsShareBean) bundle.getSerializable(IntentKeys.GOODS_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // Requires at least four URLs; with three or fewer, no picture is loaded at all rather
            // than a partial set.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoadHelper.loadImage(picUrls.get(0), posterPic1, 5.0F);
                ImageLoadHelper.loadImage(picUrls.get(1), posterPic2, 5.0F);
                ImageLoadHelper.loadImage(picUrls.get(2), posterPic3, 5.0F);
                ImageLoadHelper.loadImage(picUrls.get(3), posterPic4, 5.0F);
            }
            // The show flag defaults to false when the key is absent, hiding both the tip and the
            // QR view. Goods info is filled after this, and nothing runs when the arguments bundle
            // is null.
            showTip(bundle.getBoolean("show", false));
            showGoodsInfo(shareBean);
        }


    }

    @Override
    protected int getLayoutId() {
        // Layout holding every view bound by the @Bind fields above; each id must exist in it.
        return R.layout.fragment_goods_share_poster_make4;
    }


    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }


    public void showQrError() {
        // Swaps only the drawable; the QR view's visibility is whatever showTip or showQrCode last
        // set.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }


}
