// Stand-in for the CC live-class SDK's ReplayBroadCastMsg, written from the app's calls: the SDK hands it to
// the app's replay listeners, and as no CC server is reached none is made here.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayBroadCastMsg {
}
