/*
 * Renders one product share poster. newInstance packs the goods bean, a list of picture URLs and a
 * QR visibility flag into the fragment's arguments. initView later reads them back to size the two
 * poster images, load pictures, set QR visibility and fill in price, coupon, channel tag, title
 * and deadline. The remaining public methods let a caller place a generated QR code, toggle it
 * together with its tip, show an error QR image or reach the QR view directly. All view fields are
 * filled by the ButterKnife binder, so they must not be used before binding.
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

public class PosterTwoFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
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
    /**
     * Set from the arguments in initView; showGoods reads the end time from this field rather than
     * from its parameter.
     */
    private GoodsShareBean goods;
    private ArrayList<String> pics = new ArrayList<>();


    /**
     * The keys "pics" and "show" written here must match the ones initView reads back; the goods
     * bean is stored as a Serializable.
     */
    public static PosterTwoFragment newInstance(GoodsShareBean goods, ArrayList<String> pics, boolean show) {
        Bundle args = new Bundle();
        PosterTwoFragment fragment = new PosterTwoFragment();
        args.putSerializable(IntentKeys.GOODS_BEAN, goods);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    private void showGoods(GoodsShareBean goods) {
        if (goods != null) {
            // A coupon exists only when the coupon price converts to a value above zero, so a
            // price of "0" takes the plain-price branch.
            boolean hasCoupon = PriceUtil.toDouble(goods.getQuan_price()) > 0;
            if (hasCoupon) {
                //优惠券
                layoutCoupon.setVisibility(View.VISIBLE);
                //原价
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String goods_price = "¥" + PriceUtil.format(goods.getOriginal_price());
                tvPriceOrigin.setText(goods_price);
                // setFlags replaces all paint flags, so anti-aliasing survives only because it is
                // combined here with strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //券后
                tvPrice.setText(goods.getPrice());
                //商品商品类型价格
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goods.getGoods_price_text()));
                //优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.format(goods.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon block's space so the layout does not shift. In this
                // branch the original price view is left as the layout defines it, and the prefix
                // comes from the price type rather than the price text.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goods.getGoods_price_type() + "¥");
                tvPrice.setText(goods.getPrice());
            }

            //来自天猫
            boolean fromTmall = goods.getIs_tmall() == 1;
            if (fromTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            //商品标题
            String title = goods.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Indents only the first line by 23dp while later lines start flush; with an empty
                // title the text view keeps whatever text it already had.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(PixelUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(standard, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            //限时日期
            long endTime = this.goods.getGoods_end_time() * 1000;
            String date = DateUtil.formatDate(endTime);
            String time = DateUtil.formatTime(endTime);
            String string = date + time;
            tvLimitDate.setText(string);
        }
    }

    public void showQrCode(String text, boolean show) {
        // With empty text the QR view is shown whatever show says and keeps its current image;
        // otherwise show decides visibility and a new bitmap is generated. Unlike setQrVisibility,
        // this leaves the tip view untouched.
        if (TextUtils.isEmpty(text)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrCode = QrCodeUtil.createQrBitmap(text);
            imgQrShare.setImageBitmap(qrCode);
        }
    }

    /*二维码显示与否*/
    public void setQrVisibility(boolean show) {
        // The QR image and its tip are shown or hidden together; INVISIBLE keeps their space in
        // the poster.
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }


    @Override
    protected void initView(View rootView) {
        // Both poster images become 260dp squares; each height copies the already converted width,
        // so the two sides are equal in pixels.
        ViewGroup.LayoutParams layoutParams1 = posterPic1.getLayoutParams();
        layoutParams1.width = DensityUtil.dp2px(260.0);
        layoutParams1.height = layoutParams1.width;
        posterPic1.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        layoutParams2.width = DensityUtil.dp2px(260.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goods = (GoodsShareBean) bundle.getSerializable(IntentKeys.GOODS_BEAN);
            pics = bundle.getStringArrayList("pics");
            // Pictures load only when there are at least two, so a single URL leaves both images
            // empty, and URLs after the second are ignored.
            if (pics != null && pics.size() > 1) {
                ImageLoadHelper.loadImage(pics.get(0), posterPic1, 5.0F);
                ImageLoadHelper.loadImage(pics.get(1), posterPic2, 5.0F);
            }
            // A missing flag means the QR code and tip start hidden.
            boolean show = bundle.getBoolean("show", false);
            setQrVisibility(show);
            // This must follow the assignment of goods above, since showGoods reads the end time
            // from the field.
            showGoods(goods);
        }
    }

    public void showErrorQr() {
        // getResources needs the fragment to be attached to its host, so this must not be called
        // after detachment.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }
}
