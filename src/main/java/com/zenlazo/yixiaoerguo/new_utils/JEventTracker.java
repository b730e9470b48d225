/*
 * Offers event-tracking entry points for the home page, course detail, group popup, order, live
 * room, video, question bank, knowledge, wrong questions and login flows. Each takes a context, a
 * screen-specific stat enum and a custom key-value string, or a generic category with an action,
 * label, value and map. Every method body, init included, is empty, so a call records nothing,
 * returns at once and has no effect on the caller. No call needs to come before another.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.content.Context;

import com.zenlazo.yixiaoerguo.new_enum.CourseDetailStat;
import com.zenlazo.yixiaoerguo.new_enum.GroupPopStat;
import com.zenlazo.yixiaoerguo.new_enum.HomePageStat;
import com.zenlazo.yixiaoerguo.new_enum.KnowledgeStat;
import com.zenlazo.yixiaoerguo.new_enum.LiveRoomStat;
import com.zenlazo.yixiaoerguo.new_enum.LoginPlatType;
import com.zenlazo.yixiaoerguo.new_enum.OrderPageStat;
import com.zenlazo.yixiaoerguo.new_enum.PhoneLoginStatType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionBankStat;
import com.zenlazo.yixiaoerguo.new_enum.SeeVideoStat;
import com.zenlazo.yixiaoerguo.new_enum.WrongQuestionStat;

import java.util.Map;

/**
 * 事件统计（当前为空实现）
 */
public class JEventTracker {

    private static final String TAG = "JEventUtils";

    private static int level = 1;


    /**
     * This does nothing, so track calls behave the same whether or not init has run first.
     */
    public static void init(Context context) {

    }

    /**
     * 事件统计
     */
    public static void trackEvent(Context context, String category, String action, String label, float value, Map<String, String> customKV) {

    }

    /**
     * 通过map事件统计
     */
    public static void trackMapEvent(Context context, String category, Map<String, String> msgMap) {

    }

    /**
     * 首页
     */
    public static void trackHomePage(Context context, HomePageStat stat, String customKVs) {


    }

    /**
     * 课程详情
     */
    public static void trackCourseDetail(Context context, CourseDetailStat stat, String customKVs) {

    }


    /**
     * 点击分组弹窗
     */
    public static void trackGroupPop(Context context, GroupPopStat stat, String customKVs) {

    }

    /**
     * 订单支付页
     */
    public static void trackOrderPage(Context context, OrderPageStat stat, String customKVs) {

    }


    /**
     * 直播间页
     */
    public static void trackLiveRoom(Context context, LiveRoomStat stat, String customKVs) {

    }

    /**
     * 课程--看视频
     */
    public static void trackSeeVideo(Context context, SeeVideoStat stat, String customKVs) {

    }

    /**
     * 课程--题库
     */
    public static void trackQuestionBank(Context context, QuestionBankStat stat, String customKVs) {

    }

    /**
     * 课程--知识点
     */
    public static void trackKnowledge(Context context, KnowledgeStat stat, String customKVs) {

    }

    /**
     * 课程--错题集
     */
    public static void trackWrongQuestion(Context context, WrongQuestionStat stat, String customKVs) {

    }

    /**
     * 授权登录
     */
    public static void trackLoginPlat(Context context, LoginPlatType stat, String customKVs) {

    }

    /**
     * 手机登录
     */
    public static void trackPhoneLogin(Context context, PhoneLoginStatType stat) {
    }


}
