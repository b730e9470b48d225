/*
 * Shows service types as a three-column grid of selectable labels in a rounded white popup. The
 * popup owns one entity list, and the adapter is built on it. setEntities refills that same list
 * in place and notifies the adapter, while updateItem swaps one entry through the adapter. Taps
 * are only reported to the listener with the adapter and position, which leaves any change of
 * selection to the caller. On dismiss the listener receives the popup's list. setEntities and
 * updateItem use the adapter created in onViewCreated, so that must have run first.
 */
package com.zenlazo.yixiaoerguo.new_pop.service_filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ServiceLabelFilterPopup extends BasePopupWindow {
    /**
     * Shared with the adapter, so it is never reassigned, only cleared and refilled.
     */
    private List<CourseServiceTypeEntity> entities = new ArrayList<>();
    private RecyclerView recyclerView;
    private ServiceFilterAdapter adapter;
    private ServiceFilterListener listener;

    public ServiceLabelFilterPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_service_record_filter);
    }

    private void initViews(View anchor) {
        ViewUtils.setRoundBackground(anchor, "#ffffff", 10);
        ImageView ivClose = anchor.findViewById(R.id.ivCloseServiceFilter);
        recyclerView = anchor.findViewById(R.id.rvServiceFilter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ServiceFilterAdapter(R.layout.item_service_record_type_filter, entities);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ServiceFilterAdapter adapter = (ServiceFilterAdapter) adapter1;
            if (null != listener)
                listener.onItemSelected(adapter, position);
        });
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onViewCreated(@NonNull View anchor) {
        initViews(anchor);
    }

    public void updateItem(int pos, CourseServiceTypeEntity entity) {
        adapter.setData(pos, entity);
    }

    public void setEntities(List<CourseServiceTypeEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    public void setListener(ServiceFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Passes the popup's own list rather than a copy, so a later setEntities call changes what
        // the listener holds.
        if (null != listener)
            listener.onFilterDismissed(entities);
    }
}
