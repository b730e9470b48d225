/*
 * Drives a RecyclerView that shows an exam report: one header row built from a ReportsEntity, then
 * one row per question segment, with its answers drawn as tappable cards. setReport and
 * refreshData each replace their own data and call notifyDataSetChanged, and they may arrive in
 * either order; until segments is set, only the header shows. onCreateViewHolder picks the header
 * layout from fromType, and onBindViewHolder dispatches by holder class, shifting positions by
 * headerCount to index segments. Taps on course rows open CourseDetailActivity, while taps on
 * answer cards go to answerClickListener.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionReportPresentedGiftType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ReportsEntity;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.widget.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER and TYPE_ITEM are the only values getItemViewType returns.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final LayoutInflater inflater;
    private Context context;
    private ReportsEntity report;
    private List<QuestionsEntity.SegmentsBean> segments;
    /**
     * A single scratch list shared by all item holders: each ViewHolder.bind clears it and refills
     * it with the current segment's answers, so its contents belong only to the segment being
     * bound.
     */
    private ArrayList<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = new ArrayList<>();
    /**
     * Rows before this index are headers; it is fixed at 1 here, so segment i sits at adapter
     * position i + 1.
     */
    private int headerCount = 1;
    private int fromType;  // 老解析页面还是错题本
    /**
     * Read at tap time from answer cards; while it is null, a tap does nothing beyond the VdsAgent
     * call.
     */
    public OnAnswerClickListener answerClickListener;

    private static final String TAG = "ReportAdapter";

    /**
     * The context is kept for resources and for the Activity casts in click handlers and card
     * sizing; a context that is not an Activity makes those casts throw ClassCastException.
     */
    public ReportAdapter(Context context, int fromType) {
        this.context = context;
        this.fromType = fromType;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds the gift list from scratch on every header bind. It empties the container first so
     * that rebinding never duplicates rows, hides the whole section when the list is null or
     * empty, and otherwise adds one row per usable gift. Entries that are null, whose type matches
     * neither COUPON nor COURSE, or whose matching payload is null are skipped, so the section can
     * be visible yet hold no rows.
     */
    private void bindPresented(LinearLayout llPresented, LinearLayout llPresentedContainer, List<ReportsEntity.Presented> presenteds) {
        llPresentedContainer.removeAllViews();
        if (presenteds == null || presenteds.isEmpty()) {
            llPresented.setVisibility(View.GONE);
            // Each visibility change is passed to VdsAgent right after the real setVisibility
            // call.
            VdsAgent.onSetViewVisibility(llPresented, View.GONE);
            return;
        }
        llPresented.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llPresented, View.VISIBLE);
        for (int i = 0; i < presenteds.size(); i++) {
            ReportsEntity.Presented presented = presenteds.get(i);
            if (presented == null) {
                continue;
            }
            // The type is compared with the enum's numeric code, and the coupon must also be
            // present; otherwise the course branch is tried.
            if (presented.getType() == QuestionReportPresentedGiftType.COUPON.getType() && presented.getCoupon() != null) {
                // Inflated without a parent, so the row's root layout attributes from XML are not
                // applied; LinearLayout supplies default params when the row is added.
                View view = inflater.inflate(R.layout.item_report_discount_coupon, null);
                TextView tvAmount = view.findViewById(R.id.tvAmount);
                TextView tvWorkingCondition = view.findViewById(R.id.tvWorkingCondition);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvExpiredDate = view.findViewById(R.id.tvExpiredDate);

                MyCouponsEntity.ListBean.CouponBean couponBean = presented.getCoupon();
                double deduction = couponBean.getDeduction();
                SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatDecimal(deduction));
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
                // The span 0..1 covers only the leading ￥, drawn at 60% of the text size while the
                // amount stays at full size.
                spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAmount.setText(spannableString);
                tvExpiredDate.setText(couponBean.getExpiredDateStr());
                tvName.setText(couponBean.getName());
                tvWorkingCondition.setText(couponBean.getReachDesc());
                llPresentedContainer.addView(view);
            } else if (presented.getType() == QuestionReportPresentedGiftType.COURSE.getType() && presented.getCourse() != null) {
                NewCourseDetailEntity course = presented.getCourse();
                View view = inflater.inflate(R.layout.item_report_course, null);
                ImageView ivCourseImg = view.findViewById(R.id.ivCourseImg);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvTime = view.findViewById(R.id.tvExpiredDate);
                // Without an image, the ImageView keeps whatever the layout gave it.
                if (course.getImage() != null) {
                    ImageLoader.loadImage(course.getImage().getUrl(), ivCourseImg);
                }
                tvName.setText(course.getName());
                // Start and expiry times are each formatted as yyyy-MM-dd HH:mm:ss, then joined
                // into one period string by PriceUtils.formatPeriod.
                tvTime.setText(PriceUtils.formatPeriod(DateUtils2.formatTime(course.getStartTime(), "yyyy-MM-dd HH:mm:ss"), DateUtils2.formatTime(course.getExpiredTime(), "yyyy-MM-dd HH:mm:ss")));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Returns early when ViewUtils.isFastClick() is true, so that tap starts
                        // no detail screen.
                        if (ViewUtils.isFastClick()) {
                            return;
                        }
                        // course is captured per loop iteration, so each row opens its own course
                        // id.
                        CourseDetailActivity.start((Activity) context, course.getId());

                    }
                });
                llPresentedContainer.addView(view);
            }
        }
    }

    /**
     * Replaces the report and redraws every row, segment rows included, since notifyDataSetChanged
     * invalidates all positions.
     */
    public void setReport(ReportsEntity report) {
        this.report = report;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header count is added whether or not segments exist: null segments give 1 row, three
        // segments give 4.
        return segments == null ? headerCount : segments.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount at 1, only position 0 is TYPE_HEADER; positions 1 and up are items.
        if (headerCount > 0 && position < headerCount) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setAnswerClickListener(OnAnswerClickListener answerClickListener) {
        this.answerClickListener = answerClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class rather than view type because the header type maps to two
        // classes, depending on fromType.
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.bindReport(report);
        } else if (viewHolder instanceof HeaderWrongHolder) {
            HeaderWrongHolder headerWrongHolder = (HeaderWrongHolder) viewHolder;
            headerWrongHolder.bindReport(report);
        } else if (viewHolder instanceof ViewHolder) {
            ViewHolder viewHolderNormal = (ViewHolder) viewHolder;
            // Converts the adapter position to a segments index: position 3 binds segments.get(2).
            viewHolderNormal.bind(position - headerCount);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Only the wrong-question mode gets the compact header; every other fromType,
            // including values no enum defines, gets the full analysis header.
            if (fromType == JumpQuestionFromType.WRONG_QUESTION_DO.getType()) {
                // Passing the parent with attach set to false applies the row's XML layout params
                // without adding the row to the parent here.
                View view = inflater.inflate(R.layout.report_wrong_header, viewGroup, false);
                return new HeaderWrongHolder(view);
            } else {
                View view = inflater.inflate(R.layout.report_analysis, viewGroup, false);
                return new HeaderViewHolder(view);
            }
        } else if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_report, viewGroup, false);
            return new ViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * The list is stored by reference, so later changes to it reach the screen only after another
     * notify call.
     */
    public void refreshData(List<QuestionsEntity.SegmentsBean> segments) {
        this.segments = segments;
        notifyDataSetChanged();
    }

    /**
     * Receives the answer behind a tapped card; the bean carries the asAnswer flag that bind
     * copied from its question.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean);
    }

    /***
     *   评分报告 Header
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_score_des)
        TextView tvScoreDes;
        @BindView(R.id.tv_tell_you)
        TextView tvTellYou;
        @BindView(R.id.iv_honour)
        ImageView ivHonour;
        @BindView(R.id.cpv_1)
        CircularProgressView cpv1;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.cpv_2)
        CircularProgressView cpv2;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.cpv_3)
        CircularProgressView cpv3;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.cpv_4)
        CircularProgressView cpv4;
        @BindView(R.id.tv_4)
        TextView tv4;

        @BindView(R.id.ll_courses)
        LinearLayout llCourses;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.llPresented)
        LinearLayout llPresented;
        @BindView(R.id.llPresentedContainer)
        LinearLayout llPresentedContainer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field below from the inflated report_analysis layout; each id
            // must exist there.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the full report header; a null report leaves every view as inflated, so a header
         * bound before setReport shows only the layout's defaults.
         */
        public void bindReport(ReportsEntity report) {
            if (report == null) return;
            tvScore.setText(PriceUtils.formatDecimal(report.getScore()) + "分");
            tvScoreDes.setText("试卷总分" + PriceUtils.formatDecimal(report.getTotalScore()) + "分(可作答" + PriceUtils.formatDecimal(report.getObjectiveScore()) + "分)");
            if (report.getScheme() != null) {
                // Appending "" turns a null URL into the string "null" before it reaches
                // ImageLoader.
                ImageLoader.loadImage(report.getScheme().getImageUrl() + "", ivHonour);
                String html = report.getScheme().getRichContent();
                // Any exception from HtmlSpanner is caught, leaving tvTellYou with whatever text
                // it had before.
                try {
                    HtmlSpanner htmlSpanner = new HtmlSpanner();
                    htmlSpanner.setStripExtraWhiteSpace(true);//去除空白？
                    Spannable spanned = htmlSpanner.fromHtml(html);
                    tvTellYou.setText(spanned);
                } catch (Exception e) {
                }
            }
            // Each rate is scaled to a whole percent by truncation: an excess-user rate of 0.837
            // gives p1 = 83.
            int p1 = (int) (report.getExcessUserRate() * 100);
            // p2 is the score as a percentage of the total score; a zero total gives 0 instead of
            // a division by zero.
            int p2 = (int) (report.getTotalScore() == 0 ? 0 : (report.getScore() / report.getTotalScore() * 100));
            int p3 = (int) (report.getCorrectRate() * 100);
            int p4 = (int) (report.getTimerRate() * 100);
            tv1.setText(PriceUtils.formatRate((report.getExcessUserRate() * 100)) + "%");
            // Both scores are truncated to whole numbers here, while tvScore above shows them
            // through formatDecimal.
            tv2.setText((int) report.getScore() + "/" + (int) report.getTotalScore());
            tv3.setText(PriceUtils.formatRate(report.getCorrectRate() * 100) + "%");
            tv4.setText(TimeUtils.formatDuration(report.getTimer()));
            // 更新ProgressView的值
            cpv1.animateProgress(p1 > 100 ? 100 : p1, 3000L);
            // Like cpv1, each ring clamps values above 100 before animating, so a rate of 1.2 (p =
            // 120) draws a full ring; every ring animates over 3000 ms.
            cpv2.animateProgress(p2 > 100 ? 100 : p2, 3000L);
            cpv3.animateProgress(p3 > 100 ? 100 : p3, 3000L);
            cpv4.animateProgress(p4 > 100 ? 100 : p4, 3000L);
            // Cleared on every bind so that a rebound header does not stack duplicate course rows.
            llContainer.removeAllViews();
            final List<ReportsEntity.CourseRecommendsBean> courseRecommends = report.getCourseRecommends();
            if (courseRecommends != null && courseRecommends.size() > 0) {
                llCourses.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llCourses, View.VISIBLE);
                for (int i = 0; i < courseRecommends.size(); i++) {
                    final ReportsEntity.CourseRecommendsBean recommend = courseRecommends.get(i);
                    if (recommend == null) {
                        continue;
                    }
                    // Inflated without a parent like the gift rows, so the container applies its
                    // default layout params on addView.
                    View itemView = inflater.inflate(R.layout.item_course_question_report, null);
                    ImageView ivPicture = itemView.findViewById(R.id.iv_picture);
                    TextView tvCourseName = itemView.findViewById(R.id.tv_course_name);
                    TextView tvTime = itemView.findViewById(R.id.tv_time);
                    TextView tvPrice = itemView.findViewById(R.id.tv_price);
                    if (recommend.getDetailImage() != null) {
                        ImageLoader.loadImage(recommend.getDetailImage().getUrl(), ivPicture);
                    }
                    // Prefixing "" shows a null name as the text "null".
                    tvCourseName.setText("" + recommend.getName());
                    tvTime.setText(PriceUtils.formatPeriod(DateUtils2.formatTime(recommend.getStartTime(), "yyyy-MM-dd HH:mm:ss"),
                            DateUtils2.formatTime(recommend.getExpiredTime(), "yyyy-MM-dd HH:mm:ss")));
                    // The price gets the same 60% currency-sign span as the coupon amount, but is
                    // formatted with formatPrice instead of formatDecimal.
                    SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatPrice(recommend.getSellingPrice()));
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
                    spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(spannableString);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (ViewUtils.isFastClick()) {
                                return;
                            }
                            // recommend is final within each iteration, so each row opens the
                            // course it shows.
                            CourseDetailActivity.start((Activity) context, recommend.getId());
                        }
                    });
                    llContainer.addView(itemView);
                }
            } else {
                llCourses.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llCourses, View.GONE);
            }

            // Gift rows are rebuilt last, after the recommendations, on every bind.
            bindPresented(llPresented, llPresentedContainer, report.getGifts());
        }
    }


    final class HeaderWrongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.correct_percent)
        CircularProgressView circularProgressView;
        @BindView(R.id.correct_percent_des)
        TextView percentDes;
        @BindView(R.id.encourage_des)
        TextView encourage;

        public HeaderWrongHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows only the correct rate and a summary line; the timer is printed as its bare number
         * followed by the seconds unit, whereas the full header runs it through
         * TimeUtils.formatDuration.
         */
        public void bindReport(ReportsEntity report) {
            if (report == null) return;
            // A correct rate of 0.5 gives p3 = 50, and the label shows 50 formatted by formatRate
            // with a % sign.
            int p3 = (int) (report.getCorrectRate() * 100);
            percentDes.setText(PriceUtils.formatRate(report.getCorrectRate() * 100) + "%");
            encourage.setText("共" + report.getObjectiveAnswerCount() + "题" + "/" + "用时" + report.getTimer() + "秒");
            circularProgressView.animateProgress(p3 > 100 ? 100 : p3, 3000L);
        }
    }


    /***
     *   questions item
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.question_container)
        FlexboxLayout questionContainer;  // question 容器

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is already a segments index, meaning the adapter position minus headerCount. A
         * null segment clears the title and the cards so that a recycled row shows nothing stale.
         */
        public void bind(int position) {
            if (segments.get(position) == null) {
                tvTitle.setText("");
                questionContainer.removeAllViews();
                return;
            }
            final QuestionsEntity.SegmentsBean segment = segments.get(position);
            if (!TextUtils.isEmpty(segment.getName())) {
                tvTitle.setText(segment.getName() + "");
            } else {
                tvTitle.setText("");
            }
            // Flattens every question's answers into the shared list, in order, and copies each
            // question's asAnswer flag onto its answers so the card styling below can read it per
            // answer.
            answers.clear();
            if (segment.getQuestions() != null) {
                for (int i = 0; i < segment.getQuestions().size(); i++) {
                    QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = segment.getQuestions().get(i);
                    // Null questions are skipped, but getAnswers() is used without a null check,
                    // so each non-null question must supply a list.
                    if (questionsBean == null) continue;
                    boolean isAsAnswer = questionsBean.isAsAnswer();
                    for (int m = 0; m < questionsBean.getAnswers().size(); m++) {
                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = questionsBean.getAnswers().get(m);
                        answers.add(answersBean);
                        answersBean.setAsAnswer(isAsAnswer);
                    }
                }
            }

            if (answers != null) {
                questionContainer.removeAllViews();//清理后开始布局 或者改变布局
                // One card is built per flattened answer, in question order; the previous bind's
                // cards were removed just above.
                for (int k = 0; k < answers.size(); k++) {
                    final QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answers.get(k);
                    View itemView = inflater.inflate(R.layout.item_question_card, null);
                    int width = ViewUtils.getScreenWidth((Activity) context);
                    // Each card is a fifth of the screen width after 62dp is taken off: on a
                    // 1080px screen at density 3, 62dp is 186px, so a card is (1080 − 186) / 5 =
                    // 178px wide and 56dp (168px) tall.
                    int itemWidth = (width - ViewUtils.dp2px(62.0F)) / 5;
                    int itemHeight = ViewUtils.dp2px(56.0F);
                    // Explicit params are needed because the card was inflated without a parent
                    // and so got none from its XML.
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
                    LinearLayout llQuestionCard = itemView.findViewById(R.id.ll_question_card);
                    TextView tvOrder = itemView.findViewById(R.id.tv_order);

                    // Answers marked asAnswer get a background by status: 1 uses
                    // bg_option_card_true, 3 uses bg_option_card_unsel, and any other value uses
                    // bg_option_card_false, all with black order text. Unmarked answers use
                    // bg_option_card_no with orange text.
                    if (answer.isAsAnswer()) {
                        int status = answer.getStatus();
                        if (status == 1) {
                            llQuestionCard.setBackgroundResource(R.drawable.bg_option_card_true);
                            tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                        } else if (status == 3) {
                            llQuestionCard.setBackgroundResource(R.drawable.bg_option_card_unsel);
                            tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            llQuestionCard.setBackgroundResource(R.drawable.bg_option_card_false);
                            tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    } else {
                        llQuestionCard.setBackgroundResource(R.drawable.bg_option_card_no);
                        tvOrder.setTextColor(context.getResources().getColor(R.color.orange_text));
                    }
                    // Appending "" passes a String, so setText shows the order as text even if it
                    // is numeric, rather than reading it as a string resource id.
                    tvOrder.setText(answer.getOrderAnswer() + "");

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // 回调
                            if (answerClickListener != null) {
                                answerClickListener.onAnswerClick(answer);
                            }
                        }
                    });
                    questionContainer.addView(itemView);
                }
            }
        }
    }
}
