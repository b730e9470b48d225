/*
 * Binds each CourseEntity into a recommended-course row: a top-rounded thumbnail, an enrollment
 * count, the course name, a start–end date range and a price whose currency sign is drawn smaller.
 * BaseQuickAdapter calls convert once per row with that row's view holder, and mContext supplies
 * the strings and the dp conversion.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class AnsQuesCourseAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    public AnsQuesCourseAdapter(int layoutResId, @Nullable List<CourseEntity> data) {
        super(layoutResId, data);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        // A null item returns at once, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        ImageView thumb = helper.getView(R.id.ivThumbQuesCourse);
        CourseEntity.ImageBean image = item.getImage();
        // Every field below is set only inside this check, so when a course has no image its row
        // keeps the text it last had.
        if (image != null) {
            String url = image.getUrl();
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ViewUtils.dp2px(5.0F));
            transform.setExceptCorner(true, true, false, false);
            ImageLoader.loadImage(url, thumb, transform);

            int purchaseNumber = item.getPurchaseNumber();
            int limitNumber = item.getLimitNumber();
            // A positive limit uses the sellCount format with both numbers, e.g. 12 bought of 50.
            // A limit of 0 or less falls back to the plain count, e.g. "已报名12人".
            String purchaseText = limitNumber > 0 ?
                    mContext.getString(R.string.sellCount, purchaseNumber, limitNumber) : "已报名" + purchaseNumber + "人";
            helper.setText(R.id.tvPurchaseNumQuesCourse, purchaseText);
            helper.setText(R.id.tvCourseNameRecommend, item.getCourseName());

            long startTime = item.getStartTime();
            long endTime = item.getEndTime();
            // Both timestamps are first turned into full date-time strings, and
            // PriceUtils.formatDateRange then combines the two strings into one label.
            String date = PriceUtils.formatDateRange(DateUtils2.formatTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"),
                    DateUtils2.formatTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tvDateRecommend, date);

            int sellingPrice = item.getSellingPrice();
            SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatPrice(sellingPrice));
            // The span covers index 0 to 1, only the leading "￥", so the sign is drawn at 0.6 of
            // the text size while the price digits keep full size.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvPriceRecommend, spannableString);
        }
    }
}
