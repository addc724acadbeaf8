/*
 * Checks how the two poster fragments lay out price and coupon for one goods item built from
 * inline JSON. With a coupon, the original price is shown struck through, next to the coupon
 * amount and its expiry date. Without one, the coupon block is hidden and the original price line
 * is removed.
 */
package com.torlaro.shoppingguide.page.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_base.gson.GsonHolder;
import com.torlaro.shoppingguide.page.detail.bean.GoodsShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PosterFragmentTest {

    private View showPoster(String quanPrice) {
        return showPoster(quanPrice, false);
    }

    /**
     * The JSON uses unquoted keys and single quotes, which Gson's lenient string parsing accepts.
     * quanPrice is the only field that varies between cases.
     */
    private View showPoster(String quanPrice, boolean styleTwo) {
        GoodsShareBean goods = GsonHolder.getGson().fromJson("{title:'纯棉T恤',price:'19.90',original_price:'39.90',"
                + "quan_price:'" + quanPrice + "',goods_price_text:'券后',goods_price_type:'到手价',is_tmall:1,"
                + "goods_end_time:1830000000}", GoodsShareBean.class);
        android.app.Fragment poster = styleTwo ? PosterTwoFragment.newInstance(goods, new ArrayList<String>(), true)
                : PosterOneFragment.newInstance(goods, new ArrayList<String>(), true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, poster).commitNow();
        return poster.getView();
    }

    private String text(View poster, int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    @Test
    public void couponShowsStruckOriginPriceCouponAndValidDate() {
        View poster = showPoster("20");
        TextView origin = poster.findViewById(R.id.tv_price_origin);
        // original_price 39.90 is shown as ¥39.9, so trailing zeros are dropped.
        assertEquals("¥39.9", origin.getText().toString());
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("20元券", text(poster, R.id.tv_coupon));
        Calendar end = Calendar.getInstance();
        // goods_end_time is in seconds. The expected text uses the default time zone, with month+1
        // because Calendar months start at 0.
        end.setTimeInMillis(1830000000 * 1000L);
        String date = (end.get(Calendar.MONTH) + 1) + "月" + end.get(Calendar.DAY_OF_MONTH) + "日前有效";
        assertEquals(date, text(poster, R.id.tv_limit_date));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.layout_coupon).getVisibility());
        poster = showPoster("20", true);
        // Style two shows the original price, then the bean's prefix text with a currency sign,
        // then the coupon, in separate views.
        assertEquals("¥39.9 券后¥ 20元券", text(poster, R.id.tv_price_origin) + " " + text(poster, R.id.tv_price_pre)
                + " " + text(poster, R.id.tv_coupon));
    }

    @Test
    public void noCouponHidesCouponLayout() {
        View poster = showPoster("0");
        // INVISIBLE keeps the coupon block's space in the layout, while the original price line is
        // removed entirely with GONE.
        assertEquals(View.INVISIBLE, poster.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals(View.GONE, poster.findViewById(R.id.tv_price_origin).getVisibility());
    }
}
