/*
 * Share-poster screen for one goods item. It builds one poster fragment per style, capped at five
 * and at the number of pictures, and pages them in a ViewPager with a dot indicator. In
 * onPostCreate it draws the share-link QR code on each poster; the save button stores the poster
 * on screen as an image. The posters list feeds the pager adapter, the QR pass and the save
 * action, so it must hold the fragments actually shown.
 */
package com.torlaro.shoppingguide.page.detail;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_base.IntentKeys;
import com.torlaro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.torlaro.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.torlaro.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.torlaro.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.torlaro.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.torlaro.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.torlaro.shoppingguide.page.detail.util.DetailPagerIndicator;
import com.torlaro.shoppingguide.page.detail.util.ViewToPngUtil;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报：按商品图片数提供海报样式（样式 n 需要 n 张图），保存当前海报
 */
public class GoodsShareActivity extends BaseActivity {

    /**
     * One style for each poster fragment class.
     */
    private static final int MAX_STYLES = 5;

    private ViewPager viewPager;

    private GoodsShareBean goods;
    private final List<Fragment> posters = new ArrayList<>();

    /**
     * The bean travels as a Serializable extra and is read back in initView.
     */
    public static void start(Context context, GoodsShareBean goods) {
        Intent intent = new Intent(context, GoodsShareActivity.class);
        intent.putExtra(IntentKeys.GOODS_BEAN, goods);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_share;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewpager_poster);
        LinearLayout linearDots = findViewById(R.id.linear_dots);
        goods = (GoodsShareBean) intent.getSerializableExtra(IntentKeys.GOODS_BEAN);
        ArrayList<String> pics = goods.getPics();
        // For example, 3 pictures give styles 1 to 3, and 8 pictures still give only 5.
        int styles = Math.min(pics.size(), MAX_STYLES);
        List<View> dots = new ArrayList<>();
        for (int i = 1; i <= styles; i++) {
            // 重建时页面上是恢复出来的海报，沿用它们
            Fragment restored = getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_poster + ":" + (i - 1));
            // The tag is the one FragmentPagerAdapter gives page i-1. After recreation the adapter
            // reuses those fragments without calling getItem, so a fresh instance here would never
            // be shown or reached by the QR and save code.
            posters.add(restored != null ? restored : newPoster(i, pics));
            // One indicator dot per poster, in the same order as the pages.
            View dot = new View(this);
            linearDots.addView(dot);
            dots.add(dot);
        }
        DetailPagerIndicator indicator = new DetailPagerIndicator(dots);
        viewPager.addOnPageChangeListener(indicator);
        viewPager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return posters.get(position);
            }

            @Override
            public int getCount() {
                return posters.size();
            }
        });
        // ViewPager does not report the initial page, so the first dot is selected by hand.
        indicator.onPageSelected(0);
        // The activity itself handles the click in onClick.
        findViewById(R.id.btn_save_poster).setOnClickListener(this);
    }

    private Fragment newPoster(int style, ArrayList<String> pics) {
        // Style numbers start at 1; the default branch covers 5, the highest style initView asks
        // for.
        switch (style) {
            case 1:
                return PosterOneFragment.newInstance(goods, pics, true);
            case 2:
                return PosterTwoFragment.newInstance(goods, pics, true);
            case 3:
                return PosterThreeFragment.newInstance(goods, pics, true);
            case 4:
                return PosterFourFragment.newInstance(goods, pics, true);
            default:
                return PosterFiveFragment.newInstance(goods, pics, true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 海报视图建好后画上商品分享链接的二维码
        String url = goods.getShare_url();
        // Every poster gets the same share URL; the last branch takes any other fragment to be a
        // PosterFiveFragment.
        for (Fragment poster : posters) {
            if (poster instanceof PosterOneFragment) {
                ((PosterOneFragment) poster).showQrCode(url, true);
            } else if (poster instanceof PosterTwoFragment) {
                ((PosterTwoFragment) poster).showQrCode(url, true);
            } else if (poster instanceof PosterThreeFragment) {
                ((PosterThreeFragment) poster).showQrCode(url, true);
            } else if (poster instanceof PosterFourFragment) {
                ((PosterFourFragment) poster).showQrCode(url, true);
            } else {
                ((PosterFiveFragment) poster).showQrCode(url, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save_poster) {
            // 整张海报：滚动视图里的内容
            View poster = ((ViewGroup) posters.get(viewPager.getCurrentItem()).getView()).getChildAt(0);
            // The timestamp keeps file names apart between saves; 100 is passed as the quality.
            ViewToPngUtil.saveBitmap(this, ViewToPngUtil.convertViewToBitmap(poster), 100,
                    "goods_share_" + System.currentTimeMillis() + ".webp");
        }
    }
}
