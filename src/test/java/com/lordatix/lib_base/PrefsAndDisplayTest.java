/*
 * Robolectric tests for values stored through the application context and for one display helper:
 * the app id, saving and clearing the auth token, a PointInfoBean round trip where fields never
 * set read back as 0, the push client id store, and the light status bar flag on a real activity
 * window.
 */
package com.lordatix.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.config.PointConfigHelper;
import com.lordatix.lib_base.display.StatusBarUtil;
import com.lordatix.lib_base.entity.PointInfoBean;
import com.lordatix.push.cid.PushCidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsAndDisplayTest {

    /**
     * Robolectric's application context, passed to every helper under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appIdComesFromTheManifestWithoutItsWrapper() {
        assertEquals("743073", AppConfigUtil.getAppId(context));
    }

    @Test
    public void authTokenIsSavedAndCleared() {
        AppConfigUtil.saveAuthToken(context, "abc");
        assertEquals("abc", AppConfigUtil.getAuthToken(context));
        AppConfigUtil.clearAuthToken(context);
        // Clearing leaves an empty string, not null, for getAuthToken.
        assertEquals("", AppConfigUtil.getAuthToken(context));
    }

    @Test
    public void pointInfoAndPushCidAreKept() {
        PointInfoBean info = new PointInfoBean();
        info.setHasSign(1);
        info.setShareGoodsOriginSwitch(1);
        PointConfigHelper.savePointInfo(context, info);
        PointInfoBean read = PointConfigHelper.getPointInfo(context);
        assertEquals(1, read.getHasSign());
        assertEquals(1, read.getShareGoodsOriginSwitch());
        // mainSwitch was never set on the saved bean, so it reads back as the int default 0.
        assertEquals(0, read.getMainSwitch());

        // No cid is stored in this test before setCid, so hasCid must start false.
        assertFalse(PushCidStore.getInstance().hasCid(context));
        PushCidStore.getInstance().setCid(context, "cid-1");
        assertEquals("cid-1", PushCidStore.getInstance().getCid(context));
    }

    @Test
    public void lightStatusBarSetsTheLightFlag() {
        // setup drives the activity through create, start and resume, so its window and decor view
        // exist before the status bar call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(StatusBarUtil.setLightStatusBar(activity));
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Tested with a bitwise AND, so other system UI bits may also be on; only the light status
        // bar bit must be set.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
