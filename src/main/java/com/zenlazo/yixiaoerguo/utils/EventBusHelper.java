package com.zenlazo.yixiaoerguo.utils;

import com.zenlazo.yixiaoerguo.event.BaseModel;

import org.greenrobot.eventbus.EventBus;

/**
 *  EventBus工具类
 */

public class EventBusHelper {
    /**
     * post the event 投递事件
     */
    public static void postEvent(BaseModel event) {
        EventBus.getDefault().post(event);
    }


    /**
     * 注册给定的订阅者, 避免重复注册
     */
    public static void registerIfAbsent(Object subscribe) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(subscribe)) {
            try {
                // register runs only when isRegistered returns false. Any exception from it is printed and
                // swallowed, so the caller cannot tell whether it took effect.
                EventBus.getDefault().register(subscribe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 已注册时取消注册给定的订阅者
     */
    public static void unregisterSafely(Object subscribe) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscribe)) {
            try {
                // unregister runs only when isRegistered returns true, the opposite condition to registerIfAbsent. Any
                // exception is printed, not rethrown.
                EventBus.getDefault().unregister(subscribe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 清理EventBus的缓存
     */
    public static void resetDefault() {
        // clearCaches is static and clears EventBus's shared lookup caches, not one bus instance.
        EventBus.clearCaches();
    }

    /**
     * 用给定参数配置EventBus构建器
     */
    public static void dispatchEvent(org.greenrobot.eventbus.meta.SubscriberInfoIndex activeEvent) {
        EventBus.builder().addIndex(activeEvent).installDefaultEventBus();
    }


    /**
     * 移除所有粘性事件
     */
    public static void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }


    /**
     * 按类型获取粘性事件
     */
    public static <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }


    /**
     *投递粘性事件
     */
    public static void postStickyEvent(BaseModel event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     *
     * 移除粘性事件
     */
    public static boolean removeStickyEvent(BaseModel event) {
        return EventBus.getDefault().removeStickyEvent(event);
    }


    /**
     * 对给定事件调用总线, 异常时只打印
     */
    public static void registerSafely(BaseModel so) {
        try {
            // Every exception from cancelEventDelivery is printed and swallowed; callers get no signal of failure.
            EventBus.getDefault().cancelEventDelivery(so);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register(Object subscribe) {
        registerIfAbsent(subscribe);
    }

    public static void unregister(Object subscribe) {
        unregisterSafely(subscribe);
    }
}
