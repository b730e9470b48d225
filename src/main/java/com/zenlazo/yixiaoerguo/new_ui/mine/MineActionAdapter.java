/*
 * Grid adapter for the mine tab's entries: it binds each MineActionEntity's icon resource and
 * title into the layout passed to the constructor. A null item returns early, so a reused row
 * keeps whatever it showed before.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.mine.MineActionEntity;

import java.util.List;

/**
 * One entry of a mine tab grid: its icon over its title.
 */
public class MineActionAdapter extends BaseQuickAdapter<MineActionEntity, BaseViewHolder> {

    public MineActionAdapter(int layoutResId, @Nullable List<MineActionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineActionEntity item) {
        if (item == null) {
            return;
        }
        helper.setImageResource(R.id.ivActionIcon, item.getImgResId());
        helper.setText(R.id.tvActionTitle, item.getTitle());
    }
}
