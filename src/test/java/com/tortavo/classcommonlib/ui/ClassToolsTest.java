/*
 * Exercises class-screen widgets one at a time inside a plain Robolectric Activity. Each test
 * builds a view, attaches it and drives it with touches, clicks or calls into its JavaScript
 * bridge. It then idles the main looper so posted and delayed work runs, and checks what a
 * listener heard or what a popup or WebView shows. JUnit creates a new instance for every test
 * method, so each test gets its own activity from the field, and no other state is shared.
 */
package com.tortavo.classcommonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.view.BarrageView;
import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.menu.Menu;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.ui.dots.dotmark.NewDotMarkView;
import com.tortavo.classcommonlib.ui.exam.ExamJsInterface;
import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.classcommonlib.ui.loader.LoadingDialog;
import com.tortavo.classcommonlib.utils.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The class screen's tools: barrage, pen menu, confirm dialog and exam page. */
@RunWith(RobolectricTestRunner.class)
public class ClassToolsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aBarrageMessageCrossesTheScreen() throws Exception {
        BarrageView barrage = new BarrageView(activity);
        activity.setContentView(barrage);
        List<String> shown = new ArrayList<>();
        // Every child the barrage adds is cast to TextView and its text recorded, so the list
        // shows which messages went onto the screen.
        barrage.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The barrage is measured to an exact 1000 by 600 before the message is added, so it has a
        // size to lay the message out in.
        barrage.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        barrage.addBarrage(new ChatMessageModle("小明", "老师好"), Constant.NORMAL_SHOW);
        // Polls for up to 40 rounds of 25 ms, about a second, and stops as soon as the first child
        // appears, because the message does not have to be added at once.
        for (int i = 0; i < 40 && shown.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[老师好]", shown.toString());
    }

    @Test
    public void aColourPickedInThePenMenuGoesToTheBoard() {
        Menu menu = new Menu(activity);
        activity.setContentView(menu);
        List<Integer> colors = new ArrayList<>();
        menu.setMenuListener(new Menu.MenuListener() {
            @Override
            public void onColorBtnClick(boolean isClick) {
            }

            @Override
            public void onColorChoose(int color) {
                colors.add(color);
            }

            @Override
            public void onThickness(int thickness) {
            }

            @Override
            public void onTextBtnClick() {
            }

            @Override
            public void onDeleBtnClick() {
            }

            @Override
            public void onDragBtnCilck(boolean isClick) {
            }
        });
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 600);
        // The colour image sits inside menuBtn. A single ACTION_DOWN on it is expected to open the
        // colour popup, which the lines after idling read as the latest PopupWindow.
        View pen = menu.findViewById(R.id.menuBtn).findViewById(R.id.colorChooseImage);
        pen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling 200 ms lets any posted or delayed step of opening the popup run before the popup
        // is looked up.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) pop.findViewById(R.id.btncolor_red)).setChecked(true);
        // Checking the red radio button must call onColorChoose exactly once, with the value of
        // Color.parseColor("#FD2C0A").
        assertEquals("[" + Color.parseColor("#FD2C0A") + "]", colors.toString());
    }

    @Test
    public void theNotePlayButtonShowsTheStateATapGaveIt() {
        CloutNoteToolsView tools = new CloutNoteToolsView(activity);
        activity.setContentView(tools);
        View play = tools.findViewById(R.id.cloudnotebt_shou_iv_play);
        // After one ACTION_DOWN on the play icon, the tool view must both report the open state
        // through isOpenBotPlay and mark the icon selected.
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(tools.isOpenBotPlay());
        assertTrue(play.isSelected());
    }

    @Test
    public void theConfirmDialogTellsWhichButtonWasPressed() {
        ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmBuilder()
                .setConfirmTitle("是否停止抽奖?").setLeftViewText("取消").setRightViewText("确定"));
        List<String> pressed = new ArrayList<>();
        dialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                pressed.add("left");
            }

            @Override
            public void onRightClick() {
                pressed.add("right");
            }
        });
        dialog.show();
        assertEquals("是否停止抽奖?", ((TextView) dialog.findViewById(R.id.confirm_title)).getText().toString());
        // Only onRightClick may fire; the exact list [right] would fail if the left callback also
        // ran.
        dialog.findViewById(R.id.confirm_right).performClick();
        assertEquals("[right]", pressed.toString());
    }

    @Test
    public void theExamPageAsksForTheDelayAndGetsIt() {
        ExamView exam = new ExamView(activity);
        activity.setContentView(exam);
        exam.setOnExamView(new ExamView.OnExamView() {
            @Override
            public void closeClick() {
            }

            @Override
            public int getDelay() {
                return 1500;
            }
        });
        // setData runs first so its name is there when loadUrl builds the query. The expected URL
        // joins paperid and token from loadUrl with name from setData.
        exam.setData("token1", "小明");
        exam.loadUrl("https://exam.edu-cloud.example/paper", "42", "token1", ExamView.exam_start);
        WebView web = exam.findViewById(R.id.webView);
        assertEquals("https://exam.edu-cloud.example/paper?paperid=42&token=token1&name=小明", shadowOf(web).getLastLoadedUrl());

        // The object registered under the name android is the bridge the page calls. Calling
        // jsCallApp on it directly does what the page's script would do.
        ExamJsInterface page = (ExamJsInterface) shadowOf(web).getJavascriptInterface("android");
        // Messages from the page are Base64-encoded JSON. The refreshDealyTime event asks the app
        // for the delay, which the app takes from OnExamView.getDelay.
        page.jsCallApp(Base64.encodeToString("{\"eventname\":\"refreshDealyTime\"}".getBytes(), Base64.DEFAULT));
        ShadowLooper.idleMainLooper();

        String call = shadowOf(web).getLastLoadedUrl();
        // The reply is loaded as javascript:appCallJs('<base64>'), so the payload is everything
        // between that prefix and the closing two characters ').
        String payload = call.substring("javascript:appCallJs('".length(), call.length() - 2);
        com.alibaba.fastjson.JSONObject sent = JSON.parseObject(new String(Base64.decode(payload, Base64.DEFAULT)));
        assertEquals("liveDelay", sent.getString("eventname"));
        // getDelay returned 1500 and the page receives 1.5, so the value is divided by 1000 on the
        // way out. The data field is itself a JSON string and is parsed a second time.
        assertEquals(1.5, JSON.parseObject(sent.getString("data")).getDoubleValue("delay"), 0.001);
    }

    @Test
    public void aLoaderShownTwiceGoesAwayWhenClosed() {
        LoadingDialog loading = new LoadingDialog();
        // The window from the first show is kept so the test can check that closeLoading, after a
        // second show, still dismisses that first window.
        loading.showLoading(activity);
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        loading.showLoading(activity);
        loading.closeLoading();
        assertFalse(first.isShowing());
    }

    @Test
    public void aMarkOfOnesOwnShowsOnTheBarAndATapOnItTellsIt() {
        NewDotMarkView marks = new NewDotMarkView(activity);
        activity.setContentView(marks);
        List<String> tapped = new ArrayList<>();
        marks.setOnDotMarkClickListener(new NewDotMarkView.OnDotMarkClickListener() {
            @Override
            public void onDotMatkClick(List<MarksveLiveBean> dotMarks) {
                tapped.add("fetched");
            }

            @Override
            public void onDotLocalMarkClick(List<MarksveLiveBean> dotLocalMarks) {
                tapped.add(dotLocalMarks.get(0).getData());
            }
        });
        // Adds a local mark with data "1" and colour ff0000. Two seconds of idling give the bar
        // time to add its dot.
        marks.addLocalMark("1", "ff0000");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        ViewGroup dots = marks.findViewById(R.id.dot_mark_view);
        assertEquals(1, dots.getChildCount());
        // A tap on the only dot must go to onDotLocalMarkClick rather than onDotMatkClick, and the
        // first mark's data must come back as 1.
        dots.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("[1]", tapped.toString());
    }

    @Test
    public void theMd5OfAChineseTextIsTheMd5OfItsUtf8Bytes() {
        // Compares the lowercase hex digest with fixed values. The second case holds only if the
        // text is encoded as UTF-8 bytes before hashing.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.string2MD5("abc"));
        assertEquals("7eca689f0d3389d9dea66ae112e5cfd7", EncryptUtils.string2MD5("你好"));
    }
}
