/*
 * Draggable RecyclerView adapter for the chosen question pictures, mixing picture items with an
 * add button. Each item's getType picks its layout: type 1001 shows the image and wires the delete
 * icon, and type 1002 wires the add icon. Those child clicks go to the adapter's child-click
 * listener.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.SelectPicMultiTypeDelegate;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

public class SelectedQuesPicAdapter extends BaseItemDraggableAdapter<SelectPicMultiTypeDelegate, BaseViewHolder> {


    public SelectedQuesPicAdapter(List<SelectPicMultiTypeDelegate> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<SelectPicMultiTypeDelegate>() {
            @Override
            protected int getItemType(SelectPicMultiTypeDelegate selectPicMultiTypeDelegate) {
                return selectPicMultiTypeDelegate.getType();
            }
        });

        // These types match CommitQuestionPresenter.TYPE_PIC_SELECTED and TYPE_PIC_ADD; no layout
        // is registered for any other type.
        getMultiTypeDelegate().registerItemType(1001, R.layout.item_rv_commit_ques_selected_pic)
                .registerItemType(1002, R.layout.item_rv_commit_ques_add_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPicMultiTypeDelegate item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1001:
                ImageView ivSelectedPic = helper.getView(R.id.ivSelectedPic);
                ImageLoader.loadImage(item.getImgUrl(), ivSelectedPic);
                // Only the delete icon is registered, so taps on the image itself do not reach the
                // child-click listener.
                helper.addOnClickListener(R.id.ivDelete);
                break;

            case 1002:
                helper.addOnClickListener(R.id.ivAddPic);
                break;
        }
    }
}
