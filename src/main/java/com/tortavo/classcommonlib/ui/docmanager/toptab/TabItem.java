/*
 * One tab label: it inflates view_navtab_item, binds tab_text and shows the stored file name after
 * a slash, so fileName "docs" displays as "/docs".
 */
package com.tortavo.classcommonlib.ui.docmanager.toptab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;

public class TabItem extends BaseLayout {

    private AppCompatTextView textView;

    private String id;
    private String parentId;
    private String name;


    @Override
    protected void initData() {

    }

    public TabItem(Context context) {
        super(context);
    }

    public void setData(String id, String fileName) {
        this.id=id;
        this.name=fileName;
        // When setData runs before initView has bound textView, only the fields are stored, and
        // initView later writes the label from name.
        if(textView!=null){
            textView.setText("/"+ fileName);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navtab_item;
    }

    @Override
    protected void initView() {
        // This reads the name field, so the label matches whatever setData stored before binding.
        textView=bindViewId(R.id.tab_text);
        textView.setText("/"+ name);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
