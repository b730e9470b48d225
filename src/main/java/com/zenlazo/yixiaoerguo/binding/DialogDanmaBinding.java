/*
 * Gives typed access to the views of the dialog_danma layout: a chat message mask, a chat input
 * row with emoji button, text field, send button and emoji grid, a barrage control icon, and a
 * bottom bar. The lookups mix ids from the app's R class with ids from com.bokecc.livemodule.R, so
 * the layout has to contain views carrying ids from both. inflate creates the layout and calls
 * bind. bind checks each required view in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class DialogDanmaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout privateChatMsgMask;

  @NonNull
  public final ImageView pushChatEmoji;

  @NonNull
  public final EditText pushChatInput;

  @NonNull
  public final RelativeLayout pushChatLayout;

  @NonNull
  public final Button pushChatSend;

  @NonNull
  public final GridView pushEmojiGrid;

  @NonNull
  public final ImageView barrageControl;

  @NonNull
  public final LinearLayout portraitLiveBottomLayout;

  /**
   * Called only from bind after every lookup returned non-null, which is what keeps each public
   * field non-null.
   */
  private DialogDanmaBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout privateChatMsgMask, @NonNull ImageView pushChatEmoji,
      @NonNull EditText pushChatInput, @NonNull RelativeLayout pushChatLayout,
      @NonNull Button pushChatSend, @NonNull GridView pushEmojiGrid, @NonNull ImageView barrageControl,
      @NonNull LinearLayout portraitLiveBottomLayout) {
    this.root = root;
    this.privateChatMsgMask = privateChatMsgMask;
    this.pushChatEmoji = pushChatEmoji;
    this.pushChatInput = pushChatInput;
    this.pushChatLayout = pushChatLayout;
    this.pushChatSend = pushChatSend;
    this.pushEmojiGrid = pushEmojiGrid;
    this.barrageControl = barrageControl;
    this.portraitLiveBottomLayout = portraitLiveBottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDanmaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the layout root itself
    // reaches bind; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_danma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanmaBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.id_private_chat_msg_mask;
      FrameLayout privateChatMsgMask = rootView.findViewById(R.id.id_private_chat_msg_mask);
      if (privateChatMsgMask == null) {
        break missingId;
      }

      // This id comes from the live module's R class; it is recorded in id just like the app's own
      // ids, so the failure message can still name it.
      id = com.bokecc.livemodule.R.id.id_push_chat_emoji;
      ImageView pushChatEmoji = rootView.findViewById(com.bokecc.livemodule.R.id.id_push_chat_emoji);
      if (pushChatEmoji == null) {
        break missingId;
      }

      id = com.bokecc.livemodule.R.id.id_push_chat_input;
      EditText pushChatInput = rootView.findViewById(com.bokecc.livemodule.R.id.id_push_chat_input);
      if (pushChatInput == null) {
        break missingId;
      }

      id = R.id.id_push_chat_layout;
      RelativeLayout pushChatLayout = rootView.findViewById(R.id.id_push_chat_layout);
      if (pushChatLayout == null) {
        break missingId;
      }

      id = com.bokecc.livemodule.R.id.id_push_chat_send;
      Button pushChatSend = rootView.findViewById(com.bokecc.livemodule.R.id.id_push_chat_send);
      if (pushChatSend == null) {
        break missingId;
      }

      id = com.bokecc.livemodule.R.id.id_push_emoji_grid;
      GridView pushEmojiGrid = rootView.findViewById(com.bokecc.livemodule.R.id.id_push_emoji_grid);
      if (pushEmojiGrid == null) {
        break missingId;
      }

      id = com.bokecc.livemodule.R.id.iv_barrage_control;
      ImageView barrageControl = rootView.findViewById(com.bokecc.livemodule.R.id.iv_barrage_control);
      if (barrageControl == null) {
        break missingId;
      }

      // The last lookup uses the app's R class again; the view is typed as a LinearLayout, so the
      // layout must declare it as one.
      id = R.id.rl_portrait_live_bottom_layout;
      LinearLayout portraitLiveBottomLayout = rootView.findViewById(R.id.rl_portrait_live_bottom_layout);
      if (portraitLiveBottomLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogDanmaBinding((ConstraintLayout) rootView, privateChatMsgMask, pushChatEmoji,
          pushChatInput, pushChatLayout, pushChatSend, pushEmojiGrid, barrageControl,
          portraitLiveBottomLayout);
    }
    // Reached only through a break; getResourceName turns the last recorded id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
