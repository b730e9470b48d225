package com.zenlazo.yixiaoerguo.loading;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenlazo.yixiaoerguo.new_enum.NoteListType;
import com.zenlazo.yixiaoerguo.new_ui.notes.NoteActionListener;

/**
 * The "more" choices on a note: one's own notes can be edited or deleted, other people's notes
 * reported.
 */
public class NoteMoreDialog extends AlertDialog {

    /** The report type sent for a note reported from this dialog. */
    private static final int TIP_OFF_TYPE = 1;

    public NoteMoreDialog(Context context, int listType, int position, NoteActionListener listener) {
        super(context);
        boolean own = listType == NoteListType.MINE.getType();
        String[] items = own ? new String[]{"编辑", "删除"} : new String[]{"举报"};
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, which, id) -> {
            dismiss();
            if (!own) {
                listener.tipOff(position, TIP_OFF_TYPE);
            } else if (which == 0) {
                listener.editNote(position);
            } else {
                listener.delNote(position);
            }
        });
        setView(list);
    }
}
