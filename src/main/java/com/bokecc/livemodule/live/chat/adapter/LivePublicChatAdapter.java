/*
 * Keeps one list of ChatEntity rows for a RecyclerView, with the sender's name and the message
 * text on each row. add() replaces the whole list and append() adds rows at the end, and each
 * notifies the view in the matching way. Each bound row's text gets a click handler that passes
 * that message's text to the listener the owner set. Both the live chat and the replay chat use
 * this class.
 */
package com.bokecc.livemodule.live.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/** The public chat of a CC room: one row per message, name and text; a tap hands on the text. */
public class LivePublicChatAdapter extends RecyclerView.Adapter<LivePublicChatAdapter.ChatViewHolder> {
    protected final Context mContext;
    /**
     * The rows in display order; getItemCount and onBindViewHolder read from it, so it changes
     * only through the methods below, which also notify the view.
     */
    protected final List<ChatEntity> mChatEntities = new ArrayList<>();
    private OnContentClickListener onContentClickListener;

    /**
     * Gets the text of a tapped message; the owning chat component passes it on to its own screen
     * listener.
     */
    public interface OnContentClickListener {
        void onContentClick(String content);
    }

    public LivePublicChatAdapter(Context context) {
        mContext = context;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.onContentClickListener = listener;
    }

    /** Replaces the messages shown. */
    public void add(List<ChatEntity> chats) {
        // Replaces rather than adds; the replay chat sends its complete filtered list each time,
        // so clearing first prevents duplicate rows.
        mChatEntities.clear();
        mChatEntities.addAll(chats);
        // A full refresh, because both the old and new lists may change in any way.
        notifyDataSetChanged();
    }

    /** Adds messages after those shown. */
    public void append(List<ChatEntity> chats) {
        // The old size is the index of the first new row; with 5 rows and 1 appended, the view is
        // told that 1 row was inserted at index 5.
        int start = mChatEntities.size();
        mChatEntities.addAll(chats);
        // Notifies only the new range, so existing rows are not rebound.
        notifyItemRangeInserted(start, chats.size());
    }

    public void clearChatData() {
        mChatEntities.clear();
        notifyDataSetChanged();
    }

    /**
     * The same count as getItemCount; LiveChatComponent uses it to scroll to the last row.
     */
    public int getChatListSize() {
        return mChatEntities.size();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cc_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        // The entity is captured as final, so the click handler made below sends the message that
        // was bound to this row, even after later binds.
        final ChatEntity chat = mChatEntities.get(position);
        holder.name.setText(chat.getUserName());
        holder.content.setText(chat.getMsg());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Clicks are recorded by the analytics agent before the listener runs; a null
                // listener means the tap does nothing.
                VdsAgent.onClick(this, v);
                if (onContentClickListener != null) {
                    onContentClickListener.onContentClick(chat.getMsg());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChatEntities.size();
    }

    /**
     * Holds the name and content views of one item_cc_chat row, so that binding does not look them
     * up again.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        ChatViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_chat_name);
            content = itemView.findViewById(R.id.tv_chat_content);
        }
    }
}
