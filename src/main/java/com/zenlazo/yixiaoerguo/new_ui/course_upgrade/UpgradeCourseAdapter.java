/*
 * Fills one upgrade-course row from a CourseEntity.ListBean. Each row shows the course name, an
 * optional first-category label, the validity date range, class hours, up to three lecturer
 * avatars with names, the upgrade price and the struck-through selling price. It registers child
 * clicks on the container and on the tvUpgrade button, and the hosting activity's listener handles
 * them. Rows are reused, so every view whose content varies is reset before it is filled.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;
import java.util.Objects;

public class UpgradeCourseAdapter extends BaseQuickAdapter<CourseEntity.ListBean, BaseViewHolder> {

    public UpgradeCourseAdapter(int layoutResId, @Nullable List<CourseEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseEntity.ListBean item) {
        // A null item leaves the recycled row exactly as its previous binding left it.
        if(Objects.nonNull(item)){
            ViewUtils.setRoundBackground(holder.getView(R.id.itemContainerUpgradeCourse),"#ffffff",10F);
            holder.addOnClickListener(R.id.itemContainerUpgradeCourse);
            holder.setText(R.id.tvTitle,item.getName());
            TextView tvLabel = holder.getView(R.id.tvLabel);
            // Hidden first, so a reused row whose course has no usable category does not keep the
            // previous row's label.
            tvLabel.setVisibility(View.GONE);
            List<CourseEntity.ListBean.Categorie> categorieList =  item.getCategories();
            String firstCategoryName = "";
            // Only the first category is shown. If it is null, the label stays hidden.
            if(!ListUtils.isEmpty(categorieList)){
                CourseEntity.ListBean.Categorie categorie = categorieList.get(0);
                if(!Objects.isNull(categorie)){
                    firstCategoryName = categorie.getName();
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(firstCategoryName);
                }
            }
            // Formats both timestamps as year.month.day and joins them with " - ", giving text
            // such as "2023.01.05 - 2024.01.05".
            String validTerm =DateUtils2.formatTimestamp(item.getStartTime(),"yyyy.MM.dd")
                    +" - "+DateUtils2.formatTimestamp(item.getExpiredTime(),"yyyy.MM.dd");
            holder.setText(R.id.tvValidTerm,validTerm);
            // The class hour count is followed by a fixed suffix.
            String classHour = item.getClassHour()+"课时";
            holder.setText(R.id.tvLessonPeriod,classHour);

            LinearLayout llLecturer = holder.getView(R.id.llLecturer);
            // Clears the avatars added by the row's previous binding; otherwise lecturers would
            // pile up on each reuse.
            llLecturer.removeAllViews();
            LayoutInflater lecturelayoutInflater = LayoutInflater.from(mContext);
            List<CourseEntity.ListBean.TeachersBean> teachersBeans = item.getTeachers();
            if(!ListUtils.isEmpty(teachersBeans)){
                int lectureCount = teachersBeans.size();
                // Caps the lecturers shown at three. For example, with 5 teachers only indexes 0
                // to 2 are inflated, and with 2 teachers both are. A null entry still uses up one
                // of the three slots.
                int descLectureCount = lectureCount>3?3:lectureCount;
                for(int i=0;i<descLectureCount;i++){
                    CourseEntity.ListBean.TeachersBean teacherBean  = teachersBeans.get(i);
                    if(Objects.nonNull(teacherBean)){
                        // Inflated with attachToRoot false and then added explicitly with addView.
                        View itemLecturer = lecturelayoutInflater.inflate(R.layout.item_lecturer_avatar_name,llLecturer,false
                               );
                        ImageView ivAvatarLecturer = itemLecturer.findViewById(R.id.ivAvatarLecturer);
                        TextView tvNameLecturer = itemLecturer.findViewById(R.id.tvNameLecturer);
                        ImageLoader.load(teacherBean.getAvatarImageUrl(),ivAvatarLecturer,new CircleTransform(mContext));
                        tvNameLecturer.setText(teacherBean.getName());
                        llLecturer.addView(itemLecturer);
                    }
                }
            }

            TextView tvUpgradePrice = holder.getView(R.id.tvUpgradePrice);
            // The currency sign is prepended to the formatted upgrade price.
            String upgradePriceString = "￥"+PriceUtils.formatPrice(item.getUpgradeNeedPrice().doubleValue());
            SpannableString pricesSpan = new SpannableString(upgradePriceString);
            RelativeSizeSpan relativeSizeSpan_0_33  = new RelativeSizeSpan(0.6f);
            // The span covers index 0 to 1, which is only the currency sign, and draws it at 60%
            // of the text size while the digits keep full size.
            pricesSpan.setSpan(relativeSizeSpan_0_33,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvUpgradePrice.setText(pricesSpan);

            TextView tvOriginalPrice = holder.getView(R.id.tvOriginalPrice);
            String originalPriceString = "￥"+PriceUtils.formatPrice(item.getSellingPrice());
            SpannableString originalPriceSpanString = new SpannableString(originalPriceString);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The strikethrough spans the whole string, including the sign, to mark it as the
            // price before the upgrade discount.
            originalPriceSpanString.setSpan(strikethroughSpan,0,originalPriceSpanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvOriginalPrice.setText(originalPriceSpanString);

            ViewUtils.setRoundBackground(holder.getView(R.id.tvUpgrade),"#FF7F46",14F);
            // This child id is the one the activity turns into the upgrade web page.
            holder.addOnClickListener(R.id.tvUpgrade);
        }
    }
}
