/*
 * End-to-end test from the goods list to the share poster screen. It fetches page 1 from a local
 * API server and binds it with GoodsListAdapter. It then taps the first row and starts
 * GoodsShareActivity with the intent that click produced. The checks cover three poster styles
 * with matching dots, the selected dot following paging, saving the current poster as an image
 * file, and saving again after the activity is recreated.
 */
package com.torlaro.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.IntentKeys;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.torlaro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torlaro.shoppingguide.util.common.DensityUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsShareActivityTest {

    // ApiServer 在默认包里，只能反射取用
    @BeforeClass
    public static void startServer() throws Exception {
        // ApiServer's class and methods are looked up by name. Its baseUrl is stored as
        // api.base.url before any test makes a request.
        Object server = Class.forName("ApiServer").getMethod("start").invoke(Class.forName("ApiServer").newInstance());
        System.setProperty("api.base.url", (String) server.getClass().getMethod("baseUrl").invoke(server));
    }

    // 经接口取第一页商品，放进商品列表，点击第一个商品
    private Intent clickFirstGoods() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        final GoodsListAdapter adapter = new GoodsListAdapter();
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        // The callback parses data.list the same way GoodsListAdapter.showPage does, and replaces
        // the adapter's items.
        ApiClient.request(ApiClient.service().goodsList(ParamAssemble.getJsonRequestBody(params, context)),
                new ApiObserver(context) {
            @Override
            public void onSuccess(BaseResult<JsonElement> result) {
                List<GoodsShareBean> list = GsonHolder.getGson().fromJson(result.getData().getAsJsonObject().get("list"),
                        new TypeToken<List<GoodsShareBean>>() { }.getType());
                adapter.setData(list);
            }

            @Override
            public void onFailure(BaseResult<JsonElement> result) {
            }
        });
        // Waits up to about five seconds, idling the main looper each round so the response
        // delivered there reaches onSuccess.
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The first page is expected to hold ten goods, all laid out at once in the list.
        assertEquals(10, list.getChildCount());
        View item = list.getChildAt(0);
        // The first goods item has a coupon of 20, so its badge reads 20元券.
        assertEquals("20元券", ((TextView) item.findViewById(R.id.tv_goods_coupon)).getText().toString());
        item.performClick();
        // Under Robolectric the click starts no real screen. The intent it would have started is
        // taken from the shadow instead.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goodsClickOpensPostersThatSaveAnImage() throws Exception {
        Intent intent = clickFirstGoods();
        // The whole bean travels as a Serializable extra under GOODS_BEAN.
        assertEquals("纯棉宽松短袖T恤女夏季百搭", ((GoodsShareBean) intent.getSerializableExtra(IntentKeys.GOODS_BEAN)).getTitle());
        ActivityController<GoodsShareActivity> controller = Robolectric.buildActivity(GoodsShareActivity.class, intent).setup();
        GoodsShareActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // 三张图：三种样式，三个圆点，海报上有二维码
        ViewPager pager = activity.findViewById(R.id.viewpager_poster);
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup dots = activity.findViewById(R.id.linear_dots);
        assertEquals(3, dots.getChildCount());
        assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.img_qr_share)).getDrawable());

        // 翻页：选中的圆点跟着移动
        assertEquals(DensityUtil.dp2px(15d), dots.getChildAt(0).getLayoutParams().width);
        pager.setCurrentItem(1);
        assertEquals(DensityUtil.dp2px(5d), dots.getChildAt(0).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(15d), dots.getChildAt(1).getLayoutParams().width);

        // 保存：当前海报写成图片文件
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save_poster).performClick();
        // Exactly one non-empty file is expected in the image folder under external storage after
        // one save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // 重建（如旋转）后仍能保存当前海报
        ShadowToast.reset();
        // Recreation rebuilds the activity and its pages, and the new instance's save button must
        // still find the current poster.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.btn_save_poster).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
