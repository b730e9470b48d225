// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls: the
// three linked levels are picked one after another in list dialogs, each item shown by its
// toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Passes null as the view, and throws if options2 or options3 is null, whereas the library
     * accepts fewer levels.
     */
    public void show() {
        pick(options1, i1 -> pick(options2.get(i1), i2 -> pick(options3.get(i1).get(i2),
                i3 -> listener.onOptionsSelect(i1, i2, i3, null))));
    }

    private interface Picked {
        void at(int index);
    }

    private void pick(List<?> items, Picked picked) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(labels, (dialog, which) -> picked.at(which)).show();
    }
}
