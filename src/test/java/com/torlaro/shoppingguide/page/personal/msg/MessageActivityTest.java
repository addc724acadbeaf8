/*
 * Checks that MessageActivity lists the messages of a logged-in user and sends a logged-out user
 * to the login screen.
 */
package com.torlaro.shoppingguide.page.personal.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends ApiTestBase {

    @Test
    public void messagesShownAfterLogin() {
        UserLoginActivityTest.login(RuntimeEnvironment.getApplication());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_message);
        // The adapter arrives only after the message request returns. populateItems then makes the
        // list create its item views, so getChildCount counts them: exactly three, the first with
        // the expected title.
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        assertEquals(3, list.getChildCount());
        TextView title = list.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("欢迎使用", title.getText().toString());
    }

    @Test
    public void loggedOutOpensLoginScreen() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so it can be read again for the class
        // check.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
    }
}
