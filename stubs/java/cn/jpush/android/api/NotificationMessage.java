// Stand-in for the JPush push SDK's notification, written from the app's calls.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
