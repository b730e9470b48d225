/*
 * Shows a month calendar of the user's sign-in history, with totals passed in through the
 * launching intent. When the calendar reports a new month, the listener updates the year and the
 * three month labels and calls loadSignRecords, which requests that month's records through
 * SignApi. The callback fills signDates with "yyyy-MM-dd" strings and redraws the calendar.
 * CalendarSignAdapter then checks each current-month day and today against that list to show or
 * hide its mark. The back and next arrows only page the calendar, so every load goes through the
 * change listener.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.course.api.SignApi;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignRecordEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.joda.time.LocalDate;

/**
 * 签到记录
 */
public class SignRecordActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.calendar)
    MonthCalendar calendar;

    /**
     * Holds the continuous-day count and total score shown in the header; it is assigned only when
     * the intent has extras.
     */
    private SignInfoEntity signInfo;
    @BindView(R.id.tv_total_days)
    TextView tvTotalDays;
    @BindView(R.id.tv_total_gifts)
    TextView tvTotalGifts;
    /**
     * Sign-in dates of the most recently loaded month as "yyyy-MM-dd" strings, written by the
     * request callback and read by the adapter on every bind.
     */
    private List<String> signDates = new ArrayList<>();
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_month_1)
    TextView tvMonth1;
    @BindView(R.id.tv_month_2)
    TextView tvMonth2;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.iv_go_next)
    ImageView ivGoNext;

    /**
     * 获取指定月份的签到记录并更新日历显示
     *
     * @param targetYear  目标年份（如2025）
     * @param targetMonth 目标月份（1-12）
     */
    private void loadSignRecords(int targetYear, int targetMonth) {
        // 请求参数封装
        HashMap params = new HashMap<>();
        // The month is not zero-padded, so year 2025 and month 3 give "2025-3-01 00:00:00". The
        // range end is this time moved one month ahead by DateUtils2, and both bounds are sent as
        // milliseconds.
        String startTime = targetYear + "-" + targetMonth + "-01 00:00:00";
        String endTime = DateUtils2.addMonthsToDate(startTime, "yyyy-MM-dd HH:mm:ss", 1);
        params.put("startTime", DateUtils2.parseToMillis(startTime, "yyyy-MM-dd HH:mm:ss"));
        params.put("endTime", DateUtils2.parseToMillis(endTime, "yyyy-MM-dd HH:mm:ss"));
        // 调用封装的接口调用方法
        SignApi.getSignRecords(this, params, new SignApi.SignRecordCallback() {

            @Override
            public void onResult(BaseEntity<SignRecordEntity> entity) {
                // A null response or a null list leaves signDates and the calendar unchanged, so
                // marks from the previously loaded month stay.
                if (entity == null || entity.getArrayData(SignRecordEntity.class) == null) {
                    return;
                }
                // Clearing before filling keeps an earlier month's dates out of this month's list.
                signDates.clear();
                // 提取已签到的日期并转换为 "yyyy-MM-dd" 格式（匹配日历日期格式）
                for (SignRecordEntity record : entity.getArrayData(SignRecordEntity.class)) {
                    if (record == null) continue;
                    // This string is later compared with the string form of a LocalDate, so the
                    // two formats must match exactly or no day gets a mark.
                    String dateStr = DateUtils2.formatTimestamp(record.getDate(), "yyyy-MM-dd");
                    signDates.add(dateStr);
                }
                // Rebinds the day cells so the adapter reads the new signDates.
                calendar.notifyCalendar();// 刷新日历，更新UI
            }

        });
    }

    @Override
    protected void onViewsBound() {
        setTitleText("历史签到");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // signInfo stays null when the intent carries no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signInfo = (SignInfoEntity) bundle.getSerializable("signInfo");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTotalDays.setText("已连续签到 " + signInfo.getContinuousDays() + " 天");
        String content = "已累计获得 " + signInfo.getTotalScore() + " 过币";
        SpannableString ss = new SpannableString(content);
        // The span covers only the score, because the prefix "已累计获得 " is 6 characters and the
        // suffix " 过币" is 3. For a score of 120 the text has 12 characters, and indexes 6 to 9,
        // "120", are colored.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C50")), 6, content.length() - 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalGifts.setText(ss);
        calendar.setCalendarAdapter(new CalendarSignAdapter());
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                tvYear.setText(year + "年");
                tvMonth2.setText(month + "月");
                // Neighbour labels wrap around the year: month 1 shows 12 before it and month 12
                // shows 1 after it. Any other month shows month − 1 and month + 1, so 5 gives 4
                // and 6.
                if (month == 1) {
                    tvMonth1.setText("12月");
                } else {
                    tvMonth1.setText((month - 1) + "月");
                }
                if (month == 12) {
                    tvMonth3.setText("1月");
                } else {
                    tvMonth3.setText((month + 1) + "月");
                }
                // Reloads sign-ins for the month now shown; this is the only call site of
                // loadSignRecords.
                loadSignRecords(year, month);
            }
        });
        ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the VdsAgent instrumentation before paging the calendar
                // back one month.
                VdsAgent.onClick(this, v);
                calendar.toLastPager();
            }
        });
        ivGoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                calendar.toNextPager();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    /**
     * Binds each day cell inflated from item_calendar_sign. Current-month days and today get black
     * text and a mark when their date is in signDates, while days of neighbouring months get grey
     * text only.
     */
    class CalendarSignAdapter extends CalendarAdapter {

        // 自定义 View，可以是 TextView 等等一系列 View
        public View getCalendarItemView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_sign, null);
            return view;
        }

        // 当月日期：黑色文字，已签到的日期显示签到标记
        @Override
        public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> currect) {
            TextView tv = view.findViewById(R.id.tv_time);
            View signBgView = view.findViewById(R.id.bg_sign);
            tv.setTextColor(Color.BLACK);
            tv.setText(String.valueOf(localDate.getDayOfMonth()));
            // Joda's LocalDate prints as ISO "yyyy-MM-dd", so it can be looked up directly among
            // the strings built in loadSignRecords.
            if (signDates.contains(localDate + "")) {
                // Both branches set visibility, so the result depends only on whether this date is
                // signed and not on the view's previous state.
                signBgView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(signBgView, View.VISIBLE);
            } else {
                signBgView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(signBgView, View.GONE);
            }
        }

        // 上月或下月日期：灰色文字
        @Override
        public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> currect) {
            TextView tv = view.findViewById(R.id.tv_time);
            tv.setTextColor(Color.GRAY);
            tv.setText(String.valueOf(localDate.getDayOfMonth()));
        }

        // 今天：黑色文字，已签到时显示签到标记
        @Override
        public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> currect) {
            TextView tv = view.findViewById(R.id.tv_time);
            View signBgView = view.findViewById(R.id.bg_sign);
            tv.setTextColor(Color.BLACK);
            tv.setText(String.valueOf(localDate.getDayOfMonth()));
            if (signDates.contains(localDate + "")) {
                signBgView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(signBgView, View.VISIBLE);
            } else {
                signBgView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(signBgView, View.GONE);
            }
        }
    }
}
