/*
 * Builds a single-line autocomplete box and a search button side by side. Three things submit the
 * trimmed text with the current search type to the listener: the button, any editor action, and
 * picking a suggestion; typed changes go to the listener as they happen. search() fills the box
 * itself and submits without reporting that fill as typing.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.home.adapter.HighlightArrayAdapter;

/**
 * The search box of the search screen: typing asks for suggestions, the keyboard's search key or
 * the search button (or a search started by the screen) submits the words with the search type.
 */
public class MySearchView extends LinearLayout {

    public interface SearchViewListener {
        void onSearchTextChanged(String query);

        void onSearchSubmit(String searchType, String searchContent);
    }

    private final AutoCompleteTextView input;
    private SearchViewListener listener;
    /**
     * Empty until search() sets it, then kept for every later submit, including ones from the
     * button or keyboard.
     */
    private String searchType = "";
    /**
     * True only while search() writes the box, so that write is not reported as typing.
     */
    private boolean settingText;

    public MySearchView(Context context) {
        this(context, null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new AutoCompleteTextView(context);
        input.setSingleLine();
        input.setHint("搜索课程");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 lets the box take all the width the button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(context);
        button.setText("搜索");
        button.setPadding(24, 0, 24, 0);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(v -> submit());
        // Returning true marks the action handled for any action id.
        input.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        input.setOnItemClickListener((parent, view, position, id) -> submit());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingText && listener != null) {
                    listener.onSearchTextChanged(s.toString());
                }
            }
        });
    }

    private void submit() {
        if (listener != null) {
            // Nothing is sent without a listener; the text may be empty after trimming.
            listener.onSearchSubmit(searchType, input.getText().toString().trim());
        }
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setAutoCompleteAdapter(HighlightArrayAdapter adapter) {
        input.setAdapter(adapter);
    }

    /** Puts the words in the box and searches them as the given type. */
    public void search(String searchType, String searchContent) {
        this.searchType = searchType;
        // setText runs the TextWatcher before it returns, so the flag must be set before it and
        // cleared after it.
        settingText = true;
        input.setText(searchContent);
        settingText = false;
        submit();
    }
}
