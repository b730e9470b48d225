/*
 * Tests the product-list fragment with Robolectric. Each test seeds ProductListSCData by calling
 * its static parse on a JSON reply, adds the fragment to a bare FragmentActivity, forces one
 * layout pass on the RecyclerView and reads the first row. The fragment is given only the string
 * "t", so the seeded list must reach it through ProductListSCData itself, and parse has to run
 * before the fragment is added.
 */
package com.tortavo.classcommonlib.frament;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.GloadData.LiveCallback;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.GloadData.ProductListSCData;
import com.tortavo.classcommonlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The class's courses on sale, as the app hands them to the class and a click reports back. */
@RunWith(RobolectricTestRunner.class)
public class SCListProductsFragmentTest {
    @Test
    public void listsTheCoursesAndReportsTheClickedOne() {
        ProductListSCData.parse("{\"code\":0,\"data\":{\"list\":[{\"id\":\"p1\",\"name\":\"数学冲刺班\",\"sellingPrice\":\"199\","
                + "\"expiredTime\":1767196800000,\"purchaseNumber\":12,\"classHour\":\"20\"}]}}");
        // Records "type:productId" for each callback, so one assertion checks the event type, the
        // id and that exactly one click arrived.
        List<String> clicked = new ArrayList<>();
        // The callback is set on the LiveCallbackGlobal singleton before the fragment exists, so
        // the click further down has somewhere to report.
        LiveCallbackGlobal.getInstance().setLiveCallback(new LiveCallback() {
            @Override
            public void callback(int type, LiveCallbackData data) {
                clicked.add(type + ":" + data.getProductId());
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist by the time
        // findViewById runs.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SCListProductsFragment.create("t"))
                .commitNow();

        RecyclerView list = activity.findViewById(R.id.recycler_view_product);
        // The RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition(0) needs a bound holder; the 1000 by 2000 box leaves
        // room for the single row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("数学冲刺班", ((TextView) row.findViewById(R.id.product_name_tv)).getText().toString());
        assertEquals("199", ((TextView) row.findViewById(R.id.product_price_tv)).getText().toString());
        // The click goes to root_view and should give one callback with TYPE_PRODUCT_CLICK and the
        // id p1 from the seeded JSON.
        row.findViewById(R.id.root_view).performClick();
        assertEquals("[" + LiveCallbackType.TYPE_PRODUCT_CLICK + ":p1]", clicked.toString());
    }

    @Test
    public void listsACourseThatHasNoDates() {
        // This entry has no expiredTime, purchaseNumber or classHour, so binding has to cope with
        // those fields being absent; only the name is checked.
        ProductListSCData.parse("{\"code\":0,\"data\":{\"list\":[{\"id\":\"p2\",\"name\":\"英语长期班\",\"sellingPrice\":\"99\"}]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SCListProductsFragment.create("t"))
                .commitNow();

        RecyclerView list = activity.findViewById(R.id.recycler_view_product);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("英语长期班", ((TextView) row.findViewById(R.id.product_name_tv)).getText().toString());
    }
}
