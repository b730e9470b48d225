/*
 * Rewrites SDP offer text so that chosen video codecs end up with fixed RTP payload numbers. Every
 * method splits the text on CRLF, edits or drops lines, and rejoins them with CRLF after each
 * line, so a result always ends in CRLF. preferCodec chains the other methods: updateRtxCode first
 * moves the rtx payload to 97, then the codec's number is moved to the front of the m= line as
 * newCode, and setH264ToNewCode renames the matching attribute lines. No state is shared, and each
 * method returns a new string.
 */
package com.tortavo.classmedialib.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SDPModifyUtils {
    private static final String TAG = "SDPModifyUtils";

    /**
     * Inserts an fmtp line for payload 96 with the given profile-level-id after each line
     * containing the 96 transport-cc feedback, then drops payload 98 through removeCodeId. If no
     * such feedback line exists, no fmtp line is added, but 98 is still removed.
     */
    public static String addMediaCode(String sdp, String profileLevelId) {
        StringBuilder newSdpDescription = new StringBuilder();

        String[] lines = sdp.split("\r\n");
        for (String line : lines) {
            newSdpDescription.append(line).append("\r\n");
            if (line.contains("a=rtcp-fb:96 transport-cc")) {
                newSdpDescription.append("a=fmtp:96 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id="+profileLevelId).append("\r\n");
            }
        }
        //移除98
        String newSdp = removeCodeId(newSdpDescription.toString(), "98");
        return newSdp;
    }

    public static String preferCodec(String offersdp, String codec, boolean isAudio, String newCode) {
        // The rtx renumbering runs before the search below, so the lookup and both early returns
        // see the renumbered text, not the caller's original.
        offersdp = updateRtxCode(offersdp, "", newCode);
        String[] lines = offersdp.split("\r\n");
        int mLineIndex = -1;
        String codecRtpMap = null;
        // Find the line starting with "m=audio" or "m=video", and the line of
        // codec.
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        String mediaDescription = "m=audio ";
        if (!isAudio) {
            mediaDescription = "m=video ";
        }
        Pattern p = Pattern.compile(regex);
        // The search stops at the first line where both values are set; until then a later m= line
        // or a later matching rtpmap replaces the earlier one, and an rtpmap that comes before the
        // m= line still counts.
        for (int i = 0; (i < lines.length) && (mLineIndex == -1 || codecRtpMap == null); ++i) {
            if (lines[i].startsWith(mediaDescription)) {
                mLineIndex = i;
                continue;
            }
            Matcher m = p.matcher(lines[i]);
            if (m.matches()) {
                codecRtpMap = m.group(1);
            }
        }
        if (mLineIndex == -1) {
            Log.w(TAG, "No " + mediaDescription + " line, so can't prefer " + codec);
            return offersdp;
        }
        if (codecRtpMap == null) {
            Log.w(TAG, "No rtpmap for " + codec);
            return offersdp;
        }
        Log.d(TAG, "Found " + codec + " rtpmap " + codecRtpMap + ", prefer at " + lines[mLineIndex]);

        // Example with codecRtpMap 102 and newCode 96: "m=video 9 RTP/SAVPF 106 102 98" becomes
        // "m=video 9 RTP/SAVPF 96 106 98", and a codec that already held 96 moves to 102:
        // "m=video 9 RTP/SAVPF 96 106 102" becomes "m=video 9 RTP/SAVPF 96 102 106". A line with
        // three or fewer fields has no payload list and is kept as is.
        String[] origLineParts = lines[mLineIndex].split(" ");
        //形如：m=video 9 RTP/SAVPF 106 105 96 98 97 107 108 109 127 125 104 124
        if (origLineParts.length > 3) {
            StringBuilder newMLine = new StringBuilder();

            //添加前三部分
            newMLine.append(origLineParts[0]).append(" ").append(origLineParts[1]).append(" ");
            newMLine.append(origLineParts[2]).append(" ");
            //添加新的编号
            newMLine.append(newCode);
            //第4后面的字符串是编号信息
            for (int i = 3; i < origLineParts.length; i++) {
                //去掉旧的编号, 原来占用新编号的编码改用旧编号
                if (!origLineParts[i].equals(codecRtpMap)) {
                    newMLine.append(" ").append(origLineParts[i].equals(newCode) ? codecRtpMap : origLineParts[i]);
                }
            }
            lines[mLineIndex] = newMLine.toString();
            Log.d(TAG, "Change media description: " + lines[mLineIndex]);
        } else {
            Log.e(TAG, "Wrong SDP media description format: " + lines[mLineIndex]);
        }
        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : lines) {
            newSdpDescription.append(line).append("\r\n");
        }

        // Passes the codec's old number so its rtpmap and rtcp-fb lines follow the reordered m=
        // line.
        return setH264ToNewCode(newSdpDescription.toString(), codecRtpMap, newCode);
    }

    /**
     * Reads none of its codec, isAudio or newCode parameters; it swaps fixed numbers instead,
     * moving the VP8 rtpmap from 96 to 127 and the H264 rtpmap from 127 to 96, and then patches
     * rtx and fmtp lines by exact string replacement.
     */
    public static String preferCodec1(String offersdp, String codec, boolean isAudio, String newCode) {
        String base64Offersdp = setVideoNewCode(offersdp, "VP8", "96", "127");
        base64Offersdp = setVideoNewCode(base64Offersdp, "H264", "127", "96");
        // Only one rtx fmtp line is redirected to 96: the 123 line is checked first, and the 125
        // line is tried only when the 123 text is absent.
        if (base64Offersdp.contains("a=fmtp:123 apt=127")) base64Offersdp = base64Offersdp.replace("a=fmtp:123 apt=127", "a=fmtp:123 apt=96");
        else base64Offersdp = base64Offersdp.replace("a=fmtp:125 apt=127", "a=fmtp:125 apt=96");
        // Runs after the redirect above and matches a different prefix, so only a 97 rtx line that
        // pointed at VP8's old number moves to 127.
        base64Offersdp = base64Offersdp.replace("a=fmtp:97 apt=96", "a=fmtp:97 apt=127");
        // Only an H264 fmtp line with exactly this parameter string is renamed; any other profile
        // value stays on 127.
        base64Offersdp = base64Offersdp.replace("a=fmtp:127 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f","a=fmtp:96 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f");
        return base64Offersdp;
    }

    //移除不需要的code id
    public static String removeCodeId(String description, String codeId) {
        // Drops rtpmap and rtcp-fb lines whose text starts with the id and keeps fmtp lines for
        // it. The match is a prefix, so codeId 98 also drops "a=rtpmap:980" lines.
        String[] lines = description.split("\r\n");
        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : lines) {
            // Only an m= line containing "m=video 9" is edited; other m= lines are copied
            // unchanged.
            if (line.contains("m=video 9")) {
                // Removes every "codeId " substring, so a number in last place with no trailing
                // space stays: with 98, "m=video 9 RTP/SAVPF 96 98 97" becomes "m=video 9
                // RTP/SAVPF 96 97".
                newSdpDescription.append(line.replace(codeId + " ", "")).append("\r\n");
            } else if (line.indexOf("a=rtpmap:" + codeId) != 0 && line.indexOf("a=rtcp-fb:" + codeId) != 0) {
                newSdpDescription.append(line).append("\r\n");
            }
        }
        return newSdpDescription.toString();
    }

    //将H264的code id更换为新的code id
    public static String setH264ToNewCode(String sdpDescription, String oldCode, String newCode) {
        // A codec that already held newCode takes oldCode in its rtpmap, rtcp-fb and fmtp lines.
        // After renaming, a fixed 42e01f fmtp line is inserted after the newCode transport-cc
        // line.
        String[] sdpLines = sdpDescription.split("\r\n");
        // The branches are tried in order and exclude each other, so a line is renamed at most
        // once; the oldCode checks are prefixes, so oldCode 12 also catches "a=rtcp-fb:125".
        for (int i = 0; i < sdpLines.length; i++) {
            if (sdpLines[i].startsWith("a=rtpmap:" + oldCode + " H264/90000")) {
                // replace swaps every occurrence of oldCode in the line, not just the payload
                // number.
                sdpLines[i] = sdpLines[i].replace(oldCode, newCode);
            } else if (sdpLines[i].startsWith("a=rtcp-fb:" + oldCode)) {
                sdpLines[i] = sdpLines[i].replace(oldCode, newCode);
            } else if (sdpLines[i].matches("a=(rtpmap|rtcp-fb|fmtp):" + newCode + " .*")) {
                // Only the first occurrence changes, and it is the number after the colon, since
                // the prefix holds no digits; "a=fmtp:96 apt=96" with oldCode 102 becomes
                // "a=fmtp:102 apt=96".
                sdpLines[i] = sdpLines[i].replaceFirst(newCode, oldCode);
            }
        }
        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : sdpLines) {
            newSdpDescription.append(line).append("\r\n");
            // With no newCode transport-cc line, newCode gets no fmtp line at all.
            if (line.contains("a=rtcp-fb:" + newCode + " transport-cc")) {
                newSdpDescription.append("a=fmtp:" + newCode + " level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f").append("\r\n");
            }
        }
        return newSdpDescription.toString();
    }

    // 更改视频编码的code id
    public static String setVideoNewCode(String sdpDescription, String encoder, String oldCode, String newCode) {
        // Feedback lines are renamed only after the encoder's rtpmap has been seen, so rtcp-fb
        // lines above it keep oldCode; fmtp lines and the m= line are not touched. replace swaps
        // every occurrence of oldCode on a matched line.
        String[] sdpLines = sdpDescription.split("\r\n");
        boolean ready = false;
        for (int i = 0; i < sdpLines.length; i++) {
            if (sdpLines[i].startsWith("a=rtpmap:" + oldCode + " " + encoder + "/90000")) {
                //现将code换掉
                sdpLines[i] = sdpLines[i].replace(oldCode, newCode);
                ready = true;
            } else if (sdpLines[i].startsWith("a=rtcp-fb:" + oldCode)) {
                if (ready) {
                    sdpLines[i] = sdpLines[i].replace(oldCode, newCode);
                }
            }
        }
        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : sdpLines) {
            newSdpDescription.append(line).append("\r\n");
        }
        return newSdpDescription.toString();
    }

    /**
     * Gives the first rtx rtpmap's payload the number 97 across the m=video line, rtpmap, fmtp and
     * rtcp-fb lines, and moves whatever held 97 to rtx's old number. Without an m=video line, the
     * input is returned as is.
     */
    public static String updateRtxCode(String offerSdp, String preType, String apt) {
        String rtxCode = null;
        String[] lines = offerSdp.split("\r\n");
        int mLineIndex = -1;
        String mediaType = "m=video ";
        String regex = "^a=rtpmap:(\\d+) rtx(/\\d+)+[\r]?$";
        Pattern p = Pattern.compile(regex);
        // Find "m=video "line.
        for (int i = 0; (i < lines.length) && (mLineIndex == -1 || rtxCode == null); ++i) {
            if (lines[i].startsWith(mediaType)) {
                mLineIndex = i;
                continue;
            }
            Matcher m = p.matcher(lines[i]);
            if (m.matches()) {
                rtxCode = m.group(1);
            }
        }
        if (mLineIndex == -1) {
            Log.w(TAG, "No " + mediaType + " line, so can't prefer " + "rtx");
            return offerSdp;
        }

        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : lines) {
            // rtx的编号统一换成97, 原来占用97的编码改用rtx的旧编号
            if (rtxCode != null && line.startsWith("m=video")) {
                // Whole payload numbers only: with rtx 98, "m=video 9 RTP/SAVPF 96 97 98" becomes
                // "m=video 9 RTP/SAVPF 96 98 97".
                String[] parts = line.split(" ");
                for (int j = 3; j < parts.length; j++) {
                    parts[j] = parts[j].equals(rtxCode) ? "97" : parts[j].equals("97") ? rtxCode : parts[j];
                }
                line = TextUtils.join(" ", parts);
            } else if (rtxCode != null && (line.startsWith("a=rtpmap:" + rtxCode + " rtx") || line.startsWith("a=fmtp:" + rtxCode + " apt="))) {
                line = line.replace(rtxCode, "97");
            } else if (rtxCode != null && line.matches("a=(rtpmap|rtcp-fb|fmtp):97 .*")) {
                // The else-if chain means the rtx lines just renamed to 97 above are not swapped
                // back here.
                line = line.replaceFirst("97", rtxCode);
            } else if (rtxCode != null && line.matches("a=fmtp:\\d+ apt=97")) {
                // Other rtx lines that pointed at the codec holding 97 follow it to its new
                // number; with rtx 98, "apt=97" becomes "apt=98".
                line = line.replace("apt=97", "apt=" + rtxCode);
            }
            // Runs even when no rtx rtpmap was found, so an existing 97 apt line still gets the
            // given apt.
            if (line.startsWith("a=fmtp:" + "97" + " apt=")) {
                // Keeps the text before the last "apt=" and replaces what follows; with apt 102,
                // "a=fmtp:97 apt=96" becomes "a=fmtp:97 apt=102".
                String[] strs = line.split("apt=");
                StringBuffer strBuf = new StringBuffer();
                for (int j = 0; j < strs.length - 1; j++) {
                    strBuf.append(strs[j]);
                }
                strBuf.append("apt=" + apt);
                line = strBuf.toString();
            }
            newSdpDescription.append(line).append("\r\n");
        }

        return newSdpDescription.toString();
    }
}
