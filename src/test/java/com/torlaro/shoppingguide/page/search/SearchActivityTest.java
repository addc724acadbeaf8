/*
 * Opens SearchActivity with a keyword passed in the search_word extra and presses the search
 * button. A keyword must yield its matching goods; a blank one must give a refusal toast and no
 * results.
 */
package com.torlaro.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ApiTestBase {

    /**
     * Builds the intent explicitly so the extra reaches the activity through setup(), which runs
     * the lifecycle up to resumed.
     */
    private static SearchActivity start(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_word", word);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchFindsGoodsByKeyword() {
        SearchActivity activity = start("保温杯");
        assertEquals("保温杯", ((EditText) activity.findViewById(R.id.edt_search_word)).getText().toString());
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView results = activity.findViewById(R.id.recycler_search_result);
        // Results arrive asynchronously; once the first appears, exactly one item must be listed,
        // with the expected title.
        waitFor(() -> results.getChildCount() > 0);
        assertEquals(1, results.getChildCount());
        assertEquals("304不锈钢保温杯500ml",
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString());
    }

    @Test
    public void emptyKeywordIsRefused() {
        // Two spaces must count as empty, so the keyword is trimmed before the check. The toast
        // and the empty adapter are read without waiting, so the refusal is synchronous, and the
        // adapter must exist even though no search ran.
        SearchActivity activity = start("  ");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_search_result)).getAdapter().getItemCount());
    }
}
