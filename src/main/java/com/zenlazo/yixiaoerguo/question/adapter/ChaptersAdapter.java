/*
 * Shows each chapter as a RecyclerView row. The chapter's papers are inflated as child views into
 * a nested LinearLayout instead of a second list. createMyViewHolder inflates the chapter row, and
 * bindMyViewHolder passes the position to ViewHolder.bind, which reads the chapter from the
 * inherited data list, fills the header and rebuilds one child per paper. A click on either go
 * area of a paper row reaches the registered OnExaminationClickListener with the chapter position,
 * the paper index and the paper itself.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.question.moudle.ChaptersEntity;

import java.util.List;

public class ChaptersAdapter extends BaseRecyclerAdapter2<ChaptersEntity.ListBean> {

    /**
     * Stays null until setOnExaminationClickListener is called; paper clicks are ignored while it
     * is null.
     */
    public OnExaminationClickListener examinationClickListener;

    private LayoutInflater inflater;
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_chapter_name)
        LinearLayout llChapterName;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tv_chapter_name)
        TextView tvChapterName;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry skips binding entirely, so none of the views below are touched.
            if (data.get(position) == null) {
                return;
            }
            // When there is only one chapter, the heading and divider are hidden so the row shows
            // just its papers. Both branches set visibility because recycled holders keep their
            // last state.
            if (data.size() == 1) {
                llChapterName.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llChapterName, View.GONE);
                vLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vLine, View.GONE);
            } else {
                llChapterName.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llChapterName, View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vLine, View.VISIBLE);
            }
            // Concatenating with an empty string turns a null name into the text null instead of
            // throwing.
            tvChapterName.setText("" + data.get(position).getName());
            List<ChaptersEntity.ListBean.PapersBean> examinations = data.get(position).getExaminations();
            // Clears the paper rows added by an earlier bind of this recycled holder; without
            // this, papers would pile up on every rebind.
            llContainer.removeAllViews();
            if (examinations != null) {

                for (int i = 0; i < examinations.size(); i++) {
                    ChaptersEntity.ListBean.PapersBean papersBean = examinations.get(i);

                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_item_chapter, null);
                    LinearLayout llGo1 = itemView.findViewById(R.id.ll_go_1);
                    LinearLayout llGo2 = itemView.findViewById(R.id.ll_go_2);
                    TextView tvName = itemView.findViewById(R.id.tv_name);
                    ProgressBar pgDownload = itemView.findViewById(R.id.pg_download);
                    TextView tvProgress = itemView.findViewById(R.id.tv_progress);
                    tvName.setText("" + papersBean.getName());
                    // 设置进度条最大值
                    pgDownload.setMax(100);

                    // 更新进度
                    int progessd;
                    // Computes a percentage by integer division, guarded against a zero total. For
                    // example, 7 answered out of 20 gives 700/20 = 35, and a total of 0 gives 0.
                    if (papersBean.getAnswerCount()==0){
                        progessd=0;
                    }else {
                        progessd=papersBean.getUserAnswerCount()*100/papersBean.getAnswerCount();
                    }
                    pgDownload.setProgress(progessd);
                    // 定义字符串
                    String str = papersBean.getUserAnswerCount() + "/" + papersBean.getAnswerCount() +"道" ;
                    // 创建一个SpannableString对象
                    SpannableString spannable = new SpannableString(str);
                    // 设置字体前景色
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, (papersBean.getUserAnswerCount() + "").length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The black span covers only the digits of the answered count. For 7/20道 it
                    // spans index 0 to 1, so the slash, the total and 道 keep the TextView's own
                    // color.
                    tvProgress.setText(spannable);
                    // The paper index is stored as the view's tag and read back in the click
                    // handlers, while the chapter position is captured from bind's argument at
                    // binding time.
                    llGo1.setTag(i);
                    llGo2.setTag(i);
                    llGo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Both go areas report the same arguments, so the listener can tell
                            // them apart only through the clicked view.
                            if (examinationClickListener != null) {
                                examinationClickListener.onExaminationClick(v, position, (int) v.getTag(), papersBean);
                            }
                        }
                    });
                    llGo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (examinationClickListener != null) {
                                examinationClickListener.onExaminationClick(v, position, (int) v.getTag(),papersBean);
                            }
                        }
                    });
                    llContainer.addView(itemView);
                }
            }
        }
    }


    public ChaptersAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setOnExaminationClickListener(OnExaminationClickListener examinationClickListener) {
        this.examinationClickListener = examinationClickListener;
    }

    /**
     * Holders of any other type are left unbound.
     */
    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chapter, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty;
    }

    /**
     * position is the chapter's index in the adapter list, and examinationPosition is the paper's
     * index within that chapter's examinations.
     */
    public interface OnExaminationClickListener {
        void onExaminationClick(View item, int position, int examinationPosition,ChaptersEntity.ListBean.PapersBean papersBean);
    }
}
