/*
 * Shows a grid of share platforms and passes the tapped platform's type code to a
 * PlatformSelectListener. The constructor fills five default codes and picks a layout from the
 * share type. onViewCreated then builds the five-column grid and the cancel button.
 * updatePlatforms swaps the codes inside the same list the adapter holds, and it needs
 * onViewCreated to have run first, because it notifies the adapter built there. The listener is
 * read at tap time, so it can be set before or after the popup is shown.
 */
package com.zenlazo.yixiaoerguo.new_pop.share;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.SCShareType;
import com.zenlazo.yixiaoerguo.new_enum.SharePlatform;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    private PlatformShareAdapter platformAdapter;
    private List<Integer> platformTypes = new ArrayList<>();
    /**
     * Only a starting value: the constructor always overwrites it with sType.
     */
    private int shareType = SCShareType.SIGN_IN.getValue();
    private PlatformSelectListener platformSelectListener;

    public SharePopup(Context context, int sType) {
        super(context);
        shareType = sType;

        // The default order is WE_CHAT, WE_CHAT_CIRCLE, SINA, QQ, QQ_ZONE; COPY_LINK appears only
        // if a caller passes it to updatePlatforms.
        platformTypes.add(SharePlatform.WE_CHAT.getType());
        platformTypes.add(SharePlatform.WE_CHAT_CIRCLE.getType());
        platformTypes.add(SharePlatform.SINA.getType());
        platformTypes.add(SharePlatform.QQ.getType());
        platformTypes.add(SharePlatform.QQ_ZONE.getType());

        // The SIGN_IN share type gets its own popup layout here and its own cell layout in
        // bindViews; every other type uses the standard pair.
        if (sType == SCShareType.SIGN_IN.getValue()) {

            setContentView(R.layout.popup_view_custom_share2);
        }else {

            setContentView(R.layout.popup_view_custom_share);
        }
    }


    /**
     * 找View
     */
    private void bindViews(View view) {

        TextView tvCancelShare = view.findViewById(R.id.tvCancelShare);
        recyclerView = view.findViewById(R.id.rvPlatform);


        // Five columns hold the five default platforms in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));

        int layoutRes = R.layout.item_rv_share_platform;
        if (shareType == SCShareType.SIGN_IN.getValue()) {
            layoutRes = R.layout.item_rv_share_platform2;
        }
        platformAdapter = new PlatformShareAdapter(layoutRes,platformTypes);
        // Reads the type code at the tapped position back from the adapter, so the reported code
        // follows any list swapped in by updatePlatforms; taps are ignored while no listener is
        // set.
        platformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (platformSelectListener != null) {
                    PlatformShareAdapter nAdapter = (PlatformShareAdapter)adapter;
                    Integer type = nAdapter.getItem(position);
                    platformSelectListener.onPlatformSelected(type);
                }
            }
        });
        recyclerView.setAdapter(platformAdapter);

        tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });


    }


    // 设置onSelect的回调
    public void setPlatformSelectListener(PlatformSelectListener platformSelectListener) {
        this.platformSelectListener = platformSelectListener;
    }

    /**
     * Replaces the codes in place, keeping the list instance the adapter was built with; a null or
     * empty list leaves the current platforms untouched.
     */
    public void updatePlatforms(List<Integer> newList) {
        if (!ListUtils.isEmpty(newList)) {

            platformTypes.clear();
            platformTypes.addAll(newList);
            platformAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {


        bindViews(contentView);
    }
}
