/*
 * Shared base for UI tests against a local API: a static block starts one ApiServer and puts its
 * base URL in the api.base.url system property, waitFor polls a condition while draining the main
 * looper, and shown searches a view tree for visible text.
 */
package com.torlaro.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/**
 * 测试基类：每个 JVM 启动一个 ApiServer，并在首次使用 RetrofitClient 之前设置 api.base.url
 */
public abstract class ApiTestBase {

    // ApiServer 在默认包中，只能经反射使用
    protected static Object server;

    static {
        try {
            // Builds ApiServer with its no-argument constructor, then calls start; whatever start
            // returns is kept as server, and subclasses call shutdown and setNow on it the same
            // way.
            server = Class.forName("ApiServer").getMethod("start").invoke(Class.forName("ApiServer").getConstructor().newInstance());
            System.setProperty("api.base.url", (String) server.getClass().getMethod("baseUrl").invoke(server));
        } catch (ReflectiveOperationException e) {
            // A reflection failure aborts class initialization, so every test in a subclass errors
            // instead of running without a server.
            throw new RuntimeException(e);
        }
    }

    // 处理主线程消息，每 20 ms 检查一次，最多 5 s
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first runs callbacks posted to the main thread, such as responses handed to
            // the UI, before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // on the last pass still succeeds; fail throws AssertionError and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 5 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // 可见的 TextView 中是否有这段文字
    protected static boolean shown(View view, String text) {
        // isShown requires the view and all its ancestors to be visible, and the text must match
        // exactly, not just contain the string.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop condition also checks the type: for a view that is not a ViewGroup it runs zero
        // times and the method returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
