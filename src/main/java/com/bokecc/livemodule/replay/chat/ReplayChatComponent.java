/*
 * Shows the chat of a replay, with no input row, through a ReplayChatAdapter. The constructor
 * registers this component as the replay core handler's chat listener. When the SDK's replay
 * listener passes on the chat, onChatMessage turns each visible SDK message into a ChatEntity,
 * keeping the set's order. It then posts one replace of the adapter's list to the list view's
 * thread. A tap on a message's text reaches the screen's item listener.
 */
package com.bokecc.livemodule.replay.chat;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.base.CCBaseChatComponent;
import com.bokecc.livemodule.live.chat.adapter.LivePublicChatAdapter;
import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.bokecc.livemodule.replay.DWReplayChatListener;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.livemodule.replay.chat.adapter.ReplayChatAdapter;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.ArrayList;
import java.util.TreeSet;

/** The chat of a CC replay: the shown messages of the replay, in time order (hidden ones left out). */
public class ReplayChatComponent extends CCBaseChatComponent implements DWReplayChatListener {
    private final RecyclerView list;
    private final ReplayChatAdapter adapter;
    private com.bokecc.livemodule.base.OnItemContentClickListener onItemContentClickListener;

    /**
     * Adds no methods; it is the base listener under this component's own name.
     */
    public interface OnItemContentClickListener extends com.bokecc.livemodule.base.OnItemContentClickListener {
    }

    public ReplayChatComponent(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cc_component_layout, this, true);
        // A replay cannot be written to, so the input row of the shared layout is hidden.
        findViewById(R.id.ll_cc_input).setVisibility(GONE);
        list = findViewById(R.id.rv_cc_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReplayChatAdapter(context);
        adapter.setOnContentClickListener(new LivePublicChatAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(String content) {
                if (onItemContentClickListener != null) {
                    onItemContentClickListener.onItemClick(content);
                }
            }
        });
        list.setAdapter(adapter);
        // The handler holds one chat listener, so the replay chat goes to the component built most
        // recently.
        DWReplayCoreHandler.getInstance().setReplayChatListener(this);
    }

    @Override
    public void onChatMessage(TreeSet<ReplayChatMsg> chatMessages) {
        // Built completely here, then handed over in one step by the posted task; it is final so
        // that task can reach it.
        final ArrayList<ChatEntity> chats = new ArrayList<>();
        for (ReplayChatMsg msg : chatMessages) {
            // Status "0" is a message shown to all; others were hidden by the room.
            if (msg != null && "0".equals(msg.getStatus())) {
                ChatEntity chat = new ChatEntity();
                chat.setUserId(msg.getUserId());
                chat.setUserName(msg.getUserName());
                chat.setUserRole(msg.getUserRole());
                chat.setUserAvatar(msg.getAvatar());
                chat.setUserCustomMark(msg.getUserCustomMark());
                chat.setMsg(msg.getContent());
                // The SDK time is kept as its decimal string form.
                chat.setTime(String.valueOf(msg.getTime()));
                chats.add(chat);
            }
        }
        // Posting makes the adapter change on the list view's own thread, whatever thread the SDK
        // calls from.
        list.post(new Runnable() {
            @Override
            public void run() {
                // Replaces rather than appends, so a second delivery shows the new set and does
                // not double the rows.
                adapter.add(chats);
            }
        });
    }

    @Override
    public void setOnItemContentClickListener(com.bokecc.livemodule.base.OnItemContentClickListener listener) {
        this.onItemContentClickListener = listener;
    }
}
