// Stand-in for the CC live-class SDK's PublishInfo, written from the app's calls: the SDK hands it to
// the app's listeners on a login; the app reads none of its members.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
