/*
 * RecyclerView view holder that shows one brand background image, sized to the screen width and
 * loaded through Glide. The constructor binds the ImageView, and loadImage is called afterwards
 * with the image URL, or with an empty one to get the bundled drawable.
 */
package com.torlaro.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.util.common.DensityUtil;

public class BrandBacVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    /**
     * ButterKnife.bind fills img_brand_bac, so it must run before loadImage. Glide gets the
     * application context, so its requests follow the app's lifecycle rather than the activity's.
     */
    public BrandBacVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

    }

    public void loadImage(String url) {
        int width = DensityUtil.getScreenWidth();
        // The MATCH_PARENT width is overwritten two lines down with the screen width from
        // DensityUtil. Height stays WRAP_CONTENT, and the params are replaced on every call.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = width;
        img_brand_bac.setLayoutParams(layoutParams);

        // Fall back to the bundled background when no image URL is given
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(img_brand_bac);
        } else {
            Glide.with(context).load(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        }
    }
}
