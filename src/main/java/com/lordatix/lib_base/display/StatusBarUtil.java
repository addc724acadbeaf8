/*
 * Makes the status bar transparent or coloured and switches its icons to the dark variant used on
 * light backgrounds. It chooses among a MIUI reflection path, a Meizu reflection path and the
 * standard SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag. On its first call, setLightStatusBar tries these
 * paths in order and records the one that worked in lightModeType; later calls and
 * isLightStatusBar use that recorded type directly. The Meizu path always applies the standard
 * flag first, and the standard path carries over the window's current fullscreen and
 * navigation-hiding flags.
 */
package com.lordatix.lib_base.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static float statusBarAlpha = -1.0F;
    public static float statusBarAlphaDefault = -1.0F;

    /**
     * Values of lightModeType: DEFAULT_TYPE means no path has succeeded yet, and each of the
     * others names the path that did.
     */
    private static final int DEFAULT_TYPE = 0;
    private static final int MIUI_TYPE = 1;
    private static final int FLYME_TYPE = 2;
    private static final int M_TYPE = 3;

    private static int lightModeCache = -1;
    /**
     * Static, so the path found for one window is reused for every later activity.
     */
    private static int lightModeType = DEFAULT_TYPE;

    /**
     * Starts from the given flags and adds each of the layout-fullscreen, fullscreen,
     * hide-navigation, immersive-sticky and layout-hide-navigation flags that the decor view
     * currently has set. This way a new visibility value keeps the window's existing fullscreen
     * state.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int calculateStatusBarFlags(Window window, int flags) {
        int layoutFullscreenFlags = mergeUiFlag(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        int fullscreenFlags = mergeUiFlag(window, layoutFullscreenFlags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        int hideNavigationFlags = mergeUiFlag(window, fullscreenFlags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        int immersiveStickyFlags = mergeUiFlag(window, hideNavigationFlags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        int mergedFlags = mergeUiFlag(window, immersiveStickyFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return mergeUiFlag(window, mergedFlags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Returns newFlags with testFlag added when all bits of testFlag are already set on the decor
     * view, and newFlags unchanged otherwise. For example, with fullscreen currently on, merging
     * SYSTEM_UI_FLAG_FULLSCREEN into SYSTEM_UI_FLAG_LIGHT_STATUS_BAR yields both flags.
     */
    public static int mergeUiFlag(Window window, int newFlags, int testFlag) {
        int curFlags = window.getDecorView().getSystemUiVisibility();
        return (curFlags & testFlag) == testFlag ? (newFlags | testFlag) : newFlags;
    }

    /**
     * On the Meizu/MIUI branch of setStatusBarColor the colour is not used, and the bar becomes
     * translucent instead.
     */
    public static void setTransparentStatusBar(Activity activity)
    {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * Does nothing below KitKat. When DeviceHelper.isMeizu() or isMiui() is true, it only sets
     * FLAG_TRANSLUCENT_STATUS, so the colour argument is ignored there. Otherwise, from Lollipop
     * on, it lays content out under the status bar and paints the bar with the given colour.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, int color)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if ((DeviceHelper.isMeizu()) || (DeviceHelper.isMiui())) {
                Window window = activity.getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();

                // Replaces all current system UI flags with layout-fullscreen and layout-stable,
                // so content extends under the status bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (isStandardRom()))
                {
                    // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    // set, or setStatusBarColor has no visible effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                }
                else
                {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                }
            }
        }
    }

    /**
     * False when DeviceHelper.isZukZ1() or isZteC2016() is true.
     */
    public static boolean isStandardRom()
    {
        return (!DeviceHelper.isZukZ1()) && (!DeviceHelper.isZteC2016());
    }

    /**
     * Uses reflection to read MIUI's EXTRA_FLAG_STATUS_BAR_DARK_MODE and call the window's
     * setExtraFlags(value, mask). When dark is true it sets that bit; otherwise value 0 under the
     * same mask clears it. Returns false for a null window or when any reflective step throws,
     * which is how setLightStatusBar learns that the MIUI path is unavailable.
     */
    public static boolean setMiuiStatusBarDark(Window window, boolean darkmode)
    {
        boolean result = true;
        if (window != null)
        {
            Class clazz = window.getClass();
            try
            {
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParamsClass);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (darkmode) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
            }
            catch (Exception e)
            {
                result = false;
            }
        }
        else
        {
            result = false;
        }
        return result;
    }

    /**
     * True when any of DeviceHelper's MIUI V5 to V8 checks holds; these devices try the MIUI path
     * before the others.
     */
    private static boolean isSpecialRom()
    {
        return (DeviceHelper.isMiuiV5()) || (DeviceHelper.isMiuiV6()) || (DeviceHelper.isMiuiV7()) || (DeviceHelper.isMiuiV8());
    }

    /**
     * Returns false for a null activity, when DeviceHelper.isZteC2016() is true, or below KitKat
     * on a first call. Once lightModeType is recorded, only that path is called. Otherwise it
     * tries MIUI (only when isSpecialRom holds), then Meizu, then the Marshmallow flag, and
     * records the first that succeeds. On API 23 and above, that last step always ends as M_TYPE
     * with true.
     */
    public static boolean setLightStatusBar(Activity activity)
    {
        boolean result = false;
        if (activity != null) {
            if ((DeviceHelper.isZteC2016())) {
                return false;
            }
            if (lightModeType != DEFAULT_TYPE) {
                result = setLightStatusBarByType(activity, lightModeType);
            }
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                result = false;
            } else if (isSpecialRom()) {
                result = setMiuiStatusBarDark(activity.getWindow(), true);
                if (result) lightModeType = MIUI_TYPE;
                else if (!setMeizuStatusBarDark(activity.getWindow(), true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setMarshmallowStatusBarDark(activity.getWindow(), true);
                        lightModeType = M_TYPE;
                        result = true;
                    }
                } else {
                    lightModeType = FLYME_TYPE;
                    result = true;
                }
            } else if (setMeizuStatusBarDark(activity.getWindow(), true)) {
                lightModeType = FLYME_TYPE;
                result = true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMarshmallowStatusBarDark(activity.getWindow(), true);
                lightModeType = M_TYPE;
                result = true;
            }
        }
        return result;
    }

    /**
     * Calls the path recorded in lightModeType; an unrecognised type returns false.
     */
    private static boolean setLightStatusBarByType(Activity activity, int type)
    {
        if (type == MIUI_TYPE) {
            return setMiuiStatusBarDark(activity.getWindow(), true);
        }
        if (type == FLYME_TYPE) {
            return setMeizuStatusBarDark(activity.getWindow(), true);
        }
        if (type == M_TYPE) {
            return setMarshmallowStatusBarDark(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * First applies the standard Marshmallow flag. Then, through reflection, it sets or clears
     * MEIZU_FLAG_DARK_STATUS_BAR_ICON in the meizuFlags field of the window attributes. Returns
     * false for a null window or when either field is missing or inaccessible.
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean dark)
    {
        boolean result = true;
        setMarshmallowStatusBarDark(window, dark);
        if (window != null)
        {
            WindowManager.LayoutParams lp = window.getAttributes();
            try
            {
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The attributes object is changed in place, so it must be passed back through
                // setAttributes for the window to apply it.
                window.setAttributes(lp);
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * For a recorded path, it turns the dark icons off by calling that path with dark set to
     * false, and returns that call's result. With no path recorded, it returns true without
     * touching the window. A null activity gives false.
     */
    public static boolean isLightStatusBar(Activity activity)
    {
        boolean result = false;
        if(activity != null) {
            if(lightModeType == DEFAULT_TYPE) {
                return true;
            } else if(lightModeType == MIUI_TYPE) {
                return setMiuiStatusBarDark(activity.getWindow(), false);
            } else if(lightModeType == FLYME_TYPE) {
                return setMeizuStatusBarDark(activity.getWindow(), false);
            } else if(lightModeType == M_TYPE) {
                return setMarshmallowStatusBarDark(activity.getWindow(), false);
            } else {
                return true;
            }
        }
        return result;
    }

    /**
     * Builds the visibility from SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons or
     * SYSTEM_UI_FLAG_LAYOUT_STABLE otherwise, adds the fullscreen-related flags already on the
     * decor view, and applies the result. Always returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setMarshmallowStatusBarDark(Window window, boolean dark)
    {
        boolean result = true;
        View decorView = window.getDecorView();
        int originSystemUiVis = dark 
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(calculateStatusBarFlags(window, originSystemUiVis));
        return result;
    }
}
