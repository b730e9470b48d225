/*
 * Shows the added documents as a vertical RecyclerView list, one row per document, each with a
 * button to open or close it. addDoc turns a DocumentModule into a DocItem row through
 * ListConverter and appends it to the adapter. A button click only reports the wanted state to
 * OnDocListViewListener; the row's label changes when updateDoc is called for that document id.
 */
package com.tortavo.classboardsdk.doclist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classboardsdk.R;
import com.tortavo.classboardsdk.base.view.BaseLayout;
import com.tortavo.classcommonlib.recycler.DataConverter;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：  文档列表展示
 */
public class DocListView extends BaseLayout {
    private RecyclerView mRecyclerView;
    private ListAdapter listAdapter;
    /**
     * Only appended to by addDoc; the rows the adapter shows come from its own data list.
     */
    private List<DocumentModule> documentModuleList = new ArrayList<>();

    private OnDocListViewListener onDocListViewListener;
    public void setOnDocListViewListener(OnDocListViewListener onDocListViewListener){
        this.onDocListViewListener = onDocListViewListener;
    }

    public DocListView(Context context) {
        super(context);
    }

    public DocListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_doclist;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) bindViewId(R.id.doclist_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // convert(null) returns the converter's list without adding entries, so the adapter starts
        // with no rows.
        listAdapter = new ListAdapter(new ListConverter().convert(null));
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {

    }

    public void addDoc(DocumentModule documentModule){
        documentModuleList.add(documentModule);

        // Only the new document is converted, so rows already in the adapter are not added again.
        List<DocumentModule> currDocModuleList = new ArrayList<>();
        currDocModuleList.add(documentModule);

        for(MultipleItemEntity multipleItemEntity:new ListConverter().convert(currDocModuleList)){
            listAdapter.addData(multipleItemEntity);
        }
    }

    /**
     * Flips isShow on the first row whose document id matches and redraws only that position,
     * found by counting rows up to the match; if no row matches, nothing changes.
     */
    public void updateDoc(String docId){
        int index = 0;
        List<MultipleItemEntity> list = listAdapter.getData();
        for (MultipleItemEntity multipleItemEntity : list) {
            DocItem docItem = (DocItem) multipleItemEntity.getField("docitem");

            if (docItem.getDocID().equals(docId)) {
                docItem.setShow(!docItem.isShow());
                listAdapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    public interface OnDocListViewListener {
        /**
         * isShow is the state the user asked for, the opposite of the row's current flag.
         */
        void onShow(boolean isShow,DocItem docItem);
    }

    /**
     * Builds rows carrying only the document name and id; the other DocItem fields stay unset.
     */
    private class ListConverter extends DataConverter {
        private MultipleItemEntity getEntity(DocumentModule documentModule) {
            DocItem docItem = new DocItem();
            docItem.setDocName(documentModule.getDocName());
            docItem.setDocID(documentModule.getDocID());
            // Item type 20002 must match the type registered in ListAdapter, or the row has no
            // layout bound to it.
            return MultipleItemEntity.builder()
                    .setItemType(20002)
                    .setField("docitem", docItem)
                    .build();
        }

        @Override
        public ArrayList<MultipleItemEntity> convert() {
            return null;
        }

        public ArrayList<MultipleItemEntity> convert(List<DocumentModule> documentModules) {
            if(documentModules==null){
                return ENTITES;
            }
            for (DocumentModule documentModule : documentModules) {
                ENTITES.add(getEntity(documentModule));
            }
            return ENTITES;
        }
    }

    private class ListAdapter extends MutipleRecyclerAdapter {
        public ListAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(20002, R.layout.view_doc);
        }

        @Override
        protected void convert(MultipleViewHolder holder, final MultipleItemEntity item) {
            super.convert(holder, item);
            final DocItem docItem = item.getField("docitem");
            // A document with no name, null or empty, is labelled "白板" (whiteboard).
            if (docItem.getDocName() == null || "".equals(docItem.getDocName())) {
                holder.setText(R.id.doc_name_tv, "白板");
            } else {
                holder.setText(R.id.doc_name_tv, docItem.getDocName());
            }

            AppCompatImageView assistBtnHideBg = holder.getView(R.id.doc_icon_iv);
            AppCompatTextView showTV = holder.getView(R.id.show_tv);
            // The label names the next action: "关闭" (close) when the document is shown, "打开"
            // (open) when it is not.
            if (docItem.isShow()) {
                showTV.setText("关闭");
            } else {
                showTV.setText("打开");
            }
            showTV.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // 回调
                    if (onDocListViewListener != null) {
                        // The click does not change docItem itself; the label flips only after
                        // updateDoc is called for this document.
                        onDocListViewListener.onShow(!docItem.isShow(),docItem);
                    }
                }
            });
        }
    }
}
