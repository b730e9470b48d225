/*
 * Shows the mock-exam list as one flat list of Objects, where String entries are chapter headings
 * and the other entries are papers. refreshData swaps in a new list and redraws. For each
 * position, getItemViewType picks a row type by the entry's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the position to that holder's bind,
 * which reads items directly. Paper rows show name, remark, attempt counts, an optional time limit
 * and a lock state, and a tap on either of their two tap areas passes the paper to the
 * PaperClickListener.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.moudle.SimulationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟试题列表适配器
 */

public class SimulationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Starts empty so getItemCount returns 0 before the first refreshData.
     */
    private List<Object> items = new ArrayList<>();

    public SimulationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * May stay null; paper rows check it before each tap callback.
     */
    public PaperClickListener onItemClickListener;

    public void setOnItemClickListener(PaperClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder; the empty code
     * 0 is also tested there as a literal.
     */
    private static final int VIEW_TYPE_CHAPTER = 1;//章节
    private static final int VIEW_TYPE_PAPER = 2;//模拟试题类别
private static final int VIEW_TYPE_EMPTY = 0;
    @Override
    public int getItemViewType(int position) {
        //根据位置决定使用哪个item布局
        if(items != null && items.size() > 0) {
            // Any non-String entry is a paper row, null included; its bind then returns early.
            if (items.get(position) instanceof String) {
                return VIEW_TYPE_CHAPTER;
            } else {
                return VIEW_TYPE_PAPER;
            }
        }else{
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Empty holders need no binding and fall through both checks.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 realHolder = (ViewHolder1) holder;
            realHolder.bind(position);
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 realHolder = (ViewHolder2) holder;
            realHolder.bind(position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is VIEW_TYPE_EMPTY.
        if(viewType == 0){
            View view = inflater.inflate(R.layout.layout_empty, parent, false);
            EmptyViewHolder holder = new EmptyViewHolder(view);
            return holder;
        }
        if (viewType == VIEW_TYPE_CHAPTER) {
            View view = inflater.inflate(R.layout.item_simulation_type, parent, false);
            ViewHolder1 holder = new ViewHolder1(view);
            return holder;
        }
        if (viewType == VIEW_TYPE_PAPER) {
            View view = inflater.inflate(R.layout.item_simulation, parent, false);
            ViewHolder2 holder = new ViewHolder2(view);
            return holder;
        }
        return null;
    }

    /**
     * The passed list itself is kept, not a copy, so later changes to it appear at the next
     * redraw; notifyDataSetChanged rebinds every visible row.
     */
    public void refreshData(List<Object> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * 章节
     */
    final class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter_name)
        TextView tvChapterName;


        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // getItemViewType assigns this holder only to String entries, so the cast holds.
            tvChapterName.setText((String) items.get(position));
        }
    }

    /**
     * 模拟试题
     */
    final class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;//试卷名称
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.ll_go_1)
        LinearLayout llGo1;
        @BindView(R.id.ll_go_2)
        LinearLayout llGo2;
        @BindView(R.id.llTimeDescription)
        LinearLayout llTimeDescription;
        @BindView(R.id.tvTimeDescription)
        TextView tvTimeDescription;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            if (items.get(position) == null) {
                return;
            }
            // The cast requires every non-String entry to be a PapersBean; any other class throws
            // here.
            SimulationEntity.ListBean.PapersBean papersBean = (SimulationEntity.ListBean.PapersBean) items.get(position);
            if (papersBean != null) {
                tvName.setText(papersBean.getName() + "");
                // The remark row is shown only for non-empty text, and each visibility change is
                // paired with a VdsAgent call carrying the same value.
                if (!TextUtils.isEmpty(papersBean.getRemark())) {
                    tvDes.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvDes, View.VISIBLE);
                    tvDes.setText(papersBean.getRemark() + "");
                } else {
                    tvDes.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvDes, View.GONE);
                }
                // Example: 120 answers and 3 own attempts give "120人已做 你已作答3次", 13 characters
                // long.
                String content = papersBean.getAnswerNumber() + "人已做 你已作答" + papersBean.getUserAnswerNumber() + "次";
                SpannableString string = new SpannableString(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F68638"));
                // The first span covers the leading answer count: for 120 it runs from 0 to 3.
                string.setSpan(colorSpan, 0, (papersBean.getAnswerNumber() + "").length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                // The second span covers the user's count just before the final 次: start is length
                // minus (digits + 1) and end is length minus 1, so for 13 characters and count 3
                // it runs from 11 to 12.
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#F68638")), content.length() - ((papersBean.getUserAnswerNumber() + "").length() + 1),
                        content.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tvNum.setText(string);

                // 设置时间描述
                if (papersBean.getTimeDescription() != null && !papersBean.getTimeDescription().isEmpty() && papersBean.isHasTimeLimit()) {
                    llTimeDescription.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(llTimeDescription, View.VISIBLE);
                    tvTimeDescription.setText(papersBean.getTimeDescription());
                } else {
                    llTimeDescription.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llTimeDescription, View.GONE);
                }
                // Unlocked papers get the edit icon, others the lock icon; taps are wired the same
                // either way, so the listener decides what a locked paper does.
                if (papersBean.isAsUnlock()) {
                    ivLock.setImageResource(R.mipmap.icon_edit_2);
                } else {
                    ivLock.setImageResource(R.mipmap.icon_locak);//锁
                }


                // Handlers are set anew on every bind so a recycled row reports its current paper;
                // the view passed along lets the listener tell the two areas apart.
                llGo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (onItemClickListener != null) {
                            onItemClickListener.onPaperClick(v, papersBean);
                        }
                    }
                });
                llGo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (onItemClickListener != null) {
                            onItemClickListener.onPaperClick(v, papersBean);
                        }
                    }
                });
            }
        }
    }

    public interface PaperClickListener {
        void onPaperClick(View view, SimulationEntity.ListBean.PapersBean papersBean);
    }


    /**
     * Holder for the empty-list layout; it has no bound fields.
     */
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
