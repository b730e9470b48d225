/*
 * Lists a course's files by name. A non-empty list gives one row per file followed by a footer
 * row, and a null or empty list gives a single empty-state row; both extra rows use a holder that
 * binds no data. refreshData replaces the list and redraws all rows. A tap on a file row passes
 * that file's list index to the OnItemClickListener.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.moudle.FilesEntity;

import java.util.List;

public class CourseFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private Context context;

    private List<FilesEntity.ListBean> dataList;
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;



    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CourseFilesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A non-null list adds one row: four files give five rows, the last being the footer. An
        // empty list gives one row, which getItemViewType turns into the empty view.
        if (dataList != null) {
            return dataList.size() + 1;
        } else {
            return 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (dataList != null && !dataList.isEmpty()) {
            // With four files, positions 0 to 3 are files and position 4 is the footer.
            if (position < dataList.size()) {
                return TYPE_CONTENT; // 普通项
            } else {
                return TYPE_FOOTER; // 最后一个占位项
            }
        } else {
            return TYPE_EMPTY; // 空视图
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // No header precedes the files, so the adapter position is used directly as the list
        // index.
        if (viewHolder instanceof ViewHolderContent) {
            ((ViewHolderContent) viewHolder).bindData(dataList, i);
        } else if (viewHolder instanceof PlaceholderViewHolder) {
            // 绑定占位视图
            ((PlaceholderViewHolder) viewHolder).bind();
        } else if (viewHolder instanceof NoOpViewHolder) {
            ((NoOpViewHolder) viewHolder).bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The empty view and the footer share PlaceholderViewHolder and differ only in layout.
        if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.layout_empty_document, viewGroup, false);
            return new PlaceholderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            // 创建占位视图
            View footerView = inflater.inflate(R.layout.footer_document, viewGroup, false);
            return new PlaceholderViewHolder(footerView);
        } else if (viewType == TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_files, viewGroup, false);
            return new ViewHolderContent(view);
        }
        return null;
    }

    /**
     * The list is kept by reference; null or empty switches to the empty row.
     */
    public void refreshData(List<FilesEntity.ListBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }



    final class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(com.tortavo.qxcclasslivepluginsdk.R.id.rl_root)
        RelativeLayout rlRoot;

        @BindView(R.id.tv_file_name)
        TextView tvFileName;

        public ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The click listener captures position, so the row reports the index it had at bind time.
         */
        public void bindData(List<FilesEntity.ListBean> data, final int position) {
            // A null element leaves the row's name and listener as they were from the holder's
            // previous use.
            if (null == data.get(position)) {
                return;
            }

            tvFileName.setText("" + data.get(position).getName());
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (null != itemClickListener)
                        itemClickListener.onItemClick(position);
                }
            });
        }


    }

    /**
     * 占位视图的 ViewHolder
     */
    final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // 设置占位视图的数据（如果需要）
        }
    }


    final class NoOpViewHolder extends RecyclerView.ViewHolder {
        public NoOpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {

        }
    }

    /**
     * apostion is the index into the list last passed to refreshData.
     */
    public interface OnItemClickListener {
        void onItemClick(int apostion);
    }
}
