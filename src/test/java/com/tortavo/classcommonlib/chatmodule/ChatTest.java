/*
 * Tests the chat views. Messages are listed with their faces as image spans, and faces picked in
 * the input dialog are sent as text or removed with the delete key. The broadcast list skips a
 * repeated message id, and the large chat view scrolls back to a message by id. Lists are measured
 * and laid out by hand at 1000 × 2000 so that view holders exist before rows are read.
 */
package com.tortavo.classcommonlib.chatmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListShow;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowView;
import com.tortavo.classcommonlib.chatmodule.emoj.ImEmojView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The class chat: messages shown with their faces, and a face picked in the input sent as text. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aMessageIsListedWithItsFacesAsPictures() {
        ChatShowView chat = new ChatShowView(activity);
        activity.setContentView(chat);
        // Message content is itself JSON of type 1 whose text contains the face token "[微笑]".
        ChatShowBean bean = new ChatShowBean("u1", "小明", ChatShowBean.TYPE_STUDENT,
                "{\"type\":1,\"content\":{\"txt\":\"你好[微笑]\"}}", false, 1L);
        chat.addChat(bean);
        // Runs the posted adapter updates before the list is laid out.
        ShadowLooper.idleMainLooper();

        RecyclerView list = chat.findViewById(R.id.chat_recyclerview);
        // Laid out by hand, since no real window does it, so that the holder for position 0
        // exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        CharSequence text = ((TextView) row.findViewById(R.id.message_tv)).getText();
        // The face token is replaced by text carrying its image name, and that text holds exactly
        // one image span.
        assertEquals("你好[1_1.png]", text.toString());
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);
    }

    @Test
    public void aPickedFaceIsSentAsItsName() {
        InputEditDialog dialog = new InputEditDialog(activity);
        List<String> sent = new ArrayList<>();
        dialog.setOnInputEditDialogListener(new InputEditDialog.OnInputEditDialogListener() {
            @Override
            public void onSendMessage(int type, String text) {
                sent.add(type + ":" + text);
            }

            @Override
            public void inited() {
            }
        });
        // Opens the face panel; the idle that follows lets its pages be built.
        dialog.showEmojView();
        ShadowLooper.idleMainLooper();

        ImEmojView faces = dialog.findViewById(R.id.chatEmojPager);
        GridLayout grid = (GridLayout) faces.getChildAt(0);
        // Clicks the first face on the first grid page to put it in the input. Then a control in
        // the panel's second child sends the input, and the listener receives type 1 with the
        // face's bracketed name.
        grid.getChildAt(0).performClick();
        ((ViewGroup) faces.getChildAt(1)).getChildAt(1).performClick();

        assertEquals("[1:[微笑]]", sent.toString());
    }

    @Test
    public void theFacesDeleteKeyRemovesTheLetterBeforeTheCursor() {
        InputEditDialog dialog = new InputEditDialog(activity);
        dialog.showEmojView();
        ShadowLooper.idleMainLooper();
        EditText edit = dialog.findViewById(R.id.editChat);
        edit.setText("ab");
        edit.setSelection(2);

        GridLayout grid = (GridLayout) ((ImEmojView) dialog.findViewById(R.id.chatEmojPager)).getChildAt(0);
        // The last cell of the first grid deletes. With the cursor after "ab", it removes "b".
        grid.getChildAt(grid.getChildCount() - 1).performClick();

        assertEquals("a", edit.getText().toString());
    }

    /**
     * Builds a message the way a broadcast arrives. The msg field is a JSON string nested inside
     * the outer JSON, hence the double escaping, and the id is what repeated messages are matched
     * by.
     */
    private static ChatShowBean broadcast(String id, String text) {
        ChatShowBean bean = new ChatShowBean();
        bean.parseJson(JSON.parseObject("{\"id\":\"" + id + "\",\"type\":\"0\",\"name\":\"小明\",\"userid\":\"u1\","
                + "\"msg\":\"{\\\"type\\\":1,\\\"content\\\":{\\\"txt\\\":\\\"" + text + "\\\"}}\"}"));
        return bean;
    }

    @Test
    public void aBroadcastThatRepeatsAnEarlierMessageStillListsItsNewOnes() {
        ChatListShow chat = new ChatListShow(activity);
        activity.setContentView(chat);
        chat.addChatList(new ArrayList<>(Arrays.asList(broadcast("m1", "第一条"))));
        // The second batch repeats "m1". Only "m2" is added, giving two rows, and "m2" appears
        // second.
        chat.addChatList(new ArrayList<>(Arrays.asList(broadcast("m1", "第一条"), broadcast("m2", "第二条"))));

        assertEquals(2, chat.getSize());
        RecyclerView list = chat.findViewById(R.id.chat_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第二条", ((TextView) row.findViewById(R.id.message_tv)).getText().toString());
    }

    @Test
    public void jumpingToTheFirstMessageScrollsBackToIt() {
        com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView chat =
                new com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView(activity);
        activity.setContentView(chat);
        // Sixty messages with ids m0 to m59, enough that the first row falls outside 2000 pixels
        // once the list is scrolled to the end.
        for (int i = 0; i < 60; i++) {
            ChatShowBean bean = new ChatShowBean("u1", "小明", ChatShowBean.TYPE_STUDENT,
                    "{\"type\":1,\"content\":{\"txt\":\"消息" + i + "\"}}", false, i);
            bean.setId("m" + i);
            chat.addChat(bean);
        }
        // Two seconds of main-looper time, enough for any delayed list updates to run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView list = chat.findViewById(R.id.chat_recyclerview);
        list.scrollToPosition(59);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Scrolled to the last message, the first row is not laid out.
        assertEquals(null, list.findViewHolderForAdapterPosition(0));

        // Jumping by id brings row 0 back into the laid-out range.
        chat.scrollToChatById("m0");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }
}
