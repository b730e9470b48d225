/*
 * Shows strings in a list and colors the first occurrence of a keyword in each row. getView
 * inflates or reuses a row, finds its text view, and applies the highlight when the current
 * keyword matches. setKeyword only stores the keyword, so rows already drawn keep their old
 * coloring until they are bound again.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class HighlightArrayAdapter extends ArrayAdapter<String> {
    private String keyword;
    /**
     * Kept because getView inflates this row layout when no recycled view is passed in.
     */
    private int layoutResource;

    public HighlightArrayAdapter(@NonNull Context context,
                                 int resource,
                                 @NonNull List<String> objects) {
        super(context, resource, objects);
        this.layoutResource = resource;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;

        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        } else {
            view = convertView;
        }

        // The row layout must contain a TextView with the id android.R.id.text1, or this lookup
        // and cast fail.
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        String item = getItem(position);

        // A null or empty keyword skips highlighting. contains and indexOf are case-sensitive and
        // only the first match is colored; for example, item "abcab" with keyword "ab" colors
        // indices 0 to 2, end exclusive.
        if (!TextUtils.isEmpty(keyword) && item.contains(keyword)) {
            int startIndex = item.indexOf(keyword);
            int endIndex = startIndex + keyword.length();

            SpannableString spannableString = new SpannableString(item);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#F68638")),
                    startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            // Plain text here also replaces any span left from the recycled view's earlier item.
            textView.setText(item);
        }
        return view;
    }
}
