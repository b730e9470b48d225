// Stand-in for the JPush push SDK's command result, written from the app's calls.
package cn.jpush.android.api;

public class CmdMessage {
}
