/*
 * Shows course entries of type CourseEntity.ListBean as RecyclerView rows inflated from
 * item_card_course, with the base adapter's mDatas as the list and layout_empty_course as the
 * empty-state layout. Each row is filled by one CardCourseItem that all rows share, which gets the
 * row view, the entry, its position and the click listener.
 */
package com.bokecc.livemodule.live.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.CardCourseItem;
import com.bokecc.livemodule.R;
import com.bokecc.livemodule.base.BaseRecyclerViewAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;

public class TimetableAdapter extends BaseRecyclerViewAdapter<CourseEntity.ListBean> {
    private LayoutInflater inflater;
    private CardCourseItem mCardCourseItem = null;

    public TimetableAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(mContext);
        mCardCourseItem = new CardCourseItem(context);
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, and the parent only supplies
        // layout parameters.
        return new TimetableAdapter.ViewHolder(inflater.inflate(R.layout.item_card_course, parent, false));
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }

        @SuppressLint("StringFormatMatches")
        public void bind(final int position) {
            // A null entry leaves the row unfilled, so a recycled view keeps the content of its
            // earlier entry.
            if (mDatas.get(position) == null) {
                return;
            }
            CourseEntity.ListBean model = mDatas.get(position);
            if (model == null)return;
            if (null != mCardCourseItem) {
                mCardCourseItem.bindCardCourseOne(mItemView,model,position,mItemClickListener);
            }


        }
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_course;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched here.
        if (holder instanceof TimetableAdapter.ViewHolder) {
            ((TimetableAdapter.ViewHolder) holder).bind(position);
        }
    }

    // item  的点击事件
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener mItemClickListener;

    /**
     * The field is read when a row is bound, so rows bound earlier keep the listener they were
     * given until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
