package com.zenlazo.yixiaoerguo.new_ui.video.cc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The live room's chat input in fullscreen: the typed text goes to the listener on send; the
 * listener decides whether to send it and close the dialog.
 */
public class ChatDialog extends Dialog {
    public interface ChatSendListener {
        void onDismiss();

        void onSend(String msg);
    }

    private ChatSendListener chatSendListener;

    public ChatDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (chatSendListener != null) chatSendListener.onSend(input.getText().toString());
        });
        layout.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(send);
        setContentView(layout);
        setOnDismissListener(d -> {
            input.setText("");
            if (chatSendListener != null) chatSendListener.onDismiss();
        });
    }

    public void setChatSendListener(ChatSendListener chatSendListener) {
        this.chatSendListener = chatSendListener;
    }
}
