/*
 * Binds ChoiceItem rows to one of two layouts by each item's ViewType ordinal. When the adapter is
 * built selectable, it passes taps on option rows to an ItemSelectListener. Selection is only read
 * here, from isSelected, to mark and color the option text. The adapter never changes it, so for a
 * tap to show, the items must be updated and rebound elsewhere.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.ViewType;

/**
 * The grid of a choice screen: TITLE rows head a group, ITEM rows are the options. A tap on an
 * option is passed to the listener with the option's id; the screen decides what is selected.
 */
public class ChoiceAdapter extends BaseQuickAdapter<ChoiceItem, BaseViewHolder> {

    public interface ItemSelectListener {
        void onItemSelected(int position, String id);
    }

    private final boolean selectable;
    private ItemSelectListener itemSelectListener;

    public ChoiceAdapter(boolean selectable) {
        super(null);
        this.selectable = selectable;
        // Each row's view type is its ViewType ordinal, and only the TITLE and ITEM ordinals have
        // a layout registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<ChoiceItem>() {
            @Override
            protected int getItemType(ChoiceItem item) {
                return item.getViewType().ordinal();
            }
        });
        getMultiTypeDelegate().registerItemType(ViewType.TITLE.ordinal(), R.layout.item_choice_title)
                .registerItemType(ViewType.ITEM.ordinal(), R.layout.item_choice);
        // A tap reaches the listener only when the adapter is selectable, a listener is set and
        // the row is an ITEM with a classifyItem.
        setOnItemClickListener((adapter, view, position) -> {
            ChoiceItem item = getItem(position);
            if (this.selectable && itemSelectListener != null && item != null
                    && item.getViewType() == ViewType.ITEM && item.getClassifyItem() != null) {
                itemSelectListener.onItemSelected(position, item.getClassifyItem().getId());
            }
        });
    }

    public ItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceItem item) {
        switch (ViewTypeSwitchMap.$SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ViewType[item.getViewType().ordinal()]) {
            case 1:
                helper.setText(R.id.tvChoiceTitle, item.getTitle());
                break;
            case 2:
                TextView name = helper.getView(R.id.tvChoiceName);
                // A missing classifyItem shows empty text, so a recycled row never keeps an
                // earlier name.
                name.setText(item.getClassifyItem() != null ? item.getClassifyItem().getName() : "");
                // Selected state and color are set on every bind, so no recycled row keeps an
                // earlier highlight.
                name.setSelected(item.isSelected());
                name.setTextColor(item.isSelected() ? Color.parseColor("#FF7F46") : Color.parseColor("#14161D"));
                break;
            default:
                break;
        }
    }
}
