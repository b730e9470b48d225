/*
 * Binds each course row: title, pin icon, first category label, expiry, class hours, up to three
 * teacher avatars, a group-and-upgrade footer, expired state and a swipe menu. Behaviour comes
 * from the courseType passed to the three-argument constructor. "hide" enables left swipe with a
 * show or hide menu. "upscaleCourse", "hide" and "expired" hide the pin icon. "upscaleCourse" also
 * shows "做任务" and suppresses the group and upgrade footer. The two-argument constructor leaves
 * every flag false and the button text empty. Clicks are registered as child listeners for the
 * host to handle.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.new_enum.CourseClassGroup;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NMyCourseAdapter extends BaseQuickAdapter<CourseEntity.ListBean, BaseViewHolder> {
    /**
     * Stays empty with the two-argument constructor, so the button shows no text.
     */
    private String startLearnText = "";
    private String courseType;
    private boolean swipeEnabled;
    private boolean hideSetTop;
    private boolean upgradeMode;

    public NMyCourseAdapter(int layoutResId, @Nullable List<CourseEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseEntity.ListBean item) {
        // A null item returns before any binding, so the row keeps whatever a previous item set.
        if (item == null) {
            return;
        }
        boolean expired = item.isExpired();
        boolean hidden = item.isHidden();
        // 父容器背景
        ViewUtils.setRoundBackground(holder.getView(R.id.itemContainerMyCourse), "#FFFFFF", 10);
        holder.addOnClickListener(R.id.itemContainerMyCourse);
        // 标题
        holder.setText(R.id.tvTitle, item.getName());
        // 置顶图标
        ImageView ivSetTop = holder.getView(R.id.ivSetTop);
        TextView tvGroupWarn = holder.getView(R.id.tvGroupWarn);
        // The warning is set both ways because rows are recycled between items.
        if (item.isGroupUpdate()){ // 群已更新
            tvGroupWarn.setVisibility(View.VISIBLE);
        }else {
            tvGroupWarn.setVisibility(View.GONE);
        }
        if (hideSetTop) {
            ivSetTop.setVisibility(View.GONE);
        } else {
            ivSetTop.setVisibility(View.VISIBLE);
        }
        boolean movedToTop = item.isMovedToTop();
        if (movedToTop) {
            // 已经被置顶
            ivSetTop.setImageResource(R.drawable.ic_set_up_selected3);
        } else {
            // 未被置顶
            ivSetTop.setImageResource(R.drawable.ic_set_up_unselected3);
        }
        holder.addOnClickListener(R.id.ivSetTop);
        // 标签
        TextView tvLabel = holder.getView(R.id.tvLabel);
        // The label is reset to GONE first; only the first category is shown, and a null first
        // entry leaves it hidden.
        tvLabel.setVisibility(View.GONE);
        List<CourseEntity.ListBean.Categorie> categories = item.getCategories();
        if (!ListUtils.isEmpty(categories)) {
            CourseEntity.ListBean.Categorie categorie = categories.get(0);
            if (categorie != null) {
                String categorieName = categorie.getName();
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(categorieName);
            }
        }
        // 课程有效期
        String end = DateUtils2.formatTimestamp(item.getExpiredTime(), "yyyy.MM.dd HH:mm");
        // The expiry date is shown after a separator in tvLessonPeriod, while the class-hour count
        // goes into tvValidTerm.
        holder.setText(R.id.tvLessonPeriod, "  |  有效期至 " + end);
        // 共n课时
        holder.setText(R.id.tvValidTerm, "共" + item.getClassHour() + "课时");
        // 开始学习按钮
        TextView tvStartLearn = holder.getView(R.id.tvStartLearn);
        tvStartLearn.setText(startLearnText);
        holder.addOnClickListener(R.id.tvStartLearn);
        // 讲师头像，最多显示 3 位
        LinearLayout llLecturer = holder.getView(R.id.llLecturer);
        // Recycled rows still hold the previous item's avatars, so they are cleared before new
        // ones are added.
        llLecturer.removeAllViews();
        List<CourseEntity.ListBean.TeachersBean> teachers = item.getTeachers();
        if (!ListUtils.isEmpty(teachers)) {
            // e.g. 5 teachers give 3 avatars; a null entry is skipped but still uses one of the
            // three slots.
            int min = Math.min(teachers.size(), 3);
            for (int i = 0; i < min; i++) {
                CourseEntity.ListBean.TeachersBean teachersBean = teachers.get(i);
                if (teachersBean != null) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_lecturer_avatar_name, llLecturer, false);
                    ImageView ivAvatarLecturer = view.findViewById(R.id.ivAvatarLecturer);
                    TextView tvNameLecturer = view.findViewById(R.id.tvNameLecturer);
                    ImageLoader.load(teachersBean.getAvatarImageUrl(), ivAvatarLecturer, new CircleTransform(mContext));
                    tvNameLecturer.setText(teachersBean.getName());
                    llLecturer.addView(view);
                }
            }
        }
        // 加群按钮和升级按钮
        View topLineBottomGroup = holder.getView(R.id.topLineBottomGroup);
        // All four footer views start GONE, so a group type matching none of the branches leaves
        // the footer hidden.
        topLineBottomGroup.setVisibility(View.GONE);
        View llJoinClassGroup = holder.getView(R.id.llJoinClassGroup);
        llJoinClassGroup.setVisibility(View.GONE);
        View dividerBottomGroup = holder.getView(R.id.dividerBottomGroup);
        dividerBottomGroup.setVisibility(View.GONE);
        View llUpgradeCourse = holder.getView(R.id.llUpgradeCourse);
        llUpgradeCourse.setVisibility(View.GONE);
        boolean canUpgrade = item.isCanUpgrade();
        String groupType = item.getGroupType();
        // In upgrade mode the NONE branch is forced with canUpgrade false, so the whole footer
        // stays hidden.
        if (upgradeMode) { // 强制不显示入群信息和升级按钮
            groupType = CourseClassGroup.NONE.getType();
            canUpgrade = false;
        }
        // With no group, the top line appears only alongside the upgrade button; with a group, the
        // join row always shows, and the divider appears only when the upgrade button sits beside
        // it.
        if (CourseClassGroup.NONE.getType().equals(groupType)) {
            llJoinClassGroup.setVisibility(View.GONE);
            dividerBottomGroup.setVisibility(View.GONE);
            if (canUpgrade) {
                topLineBottomGroup.setVisibility(View.VISIBLE);
                llUpgradeCourse.setVisibility(View.VISIBLE);
            } else {
                topLineBottomGroup.setVisibility(View.GONE);
                llUpgradeCourse.setVisibility(View.GONE);
            }
        } else if (CourseClassGroup.QQ.getType().equals(groupType)) {
            topLineBottomGroup.setVisibility(View.VISIBLE);
            llJoinClassGroup.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvJoinClassGroup, item.getGroupText());
            holder.setImageResource(R.id.ivClassGroupIcon, CourseClassGroup.QQ.getImgResId());
            if (canUpgrade) {
                dividerBottomGroup.setVisibility(View.VISIBLE);
                llUpgradeCourse.setVisibility(View.VISIBLE);
            } else {
                dividerBottomGroup.setVisibility(View.GONE);
                llUpgradeCourse.setVisibility(View.GONE);
            }
        } else if (CourseClassGroup.WECHAT.getType().equals(groupType)) {
            topLineBottomGroup.setVisibility(View.VISIBLE);
            llJoinClassGroup.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvJoinClassGroup, item.getGroupText());
            holder.setImageResource(R.id.ivClassGroupIcon, CourseClassGroup.WECHAT.getImgResId());
            if (canUpgrade) {
                dividerBottomGroup.setVisibility(View.VISIBLE);
                llUpgradeCourse.setVisibility(View.VISIBLE);
            } else {
                dividerBottomGroup.setVisibility(View.GONE);
                llUpgradeCourse.setVisibility(View.GONE);
            }
        } else if (CourseClassGroup.WECHAT_PERSON.getType().equals(groupType)) {
            topLineBottomGroup.setVisibility(View.VISIBLE);
            llJoinClassGroup.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvJoinClassGroup, item.getGroupText());
            holder.setImageResource(R.id.ivClassGroupIcon, CourseClassGroup.WECHAT_PERSON.getImgResId());
            if (canUpgrade) {
                dividerBottomGroup.setVisibility(View.VISIBLE);
                llUpgradeCourse.setVisibility(View.VISIBLE);
            } else {
                dividerBottomGroup.setVisibility(View.GONE);
                llUpgradeCourse.setVisibility(View.GONE);
            }
        }
        // Both listeners are registered on every row, whether or not the views are visible.
        holder.addOnClickListener(R.id.llJoinClassGroup);
        holder.addOnClickListener(R.id.llUpgradeCourse);
        // 是否过期
        if (expired) { // 已过期
            tvStartLearn.setVisibility(View.INVISIBLE);
            tvStartLearn.setText("已过期");
            ViewUtils.setRoundBackground(tvStartLearn, "#D8D8E3", 14);
            holder.setVisible(R.id.ivExpired, true);
        } else { // 正常
            // Every field is set back for a valid course, since the recycled row may have shown an
            // expired one.
            tvStartLearn.setVisibility(View.VISIBLE);
            tvStartLearn.setText(startLearnText);
            ViewUtils.setRoundBackground(tvStartLearn, "#FF7F46", 14);
            holder.setVisible(R.id.ivExpired, false);
        }
        // 侧滑菜单
        EasySwipeMenuLayout easySwipeMenuLayoutMyCourse = holder.getView(R.id.easySwipeMenuLayoutMyCourse);
        // Only left swipe can be enabled, and only for the "hide" type.
        easySwipeMenuLayoutMyCourse.setCanLeftSwipe(swipeEnabled);
        easySwipeMenuLayoutMyCourse.setCanRightSwipe(false);
        if (swipeEnabled) {
            // The menu background gets 15dp radii in the first and last pairs of the radii array
            // and 12dp in the middle pairs.
            int normalRadius = AutoSizeUtils.dp2px(ScApplication.getAppContext(), 12);
            int bigRadius = AutoSizeUtils.dp2px(ScApplication.getAppContext(), 15);
            float[] radii = new float[]{bigRadius, bigRadius, normalRadius, normalRadius,
                    normalRadius, normalRadius, bigRadius, bigRadius};
            ViewUtils.setStrokeBackground(easySwipeMenuLayoutMyCourse, "#F3F6FA", 0, "#F3F6FA", radii);
            // A hidden course offers "显示课程" (show), and a visible one offers "隐藏课程" (hide).
            if (hidden) {
                holder.setImageResource(R.id.ivShowHideMyCourse, R.drawable.ic_course_frag_course_show);
                holder.setText(R.id.tvShowHideMyCourse, "显示课程");
            } else {
                holder.setImageResource(R.id.ivShowHideMyCourse, R.drawable.ic_course_frag_course_hide);
                holder.setText(R.id.tvShowHideMyCourse, "隐藏课程");
            }
            holder.addOnClickListener(R.id.rightMenuMyCourse);
        }
    }

    public NMyCourseAdapter(int layoutResId, @Nullable List<CourseEntity.ListBean> data, String courseType) {
        super(layoutResId, data);
        this.courseType = courseType;
        // Swipe is enabled only for "hide"; a null courseType turns off swipe, pin hiding and
        // upgrade mode.
        this.swipeEnabled = "hide".equals(courseType);
        if ("upscaleCourse".equals(this.courseType)
                || "hide".equals(this.courseType)
                || "expired".equals(this.courseType)) {
            hideSetTop = true;
        } else {
            hideSetTop = false;
        }
        // Only "upscaleCourse" sets upgrade mode, which also changes the button text for every
        // row.
        if ("upscaleCourse".equals(this.courseType)) {
            startLearnText = "做任务";
            upgradeMode = true;
        } else {
            startLearnText = "开始学习";
        }
    }
}
