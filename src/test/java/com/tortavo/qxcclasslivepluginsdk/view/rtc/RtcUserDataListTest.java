/*
 * Checks two behaviours under Robolectric: how RtcUserDataList places video tiles in an 800x600
 * box as users join and leave, and how SDPModifyUtils renumbers payload types in a video offer.
 * The layout test asserts each step's rectangles after adds and removes.
 */
package com.tortavo.qxcclasslivepluginsdk.view.rtc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tortavo.classmedialib.MoreRtcVideoPlayer;
import com.tortavo.classmedialib.utils.SDPModifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Where the big class places its video tiles as users join, and the video offer it sends. */
@RunWith(RobolectricTestRunner.class)
public class RtcUserDataListTest {

    /**
     * Packs x, y, width and height into one "x,y wxh" string, so a single assertEquals checks all
     * four and shows the whole rectangle when it fails.
     */
    private static String rect(RtcUserData user) {
        Rect r = user.getRect();
        return r.getX() + "," + r.getY() + " " + r.getW() + "x" + r.getH();
    }

    @Test
    public void twoUsersSplitTheBoxAndAThirdMovesTheLocalUserBelowTheTeacher() {
        // Robolectric supplies a real Activity as the Context for the list and every player.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtcUserDataList list = new RtcUserDataList(activity);
        list.setBoxSize(800, 600);
        list.add("t", true, true, true, false, new MoreRtcVideoPlayer(activity));
        list.add("me", true, true, false, true, new MoreRtcVideoPlayer(activity));
        // Two users share the box side by side: each gets half the width (400) at a 4:3 height
        // (300), centred vertically with y = (600 - 300) / 2 = 150.
        assertEquals("0,150 400x300", rect(list.getTeacher()));
        assertEquals("400,150 400x300", rect(list.getLocal()));

        list.add("s", true, true, false, false, new MoreRtcVideoPlayer(activity));
        // With three users the teacher is 600x450, centred horizontally at x = (800 - 600) / 2 =
        // 100. The others sit in a row below at y = 451, with 2 pixels between tiles (0 + 197 + 2
        // = 199).
        assertEquals("100,0 600x450", rect(list.getTeacher()));
        assertEquals("0,451 197x148", rect(list.getLocal()));
        assertEquals("199,451 197x148", rect(list.getRtcUserData("s")));

        list.remove("s");
        list.remove("me");
        assertEquals("the teacher alone fills the box", "0,0 800x600", rect(list.getTeacher()));
    }

    @Test
    public void preferringH264AtThePayloadVp8HoldsGivesVp8H264sOldNumber() {
        String offer = "m=video 9 UDP/TLS/RTP/SAVPF 96 102\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 nack\r\n"
                + "a=rtpmap:102 H264/90000\r\na=rtcp-fb:102 nack\r\n";
        // VP8 and H264 trade numbers, and each rtcp-fb line follows its codec. The m= line order
        // stays "96 102".
        assertEquals("m=video 9 UDP/TLS/RTP/SAVPF 96 102\r\na=rtpmap:102 VP8/90000\r\na=rtcp-fb:102 nack\r\n"
                        + "a=rtpmap:96 H264/90000\r\na=rtcp-fb:96 nack\r\n",
                SDPModifyUtils.preferCodec(offer, "H264", false, "96"));
    }

    @Test
    public void movingRtxTo97GivesTheCodecThatHeld97TheRtxsOldNumber() {
        String offer = "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 99\r\na=rtpmap:96 VP8/90000\r\na=rtpmap:97 VP9/90000\r\n"
                + "a=rtcp-fb:97 nack\r\na=rtpmap:98 rtx/90000\r\na=fmtp:98 apt=96\r\na=rtpmap:99 rtx/90000\r\na=fmtp:99 apt=97\r\n";
        // The rtx mapped to 96 and VP9 trade 97 and 98, which swaps them on the m= line. The other
        // rtx's apt follows VP9 to 98.
        assertEquals("m=video 9 UDP/TLS/RTP/SAVPF 96 98 97 99\r\na=rtpmap:96 VP8/90000\r\na=rtpmap:98 VP9/90000\r\n"
                        + "a=rtcp-fb:98 nack\r\na=rtpmap:97 rtx/90000\r\na=fmtp:97 apt=96\r\na=rtpmap:99 rtx/90000\r\na=fmtp:99 apt=98\r\n",
                SDPModifyUtils.updateRtxCode(offer, "", "96"));
    }
}
