/*
 * Shows the room's public chat in a list and sends what the viewer types. The constructor inflates
 * the shared component layout and wires a tap on a message through the adapter to the screen's
 * item listener. It also wires the send button to send(). That method sends the text to the room
 * through the CC SDK, adds it to the list, and gives it to the barrage view when the screen has
 * set one. Any messages that arrive from the room are added through the adapter, not by this
 * class.
 */
package com.bokecc.livemodule.live.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.base.CCBaseChatComponent;
import com.bokecc.livemodule.base.OnItemContentClickListener;
import com.bokecc.livemodule.live.chat.adapter.LivePublicChatAdapter;
import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;

/**
 * The public chat of a CC live room: the messages, and an input that sends one to the room; what
 * the viewer sends is shown in the list and flies over the video when the barrage is on.
 */
public class LiveChatComponent extends CCBaseChatComponent {
    /**
     * The text box of the inflated layout; send() reads it and empties it.
     */
    private final EditText input;
    private final RecyclerView list;
    /**
     * Holds the rows shown; send() appends to it directly, so the viewer's own message appears
     * without waiting for the room.
     */
    private final LivePublicChatAdapter adapter;
    /**
     * Stays null until the screen calls setBarrageLayout; until then, sent messages appear only in
     * the list.
     */
    private BarrageLayout barrageLayout;
    /**
     * Set by the screen through setOnItemContentClickListener; it may still be null when a message
     * is tapped, so each tap checks it first.
     */
    private OnItemContentClickListener onItemContentClickListener;

    public LiveChatComponent(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cc_component_layout, this, true);
        input = findViewById(R.id.et_cc_input);
        list = findViewById(R.id.rv_cc_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LivePublicChatAdapter(context);
        // Taps on a message's text go from the adapter to here, and then to the screen's listener,
        // if one is set.
        adapter.setOnContentClickListener(new LivePublicChatAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(String content) {
                if (onItemContentClickListener != null) {
                    onItemContentClickListener.onItemClick(content);
                }
            }
        });
        list.setAdapter(adapter);
        findViewById(R.id.tv_cc_send).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The analytics agent records the click first, then the send runs.
                VdsAgent.onClick(this, v);
                send();
            }
        });
    }

    private void send() {
        // Spaces at either end are cut off, so input of only spaces counts as empty and sends
        // nothing.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        DWLive.getInstance().sendPublicChatMsg(text);
        // The viewer's own message is added locally with a fixed display name, because send()
        // builds the row itself and does not wait for the room to echo it back.
        ChatEntity chat = new ChatEntity();
        chat.setUserName("我");
        chat.setMsg(text);
        adapter.append(Collections.singletonList(chat));
        // Scrolls to the row just appended; after an append the list holds at least one row, so
        // the index is never negative.
        list.scrollToPosition(adapter.getChatListSize() - 1);
        // The barrage drops the text when it is stopped, so this call has effect only while the
        // screen has it started.
        if (barrageLayout != null) {
            barrageLayout.addNewBarrage(text);
        }
        // Cleared last, because text was read from it above.
        input.setText("");
    }

    public void setBarrageLayout(BarrageLayout barrageLayout) {
        this.barrageLayout = barrageLayout;
    }

    /** The back key first leaves the input; true when it did. */
    public boolean onBackPressed() {
        // When the input has focus, the first back press only clears that focus and returns true,
        // so the screen keeps the room open. A second press returns false.
        if (input.hasFocus()) {
            input.clearFocus();
            return true;
        }
        return false;
    }

    @Override
    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        this.onItemContentClickListener = listener;
    }
}
