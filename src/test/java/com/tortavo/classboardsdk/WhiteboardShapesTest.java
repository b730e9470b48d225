/*
 * Tests the whiteboard layer. Shapes are round-tripped through JSON, and a page keeps or drops
 * them by author and by removal events. Board release must unregister event callbacks, the text
 * editor moves its cursor only when the main looper runs, and a video length is shown rounded.
 * Other tests cover opening a stored page, HTTP helpers that ask again after a bad reply, and
 * image measuring that leaves Glide's bitmap usable. Tests that start the local API server stop it
 * in finally, and the one that swaps the static note server URL restores it there too.
 */
package com.tortavo.classboardsdk;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tortavo.classboardsdk.api.ApiDataCache;
import com.tortavo.classboardsdk.api.ApiUtils;
import com.tortavo.classboardsdk.format.DataFormToJsonUtils;
import com.tortavo.classboardsdk.format.DataFormatToModeUtils;
import com.tortavo.classboardsdk.http.HttpReqUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.view.EditDialog;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.ImageDrawView;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.mediaplay.VideoControlView;
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview.WebViewBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import apiserver.ClassLibArea;

@RunWith(RobolectricTestRunner.class)
public class WhiteboardShapesTest {

    /**
     * Builds a finished blue stroke with width 6, event 1 and a fixed rect. Only id, type and
     * points vary, so the assertions can check those fixed values after a round trip.
     */
    private static BaseLineInfo stroke(String id, DrawType type, PointInfo... points) {
        BaseLineInfo info = new BaseLineInfo();
        // The rect comes back 300 wide rather than 300 - 10 = 290, so the third argument of
        // setRectF is kept as a width.
        info.setId(id).setType(type).setColor(Color.BLUE).setLineWidth(6).setDrawDone(true).setEvent(1)
                .setOperatorName("Ann").setRectF(10, 20, 300, 40);
        for (PointInfo point : points) info.addPoint(point);
        return info;
    }

    @Test
    public void shapesComeBackFromTheirJsonAsTheyWereDrawn() {
        // Ownership is judged against this static user id. The pen, whose id starts with u1, comes
        // back selectable; the arrow, whose id starts with u2, comes back locked.
        PublicData.USER_ID = "u1";
        BaseLineInfo pen = stroke("u1#0#1#android", DrawType.HAND_WRITE, new PointInfo(10, 20, 1), new PointInfo(30, 60, 2));
        BaseLineInfo arrow = stroke("u2#1#2#android", DrawType.Arrow, new PointInfo(0, 0), new PointInfo(90, 45));
        TextInfo text = new TextInfo();
        text.setTextContent("<FONT SIZE=\"40\"><P>hi</P></FONT>");
        // The text shape's markup is compared verbatim after the round trip, so it must survive
        // serialization unchanged.
        text.setId("u1#0#3#android").setType(DrawType.TEXT).setDrawDone(true).setEvent(1).setRectF(5, 5, 0, 0);

        // Serializes the three shapes to one JSON list and parses them back. The assertions rely
        // on the order being kept, so index 0 is the pen, 1 the arrow and 2 the text.
        List<BaseLineInfo> back = DataFormatToModeUtils.toModeBaseShapeList(
                DataFormToJsonUtils.converModuleListToJson(Arrays.asList(pen, arrow, text)));

        BaseLineInfo penBack = back.get(0);
        assertEquals(DrawType.HAND_WRITE, penBack.getType());
        assertEquals(Color.BLUE, penBack.getColor());
        assertEquals(6f, penBack.getLineWidth(), 0f);
        assertEquals(2, penBack.getPointList().size());
        assertEquals(60.0, penBack.getPointList().get(1).y, 0.0);
        assertEquals(300f, penBack.getRectF().width(), 0.01f);
        assertTrue("own shape may be selected", penBack.isCanBeSelect());
        assertTrue("a student's shape shows its author", penBack.isNeedShowName());

        BaseLineInfo arrowBack = back.get(1);
        assertEquals(DrawType.Arrow, arrowBack.getType());
        assertEquals(90.0, arrowBack.getPointList().get(1).x, 0.0);
        assertTrue("another user's shape is locked", !arrowBack.isCanBeSelect());

        assertEquals(text.getTextContent(), ((TextInfo) back.get(2)).getTextContent());
        // A shape converted as a deletion parses back with event 2, whatever event it had when
        // drawn.
        assertEquals(2, DataFormatToModeUtils.convertJsonToModule(DataFormToJsonUtils.convertDelModuleToJson(pen)).getEvent());
        // Text that is not JSON yields null rather than throwing.
        assertNull(DataFormatToModeUtils.toModeBaseShapeList("not json"));
    }

    @Test
    public void aPageKeepsItsShapesUntilTheirAuthorsAreCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageDrawView page = new ImageDrawView(activity);
        BaseLineInfo mine = stroke("u1#0#1#android", DrawType.Rect, new PointInfo(10, 20));
        BaseLineInfo theirs = stroke("u2#0#2#android", DrawType.Rect, new PointInfo(10, 20));
        for (BaseLineInfo info : Arrays.asList(mine, theirs)) {
            // Shapes are filed under the doc id joined with the page id, so "d1" and "0001" give
            // the key "d10001" used below.
            info.setDocId("d1").setPageid("0001");
            page.addItem(info, true);
        }
        // Adding the same shape a second time does not add a third entry; the page still holds
        // two.
        page.addItem(mine, true);
        assertEquals(2, page.getPaintDataMap().get("d10001").size());

        // Clears only u1's shapes on that page, leaving u2's shape in place.
        page.deleteForPageIdAndUserId("d1", "0001", "u1");
        assertEquals(Arrays.asList(theirs), page.getPaintDataMap().get("d10001"));

        // A shape with the same id as u2's but event 2 acts as a removal. Adding it with false
        // empties the page instead of adding an entry.
        BaseLineInfo removal = stroke("u2#0#2#android", DrawType.Rect).setEvent(2);
        removal.setDocId("d1").setPageid("0001");
        page.addItem(removal, false);
        assertTrue(page.getPaintDataMap().get("d10001").isEmpty());
    }

    @Test
    public void releasedBoardsLeaveNoCallbacksBehindThem() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The number of registered event callbacks before the boards are created. Three rounds of
        // creating and releasing each board type must leave it unchanged.
        int before = MyEvent.eventMap.size();
        for (int i = 0; i < 3; i++) {
            new WhiteBoardView(activity).release();
            new ImageDrawView(activity).release();
            new WebViewBoardView(activity, new DocumentModule().setBKFile("https://example.com/d1.html"),
                    new WebViewBoardView.OnWebViewLoadStateListener() {
                        @Override
                        public void onFilished(WebViewBoardView webViewBoardView) {
                        }

                        @Override
                        public void callback(WebViewBoardView webViewBoardView) {
                        }
                    }).release();
        }
        assertEquals(before, MyEvent.eventMap.size());
    }

    @Test
    public void theTextEditorMovesTheCursorAfterTheTextOnTheUiThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditDialog dialog = new EditDialog(activity);
        dialog.create();
        dialog.getEditText().setText("hello");
        // After 300 ms of real time the cursor is still at 0. It reaches 5, the end of "hello",
        // only once the main looper is idled, so the move is posted to the UI thread.
        dialog.show(true);
        Thread.sleep(300);
        assertEquals("nothing moved it off the UI thread", 0, dialog.getEditText().getSelectionStart());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(5, dialog.getEditText().getSelectionStart());
    }

    @Test
    public void aVideoJustUnderAMinuteLongShowsOneMinuteAsItsLength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoControlView control = new VideoControlView(activity);
        // 59600 is shown as "01:00" rather than being cut down to "00:59".
        control.setTotalSecond(59600);
        control.setPlaySecond(0);

        assertEquals("01:00", ((TextView) control.findViewById(R.id.totalTime)).getText().toString());
        assertEquals("00:00", ((TextView) control.findViewById(R.id.currentTime)).getText().toString());
    }

    @Test
    public void aStoredPageIdOpensThatPageWhenTheSizesAreMeasuredInstead() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        CommonClassBoardSDKView view = new CommonClassBoardSDKView(activity);
        // Playback mode with page "0003" stored for doc "d1"; the fallback must open that page.
        view.isWbVod = true;
        view.showPageStoreMap.put("d1", "0003");
        List<String> shown = new ArrayList<>();
        // Both showPage overloads are overridden so the test can see which one the fallback calls,
        // and with what arguments.
        WhiteBoardView wb = new WhiteBoardView(activity) {
            @Override
            public void showPage(String docId, String pageId) {
                shown.add(docId + " page " + pageId);
            }

            @Override
            public void showPage(String docId, float offset) {
                shown.add(docId + " at " + offset);
            }
        };
        ScrollDocPageSizeListener sizes = new ScrollDocPageSizeListener(view, null, "d1", "d1", 0.5, wb, 3);
        // The fallback is run directly, as it would run when the page sizes are not known.
        new ScrollDocFallbackShowPageRunnable(new ScrollDocImageSizeFallback(sizes)).run();
        // Only the page-id overload ran, with the stored page; the offset overload was never
        // called.
        assertEquals(Arrays.asList("d1 page 0003"), shown);
    }

    @Test
    public void aSizeListThatIsNotAListFallsBackAndIsAskedForAgain() throws Exception {
        String server = ApiServer.start();
        try {
            List<String> heard = new ArrayList<>();
            HttpReqUtils.OnHttpReqUtilsListener listener = new HttpReqUtils.OnHttpReqUtilsListener() {
                @Override
                public void onOneSize(int w, int h) {
                    heard.add(w + "x" + h);
                }

                @Override
                public void onDocSize(Map<String, Point> pictureSize) {
                    heard.add(pictureSize.keySet().toString());
                }

                @Override
                public void onError() {
                    heard.add("error");
                }
            };
            // the document's size.json is not there yet: the server answers with its error object
            HttpReqUtils.reqDocSize("d7", server + "/record/live7/xxxx.png", 1, listener);
            // The first request fails, since the server has no size list yet and answers with its
            // error object.
            waitFor(() -> !heard.isEmpty());
            assertEquals(Arrays.asList("error"), heard);

            heard.clear();
            // The request for an image URL is answered from size.json in the same folder, so
            // registering it there makes the second request succeed.
            ApiServer.area(ClassLibArea.class).addRecordFile("live7", "size.json",
                    "[{\"key\":\"0001.png\",\"w\":800,\"h\":600}]".getBytes("UTF-8"), 0);
            HttpReqUtils.reqDocSize("d7", server + "/record/live7/xxxx.png", 1, listener);
            waitFor(() -> heard.size() == 2);
            // The first entry arrives through onOneSize as 800x600. Then onDocSize arrives with
            // keys stripped of ".png", so "0001.png" becomes "0001".
            assertEquals(Arrays.asList("800x600", "[0001]"), heard);
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void aNoteServerReplyWithoutItsAddressIsAskedForAgain() throws Exception {
        String server = ApiServer.start();
        // Saved so that the static URL can be restored both mid-test and in finally.
        String noteSvrRqsUrl = Api.noteSvrRqsUrl;
        try {
            // Clears cached API data so that neither request is answered from an earlier result.
            ApiDataCache.clean();
            List<String> heard = new ArrayList<>();
            ApiUtils.ApiUtilsListener listener = new ApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object object) {
                    heard.add("success");
                }

                @Override
                public void onError(int code, String msg) {
                    heard.add("error");
                }
            };
            // the first reply decrypts to text that is not the address's JSON
            ApiServer.area(ClassLibArea.class).addRecordFile("live1", "notesvr", "AAAA".getBytes("UTF-8"), 0);
            // Points the request at a server route whose body is "AAAA", which decrypts to text
            // that is not the expected JSON.
            Api.noteSvrRqsUrl = server + "/record/live1/notesvr";
            ApiUtils.noteSvrRqs("key|x|1|u1|g1|live1|2", listener);
            waitFor(() -> !heard.isEmpty());
            assertEquals(Arrays.asList("error"), heard);

            // With the real URL back, the second request succeeds. The successful reply sets the
            // static page-note URL checked below.
            Api.noteSvrRqsUrl = noteSvrRqsUrl;
            ApiUtils.noteSvrRqs("key|x|1|u1|g1|live1|2", listener);
            waitFor(() -> heard.size() == 2);
            assertEquals(Arrays.asList("error", "success"), heard);
            assertEquals("https://notes.edu-cloud.example/getpagenote", Api.getPageNoteUrl);
        } finally {
            // Restored even when an assertion fails, so later tests see the original static URL.
            Api.noteSvrRqsUrl = noteSvrRqsUrl;
            ApiDataCache.clean();
            ApiServer.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void measuringAPageImageLeavesItsBitmapToTheImageCache() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File page = new File(activity.getCacheDir(), "0001.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // Writes a 40 × 30 PNG for the measuring helper to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> sizes = new ArrayList<>();
        ImageLoadUtils.onLoadSize(activity, page.getPath(), (w, h, success) -> sizes.add(w + "x" + h));
        waitFor(() -> !sizes.isEmpty());
        assertEquals(Arrays.asList("40x30"), sizes);

        // the page is shown from the same image afterwards
        List<Bitmap> shown = new ArrayList<>();
        // Loads the same path through Glide after measuring. The delivered bitmap must not be
        // recycled, so measuring must not have recycled an image the cache keeps.
        Glide.with(activity).asBitmap().load(page.getPath()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shown.add(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        waitFor(() -> !shown.isEmpty());
        assertFalse(shown.get(0).isRecycled());
    }
}
