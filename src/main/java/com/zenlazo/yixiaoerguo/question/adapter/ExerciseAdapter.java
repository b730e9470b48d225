/*
 * Shows each exercise as a clickable card with an image, a name, chapter and paper counts, and an
 * explanation. createMyViewHolder inflates R.layout.item_exercise, and bindMyViewHolder passes the
 * position to ViewHolder.bind, which reads the entry from the inherited data list. A tap on the
 * card root passes the position to OnExerciseClickListener when one is set.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesEntity;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

public class ExerciseAdapter extends BaseRecyclerAdapter2<ExercisesEntity.ListBean> {

    /**
     * May stay null; the click handler checks it before calling.
     */
    public OnExerciseClickListener exerciseClickListener;

    private LayoutInflater inflater;

    public ExerciseAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setOnExerciseClickListener(OnExerciseClickListener exerciseClickListener) {
        this.exerciseClickListener = exerciseClickListener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exercise, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Supplies R.layout.layout_empty to the base adapter through this override.
     */
    @Override
    public int getEmptyView() {
        return R.layout.layout_empty;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id comes from com.tortavo.qxcclasslivepluginsdk.R, not the app's R, so the item layout
         * must use an id that resolves there.
         */
        @BindView(com.tortavo.qxcclasslivepluginsdk.R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_des)
        TextView tvDes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null entry is skipped, leaving every view unchanged.
            if (data.get(position) == null) {
                return;
            }
            // Prefixing an empty string turns a null URL into the text null before it reaches
            // ImageLoader.
            ImageLoader.loadImage("" + data.get(position).getImageUrl(), ivPicture);
            tvName.setText("" + data.get(position).getName());

            String str1 = "共" + data.get(position).getChapterCount() +"章，";
            String str2 = data.get(position).getPaperCount() + "套试卷";
            // 创建一个SpannableString对象
            SpannableString spannable = new SpannableString(str1+str2);
            // 设置字体前景色
            ForegroundColorSpan nameForegroundColorSpan=new ForegroundColorSpan(Color.parseColor("#F68638"));
            // Two separate span objects are needed because a span instance can be attached to a
            // Spannable only once; setting the same object again just moves it.
            ForegroundColorSpan phoneForegroundColorSpan=new ForegroundColorSpan(Color.parseColor("#F68638"));
            // The orange spans cover only the numbers. With 12 chapters and 3 papers the text is
            // 共12章，3套试卷. The first span runs from 1 to str1.length()-2 = 3, covering 12, and the
            // second from 5 to 9-3 = 6, covering 3.
            spannable.setSpan(nameForegroundColorSpan, 1,str1.length()-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(phoneForegroundColorSpan, str1.length(),(str1+str2).length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannable);
            tvDes.setText("" + data.get(position).getExplanation());
            // The listener is reset on each bind and reports the position passed to this call.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (exerciseClickListener != null) {
                        exerciseClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * position is the index of the exercise in the adapter's data list.
     */
    public interface OnExerciseClickListener {
        void onItemClick(int position);
    }
}
