/*
 * Singleton that turns an incoming room message type into a ranking value, using a rule config
 * stored in SharedPreferences, and reports it to a RankingUpdateListener. init(Context) must run
 * before checkAndUpdateRanking, because mContext is passed to SPUtils. Work happens only when the
 * "configJson" key exists and is non-empty and "switchButton" is true. The config is then parsed
 * with fastjson, each data_ext_config entry whose type matches the message is reported, and
 * finally the sub-question types 8, 9 and 10 are handled. Each report sends the value as a string
 * and then starts the animation.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.content.Context;

import com.tortavo.classcommonlib.ui.update.RulesDialogBean;
import com.tortavo.classcommonlib.utils.SPUtils;
import com.tortavo.qxcclasslivepluginsdk.inter.RankingUpdateListener;

import java.util.List;

import com.alibaba.fastjson.JSON;

/**
 * RankingRoomUserMsgUtil 是一个单例类，用于处理房间用户消息并更新排名。
 */
public class RankingRoomUserMsgUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RankingRoomUserMsgUtil instance;
    /**
     * Set only by init() and kept for the singleton's lifetime.
     */
    private Context mContext;

    // 私有化构造器，防止直接实例化
    private RankingRoomUserMsgUtil() {}

    /**
     * 获取 RankingRoomUserMsgUtil 的单例实例
     * @return RankingRoomUserMsgUtil 实例
     */
    public static RankingRoomUserMsgUtil getInstance() {
        // The first check avoids locking once the instance exists; the second check inside the
        // lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (RankingRoomUserMsgUtil.class) {
                if (instance == null) {
                    instance = new RankingRoomUserMsgUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 检查并更新排名信息
     * @param msgType 消息类型
     * @param listener 排名更新监听器
     */
    public void checkAndUpdateRanking(int msgType, RankingUpdateListener listener) {
        // 检查SharedPreferences是否包含配置的JSON字符串
        if (SPUtils.getInstance(mContext).contains("configJson")) {
            String configJson = SPUtils.getInstance(mContext).getString("configJson", "");
            boolean switchButton = SPUtils.getInstance(mContext).getBoolean("switchButton", false);
            // Nothing happens when the switch is off or the stored config is null or empty.
            if (configJson != null && !configJson.isEmpty() && switchButton) {
                try {
                    // 解析JSON字符串为RulesDialogBean对象
                    RulesDialogBean rulesDialogBean = JSON.parseObject(configJson, RulesDialogBean.class);
                    if (rulesDialogBean != null) {
                        List<RulesDialogBean.DataExtConfigBean> dataList = rulesDialogBean.getData_ext_config();
                        if (dataList != null) {
                            // Several entries with the same matching type each trigger a notify,
                            // so the listener can fire more than once for one message.
                            for (RulesDialogBean.DataExtConfigBean data : dataList) {
                                String type = data.getType();
                                int value = data.getValue();
                                // Example: msgType 2 with an entry of type "chatvalue" and value 3
                                // notifies "3"; an entry of type "mediavalue" is skipped.
                                if (type != null && shouldHandleType(msgType, type)) {
                                    notifyRankingUpdate(listener, String.valueOf(value));
                                }
                            }
                        }
                        // Reached even when data_ext_config is missing or empty. Types 8–10 are checked
                        // after the list loop.
                        handleSpecialTypes(msgType, rulesDialogBean, listener);
                    }
                } catch (Exception e) {
                    // Parse failures and exceptions thrown by the listener are printed and
                    // swallowed, and the remaining entries are not processed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断消息类型是否需要处理
     * @param msgType 消息类型
     * @param type 消息目标类型
     * @return 是否需要处理
     */
    private boolean shouldHandleType(int msgType, String type) {
        // Only message types 1, 410, 127 and 2 map to config types; every other msgType, including
        // 8 to 10, returns false here.
        switch (msgType) {
            case 1:
                return "liveonline".equals(type);
            case 410:
                return "questionvalue".equals(type);
            case 127:
                return "mediavalue".equals(type);
            case 2:
                return "chatvalue".equals(type);
            default:
                return false;
        }
    }

    /**
     * 通知排名更新
     * @param listener 排名更新监听器
     * @param rankingNum 排名数字
     */
    private void notifyRankingUpdate(RankingUpdateListener listener, String rankingNum) {
        // A null listener means nothing is reported; otherwise the number is set before the
        // animation starts.
        if (listener != null) {
            listener.onRankingNumberUpdate(rankingNum);
            listener.onRankingAnimationStart();
        }
    }

    /**
     * 处理特殊类型的消息
     * @param msgType 消息类型
     * @param rulesDialogBean 排名规则对话框Bean
     * @param listener 排名更新监听器
     */
    private void handleSpecialTypes(int msgType, RulesDialogBean rulesDialogBean, RankingUpdateListener listener) {
        // Without a sub-question block, types 8 to 10 report nothing.
        if (rulesDialogBean.getData_ext_config_sub_question() == null) return;

        switch (msgType) {
            case 8:
                notifyRankingUpdate(listener, String.valueOf(rulesDialogBean.getData_ext_config_sub_question().getRight()));
                break;
            case 9:
                notifyRankingUpdate(listener, String.valueOf(rulesDialogBean.getData_ext_config_sub_question().getWrong()));
                break;
            case 10:
                // Type 10 reports right plus consecutiveright; for example, 2 and 3 give "5".
                notifyRankingUpdate(listener, String.valueOf(rulesDialogBean.getData_ext_config_sub_question().getRight() + rulesDialogBean.getData_ext_config_sub_question().getConsecutiveright()));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化方法，用于设置Context
     * @param context 上下文环境
     */
    public void init(Context context) {
        this.mContext = context;
    }
}
