/*
 * Lists winners' names in a RecyclerView inside a SmartRefreshLayout whose refresh and load-more
 * are both off. setData wraps each LotteryUserBean in a MultipleItemEntity of type 20002 through
 * Converter. It then hands the entities to a new MyAdapter, which binds each row's name.
 */
package com.tortavo.classcommonlib.ui.redbad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.recycler.DataConverter;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedBadUserList extends BaseLayout {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartrefreshlayout;

    public RedBadUserList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBadUserList(Context context) {
        super(context);
    }

    public RedBadUserList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lottery_list;
    }

    @Override
    protected void initView() {
        smartrefreshlayout = bindViewId(R.id.smartrefreshlayout);
        this.recyclerView = bindViewId(R.id.recyclerView);

        // With both gestures disabled, pulling the list neither refreshes nor loads more; the
        // wrapper only scrolls.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableRefresh(false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {

    }

    private MyAdapter myAdapter;

    List<LotteryUserBean> userBeanArrayList;

    /**
     * Replaces the whole list on each call: null becomes an empty list, and a new Converter and
     * adapter are built instead of updating the old ones.
     */
    public void setData(List<LotteryUserBean> userlist) {
        if (userlist == null) {
            userBeanArrayList = new ArrayList<>();
        } else {
            userBeanArrayList = userlist;
        }

        myAdapter = new MyAdapter(new Converter().convert(userBeanArrayList));
        recyclerView.setAdapter(myAdapter);
    }

    private class Converter extends DataConverter {

        @Override
        public ArrayList<MultipleItemEntity> convert() {
            return null;
        }

        private MultipleItemEntity getEntity(LotteryUserBean userBean) {
            // The item type must match the one MyAdapter registers with addItemType. The bean is
            // stored under the key "userBean", which MyAdapter.convert reads back.
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(20002)
                    .setField("userBean", userBean)
                    .build();
            return entity;
        }

        public ArrayList<MultipleItemEntity> convert(List<LotteryUserBean> userlist) {
            if (userlist != null) {
                for (LotteryUserBean userBean : userlist) {
                    // Entities go into the inherited ENTITES list, which is what is returned; a
                    // null list adds nothing.
                    ENTITES.add(getEntity(userBean));
                }
            }

            return ENTITES;
        }
    }

    private class MyAdapter extends MutipleRecyclerAdapter {
        public MyAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(20002, R.layout.view_lottery_item);
        }

        @Override
        protected void convert(MultipleViewHolder viewHolder, MultipleItemEntity item) {
            super.convert(viewHolder, item);

            LotteryUserBean userBean = item.getField("userBean");

            // Each row shows only the user's name.
            viewHolder.setText(R.id.name_tv, userBean.getName());
        }
    }
}
