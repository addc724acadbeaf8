/*
 * Renders a product share poster: one large picture and four small ones, price and coupon details,
 * a first-line-indented title, an expiry date, a platform tag and a QR code area. newInstance
 * stores the product bean, picture URLs and a visibility flag in the arguments. initView sizes the
 * picture views, reads the arguments back, loads the pictures, sets tip and QR visibility and
 * hands the bean to renderGoods. showQrCode, showErrorQr, setTipAndQrVisible and getQrImageView
 * let the host change or read the QR view later, so they depend on the views already being bound.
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

/**
 * 描述：推广海报样式 Fragment
 */

public class PosterFiveFragment extends BaseMvpFragment {


    /**
     * These fields are filled by the view binder and nulled on unbind, so they stay
     * package-visible instead of private.
     */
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
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;
    /**
     * 商品数据
     */
    private GoodsShareBean goodsBean;

    /**
     * initView replaces this list with the one from the arguments, which can be null if none was
     * stored.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * 获取新实例
     *
     * @param goodsBean 商品数据
     * @return PosterFiveFragment
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> pics, boolean show) {
        // The keys "pics" and "show" written here must match the literal keys initView reads, or
        // those values silently fall back to null and false.
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(IntentKeys.GOODS_BEAN, goodsBean);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binder looks up, since each lookup is required.
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // A plain presenter is enough because all rendering happens in this fragment.
        return new MvpPresenter();
    }

    @Override
    protected void initView(View view) {
        // The main picture is forced to a square 260dp wide, whatever size the layout declares.
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        params1.width = DensityUtil.dp2px(260.0);
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Each small picture is half the 260dp width minus 20dp, about 110dp square, so two sit
        // side by side within the main picture's width; the halving is integer division on pixels.
        params2.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = posterPic5.getLayoutParams();
        params5.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params5.height =params5.width;
        posterPic5.setLayoutParams(params5);

        // Without arguments nothing is loaded or rendered and the views keep their layout
        // defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodsBean = (GoodsShareBean) arguments.getSerializable(IntentKeys.GOODS_BEAN);
            pics = arguments.getStringArrayList("pics");
            // Pictures load only when at least five URLs are present; with four or fewer none
            // load, not even the main one, and entries past the fifth are ignored.
            if (pics!=null&&pics.size()>4){
                ImageLoadHelper.loadImage(pics.get(0), posterPic1,5.0F);
                ImageLoadHelper.loadImage(pics.get(1), posterPic2,5.0F);
                ImageLoadHelper.loadImage(pics.get(2), posterPic3,5.0F);
                ImageLoadHelper.loadImage(pics.get(3), posterPic4,5.0F);
                ImageLoadHelper.loadImage(pics.get(4), posterPic5,5.0F);
            }
            // A missing "show" flag counts as false, hiding the tip and QR code.
            setTipAndQrVisible(arguments.getBoolean("show", false));
            renderGoods(goodsBean);
        }
    }


    /**
     * 渲染商品数据
     */
    private void renderGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // 优惠券信息处理
            if (PriceUtil.toDouble(goodsBean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOriginText = "¥" + PriceUtil.format(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOriginText);
                // setFlags replaces all paint flags rather than adding to them, so anti-aliasing
                // is passed again with the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.format(goodsBean.getQuan_price())));
                // This limit-date text is replaced further down by the month-and-day text built
                // from the same end time.
                tvLimitDate.setText(String.format(Locale.CHINESE, "%s前有效", goodsBean.getGoods_end_time()));
            } else {
                // INVISIBLE keeps the coupon row's space, so the layout does not shift; the
                // original-price view's visibility is left as the layout set it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }
            // 设置平台样式
            if (goodsBean.getIs_tmall() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            // 商品标题处理
            String title = goodsBean.getTitle();
            // A null or empty title leaves the name view's existing text untouched.
            if (!TextUtils.isEmpty(title)) {
                SpannableString ss = new SpannableString(title);
                // 首行缩进
                LeadingMarginSpan.Standard ms = new LeadingMarginSpan.Standard(PixelUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                ss.setSpan(ms, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(ss);
            }
            // 商品有效期处理
            long limitLong = this.goodsBean.getGoods_end_time() * 1000L;
            String enableDate = DateUtil.getMonth(limitLong) + "月" + DateUtil.getDay(limitLong) + "日前有效";
            tvLimitDate.setText(enableDate);
        }
    }

    /**
     * 显示二维码
     *
     * @param qrContent 二维码内容
     */
    public void showQrCode(String qrContent, boolean show) {
        // Empty content makes the QR view visible but keeps its current image, such as the error
        // image; otherwise visibility follows show and a freshly generated bitmap replaces the
        // image.
        if (TextUtils.isEmpty(qrContent)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show?View.VISIBLE:View.INVISIBLE);
            Bitmap qrBitmap = QrCodeUtil.createQrBitmap(qrContent);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 设置推荐语与二维码显示与否
     *
     * @param show 是否显示
     */
    public void setTipAndQrVisible(boolean show) {
        // INVISIBLE rather than GONE keeps the tip and QR space reserved, so toggling does not
        // move the rest of the poster.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示加载错误二维码
     */
    public void showErrorQr() {
        // Only the image changes here; the QR view's visibility stays as previously set.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }


    /**
     * 获取二维码图片控件
     *
     * @return AppCompatImageView
     */
    public AppCompatImageView getQrImageView() {
        // Gives the host direct access to the QR view, for example to load or capture its image.
        return imgQrShare;
    }
}
