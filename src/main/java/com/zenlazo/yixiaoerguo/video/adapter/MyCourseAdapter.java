/*
 * Lists the user's courses, each row showing name, teachers, expiry date, a circular
 * learning-progress ring, extended and expired flags, and a pin toggle. updateProgress merges
 * per-course progress values, keyed by the course id as a string, into the list and asks for a
 * rebind of every row. ViewHolder.bind draws each row from the inherited data list. Taps on the
 * action icon and on the row are passed to actionListener and itemClickListener with the bound
 * position.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @描述: 我的课程列表适配器
 */
public class MyCourseAdapter extends BaseRecyclerAdapter2<CourseEntity.ListBean> {

    /**
     * The inherited context read here is the one set by super(context), since field initializers
     * run after the superclass constructor.
     */
    private LayoutInflater inflater= LayoutInflater.from(context);
    private ActionListener actionListener;

    private ItemClickListener itemClickListener;

    public MyCourseAdapter(Context context){
        super(context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder){
            ((ViewHolder) viewHolder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_course,parent,false));
    }

    /**
     * Courses without a key in hashMap get progress 0. Example: a course with id 42 and a map of
     * {"42": 0.5} gets 0.5. hashMap must be non-null whenever data is. The "procress" payload goes
     * to notifyItemRangeChanged along with the range.
     */
    public void updateProgress(HashMap<String,Double> hashMap){
        if (data==null)return;

        for (CourseEntity.ListBean listBean:data){
            // Null entries are skipped, but they still count in the notified range.
            if (listBean==null)continue;
            Double aDouble = hashMap.get(listBean.getId() + "");
            listBean.setLearnProcess(aDouble==null?0:aDouble);
        }
        notifyItemRangeChanged(0,data.size(),"procress");
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_course_1;
    }

    /**
     * toTop is the requested new pinned state, the opposite of the course's current isMovedToTop.
     */
    public interface ActionListener{
        void onToggleTop(int position,boolean toTop);
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Inner class so bind can use the adapter's data, context and listeners.
     */
    final class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_progress)
        LinearLayout llProgress;
        @BindView(R.id.iv_bg_donut_progress)
        ImageView ivBgDonutProgress;
        @BindView(R.id.donut_progress)
        DonutProgress donutProgress;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.ll_left)
        RelativeLayout llLeft;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_root)
        RelativeLayout layoutRoot;
        @BindView(R.id.iv_action)
        ImageView ivAction;
        @BindView(R.id.iv_flag_1)
        ImageView ivFlag1;
        @BindView(R.id.iv_flag_2)
        ImageView ivFlag2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final int position){
            // A null entry skips the whole bind, so the recycled row keeps its previous contents
            // and listeners.
            if (data==null)return;
            if (data.get(position)!=null){
               tvName.setText(data.get(position).getName()+"");
               String teacherNames ="";
               List<CourseEntity.ListBean.TeachersBean> teachers = data.get(position).getTeachers();
               if (teachers!=null&&teachers.size()>0){
                   for (CourseEntity.ListBean.TeachersBean teacher:teachers){
                       // Each name is followed by a space, and trim() below drops the last one.
                       // Names "A" and "B" give "A B". No teachers leaves just "讲师：".
                       teacherNames += teacher.getName()+" ";
                   }
               }
                tvTeacher.setText("讲师："+teacherNames.trim());
                tvTime.setText("有效期至："+PriceUtils.extractDate(DateUtils2.formatTimestamp(data.get(position).getExpiredTime(),"yyyy-MM-dd HH:mm:ss")));
                // 进度条
                double learnProcess = PriceUtils.roundToTwoDecimals(data.get(position).getLearnProcess());
                // Values of 1 or more are capped, so the ring never goes past 100.
                if (learnProcess*100>=100){
                    ivBgDonutProgress.setBackgroundResource(R.mipmap.bg_progress_ok);
                    donutProgress.setProgress(100);
                    tvProgress.setText("100%");
                }else {
                    donutProgress.setProgress((int) (learnProcess*100));
                    tvProgress.setText(PriceUtils.formatPercent(learnProcess));
                    ivBgDonutProgress.setBackgroundResource(R.mipmap.bg_progress);
                }
                // 是否延期
                if (data.get(position).isExtended()){
                    ivFlag1.setVisibility(View.VISIBLE);
                }else {
                    ivFlag1.setVisibility(View.GONE);
                }
                // Runs after the progress block, so for an expired course this background replaces
                // the one chosen above.
                if (data.get(position).isExpired()){
                    ivBgDonutProgress.setBackgroundResource(R.mipmap.bg_progress_no);
                    tvName.setTextColor(context.getResources().getColor(R.color.gray));
                    ivFlag2.setVisibility(View.VISIBLE);
                }else {
                    tvName.setTextColor(context.getResources().getColor(R.color.black));
                    ivFlag2.setVisibility(View.GONE);
                }
                // 是否置顶
                if (data.get(position).isMovedToTop()){
                    ivAction.setImageResource(R.mipmap.icon_top);
                } else{
                    ivAction.setImageResource(R.mipmap.icon_more);
                }
                // Reads isMovedToTop when tapped, not when bound, and asks for the opposite state.
                ivAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (actionListener!=null){
                            if (data.get(position).isMovedToTop()){
                                actionListener.onToggleTop(position,false);
                            }else {
                                actionListener.onToggleTop(position,true);
                            }

                        }
                    }
                });
                // Passes the position captured at bind time to itemClickListener, if one is set.
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (itemClickListener!=null){
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
            }
        }
    }
}
