// Stand-in for the CC live-class SDK's Viewer, written from the app's calls: the SDK hands it to
// the app's listeners, and as no CC server is reached none is made here.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
}
