/*
 * Builds its views in code: a grid on top, and a bottom row with the group tabs and a send key.
 * init adds one tab per group and shows the first group, and a tab click rebuilds the grid for
 * that tab's group. Face and delete clicks go to the menu listener and send clicks to the send
 * listener. Each listener is read when the click happens, so it may be set before or after init.
 */
package com.tortavo.classcommonlib.chatmodule.emoj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.utils.AssetsUtil;
import com.tortavo.classcommonlib.chatmodule.emoj.module.ChatEmojGroupModel;
import com.tortavo.classcommonlib.chatmodule.emoj.module.EmojModle;

import java.util.ArrayList;
import java.util.List;

/**
 * The face panel of the chat input: the faces of the chosen group in a grid (with a delete key for
 * groups that have one), a bar of group tabs and a send key.
 */
public class ImEmojView extends LinearLayout {
    private final GridLayout grid;
    private final LinearLayout tabBar;
    /**
     * init replaces this with the caller's list itself. showGroup indexes into it, so tab indexes
     * match only while that list is not changed.
     */
    private List<ChatEmojGroupModel> groups = new ArrayList<>();
    private ImeEmojMenuListener menuListener;
    private OnSendEmojListener sendListener;

    public ImEmojView(Context context) {
        this(context, null);
    }

    public ImEmojView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridLayout(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout bottom = new LinearLayout(context);
        tabBar = new LinearLayout(context);
        bottom.addView(tabBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText(R.string.classlib_send);
        send.setGravity(Gravity.CENTER);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) sendListener.onSendEmoj();
            }
        });
        bottom.addView(send);
        addView(bottom);
    }

    public void init(List<ChatEmojGroupModel> groups) {
        this.groups = groups;
        tabBar.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            final int index = i;
            ImageView tab = new ImageView(getContext());
            // The tab's icon is the group's id, used as a drawable resource id.
            tab.setImageResource(groups.get(i).getGroupId());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroup(index);
                }
            });
            tabBar.addView(tab);
        }
        // With no groups, the grid keeps whatever an earlier group put in it.
        if (!groups.isEmpty()) {
            showGroup(0);
        }
    }

    private void showGroup(int index) {
        ChatEmojGroupModel group = groups.get(index);
        // Earlier faces are removed first, so switching tabs does not stack one group on another.
        grid.removeAllViews();
        // The column count comes from the group; for example, 7 columns with 20 faces plus a
        // delete key gives 21 cells in three rows.
        grid.setColumnCount(group.getEMOJ_COLUMNS());
        for (final EmojModle emoj : group.getGroupEmojList()) {
            ImageView face = new ImageView(getContext());
            // Animated faces are read from the face2 asset folder, and still faces from the folder
            // named by Constant.EMOJ_FILE. The asset path is the folder plus the icon name.
            String folder = emoj.isGif() ? "face2/" : Constant.EMOJ_FILE + "/";
            face.setImageDrawable(AssetsUtil.getEmojDrawable(getContext(), folder + emoj.getEmojIconName()));
            face.setContentDescription(emoj.getEmojiText());
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) menuListener.onExpressionClicked(emoj);
                }
            });
            grid.addView(face);
        }
        // The delete key is added after all the faces, so it takes the next free cell.
        if (group.isDelete()) {
            ImageView delete = new ImageView(getContext());
            delete.setImageResource(R.drawable.emoj_delete);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) menuListener.onDeleteImageClicked();
                }
            });
            grid.addView(delete);
        }
    }

    /**
     * GONE, so the hidden bar takes no space in the bottom row.
     */
    public void setTabBarVisibility(boolean visible) {
        tabBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImEmojnMenuListener(ImeEmojMenuListener listener) {
        this.menuListener = listener;
    }

    public void setOnSendEmojListener(OnSendEmojListener listener) {
        this.sendListener = listener;
    }

    public interface ImeEmojMenuListener {
        void onDeleteImageClicked();

        void onExpressionClicked(EmojModle emoj);
    }

    public interface OnSendEmojListener {
        void onSendEmoj();
    }
}
