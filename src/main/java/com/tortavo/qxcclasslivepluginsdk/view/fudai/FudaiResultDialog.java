/*
 * A fixed-size dialog that lists the names given to its constructor, one row per name, under a
 * "共N人" ("N people in total") header. initShowData reads recyclerView and userNumTv, which are
 * assigned in initView, so it works only if those views are bound by the time super(context)
 * returns. The dialog closes only through its close button.
 */
package com.tortavo.qxcclasslivepluginsdk.view.fudai;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.view.base.BaseParentDialog;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.List;

//福袋结果
public class FudaiResultDialog extends BaseParentDialog {
    private TextView userNumTv;
    private RecyclerView recyclerView;
    private Adapter adapter;
    private View fudai_close;
    private List<String> fudaiResultList;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fudai_result;
    }

    @Override
    protected void initView() {
        userNumTv = (TextView) bindViewId(R.id.fudai_user_num);
        recyclerView = (RecyclerView) bindViewId(R.id.fudai_recyclerview);
        fudai_close = bindViewId(R.id.fudai_close);

        // The dialog is 200 by 350 dp, converted to pixels for this device.
        setWidthAndHeight(DensityUtil.dp2px(mContext, 200), DensityUtil.dp2px(mContext, 350));
        // Touches outside the dialog do not dismiss it, leaving the close button as the way out.
        dialog.setCanceledOnTouchOutside(false);
        fudai_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hide();
            }
        });
    }

    /**
     * A null list throws when initShowData reads its size; an empty list shows "共0人" and no rows.
     */
    public FudaiResultDialog(Context context, List<String> fudaiResultList) {
        super(context);
        this.fudaiResultList = fudaiResultList;
        initShowData();
    }

    private void initShowData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        userNumTv.setText("共" + fudaiResultList.size() + "人");
        // The adapter starts with no data and is filled one entry per name before being attached.
        adapter = new Adapter(null);
        for (String name : fudaiResultList) {
            // The item type must equal the one registered with addItemType in Adapter, and the
            // "item" key must match the one read in convert.
            MultipleItemEntity entity = MultipleItemEntity.builder().setItemType(60004)
                    .setField("item", name)
                    .build();
            adapter.addData(entity);
        }
        recyclerView.setAdapter(adapter);
    }


    public class Adapter extends MutipleRecyclerAdapter {

        public Adapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(60004, R.layout.item_fudai_name);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity multipleItemEntity) {
            String s = multipleItemEntity.getField("item");
            AppCompatTextView fudai_user_name = holder.getView(R.id.fudai_user_name);
            fudai_user_name.setText(s);
        }
    }
}
