/*
 * Turns raw byte arrays into typed ClassroomProtos messages, with one static decoder per message
 * class, each a thin wrapper over that class's generated parseFrom. A caller that already knows
 * which message a buffer holds picks the matching method and gets back either a parsed message or
 * null. Nothing here looks at the bytes to tell message types apart, so choosing the decoder is
 * entirely the caller's job. The methods share no fields and never call one another, so no call
 * order is required.
 */
package com.tortavo.classroomproto;

import proto.ClassroomProtos;

/**
 * Stateless set of decoders, one per message type in ClassroomProtos. Every method takes the raw
 * bytes of one message and returns the parsed message, or null if parsing throws. Nothing is
 * cached or shared between calls, so any method may be called from any thread at the same time.
 * The returned messages are immutable protobuf objects that callers may hand between threads
 * without copying.
 */
public class MSGFactory {
    /**
     * parseFrom treats the whole array as exactly one message, with no length prefix or type tag
     * expected. Any framing header around the payload must be removed before the call. Otherwise
     * its bytes are read as fields, and the call either fails and returns null or leaves them as
     * unknown fields.
     */
    public static ClassroomProtos.BigClassDebugDeviceStopMedia getBigClassDebugDeviceStopMedia(byte[] stream) {
        try {
            // parseFrom(byte[]) declares the checked InvalidProtocolBufferException, which is why
            // each decoder wraps the call in try. Catching Exception rather than only that type
            // also turns any runtime failure during parsing into the same null result.
            return ClassroomProtos.BigClassDebugDeviceStopMedia.parseFrom(stream);
        } catch (Exception ex) {
            // The exception is dropped without logging or rethrowing. A null gives no hint whether
            // the bytes were truncated, malformed or rejected for another reason, so code that
            // needs the cause must call parseFrom directly.
            return null;
        }
    }
    /**
     * A non-null result does not prove the bytes were this message type. For example, {0x08, 0x05}
     * sets field 1 to 5 on any type whose field 1 is an integer, and a type without field 1 keeps
     * it as an unknown field; both parse successfully.
     */
    public static ClassroomProtos.BigClassHandUpOp getBigClassHandUpOp(byte[] stream) {
        try {
            return ClassroomProtos.BigClassHandUpOp.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Truncated input is one way to reach the null branch. For example, {0x0A, 0x05, 0x41}
     * announces a length-delimited field 1 of five bytes but only one byte follows, so parseFrom
     * throws and this returns null.
     */
    public static ClassroomProtos.BigClassMediaInteractRq getBigClassMediaInteractRq(byte[] stream) {
        try {
            return ClassroomProtos.BigClassMediaInteractRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Repeated keys on the wire are merged, not rejected. {0x08, 0x01, 0x08, 0x02} gives a
     * singular scalar field 1 the value 2, because the last value wins, but gives a repeated field
     * 1 the list [1, 2].
     */
    public static ClassroomProtos.BigClassNotifyUserOpenMedia getBigClassNotifyUserOpenMedia(byte[] stream) {
        try {
            return ClassroomProtos.BigClassNotifyUserOpenMedia.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * An empty array is a valid encoding of a message with no fields set. Unless the type declares
     * required fields, it parses to the default instance rather than to null, so an empty payload
     * cannot be told apart from a message whose fields all hold defaults.
     */
    public static ClassroomProtos.ChatAllMgr getChatAllMgr(byte[] stream) {
        try {
            return ClassroomProtos.ChatAllMgr.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Repeated fields in the result come back as lists in wire order, with duplicates kept. Those
     * lists cannot be modified, so callers must copy them before editing.
     */
    public static ClassroomProtos.ChatDisableUserList getChatDisableUserList(byte[] stream) {
        try {
            return ClassroomProtos.ChatDisableUserList.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Protobuf Java limits nesting of embedded messages to a default depth of 100. Deeper input
     * makes parseFrom throw, which this method reports as null like any other parse failure.
     */
    public static ClassroomProtos.ClassTypeAndUpMediaNotify getClassTypeAndUpMediaNotify(byte[] stream) {
        try {
            return ClassroomProtos.ClassTypeAndUpMediaNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Each call builds a new message object. Decoding the same bytes twice gives two distinct
     * objects that compare equal with equals, so identity checks cannot be used to spot repeated
     * messages.
     */
    public static ClassroomProtos.CountDown getCountDown(byte[] stream) {
        try {
            return ClassroomProtos.CountDown.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * After a successful parse, reading a scalar field that was never sent returns its default (0,
     * false or the empty string), not null. Message-typed fields return a default instance, so
     * callers that must tell absence from zero need has-methods where the generated type offers
     * them.
     */
    public static ClassroomProtos.GraffitiBC getGraffitiBC(byte[] stream) {
        try {
            return ClassroomProtos.GraffitiBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A zero tag is rejected. For example, the one-byte array {0x00} makes parseFrom throw, and
     * the method returns null.
     */
    public static ClassroomProtos.GraffitiStop getGraffitiStop(byte[] stream) {
        try {
            return ClassroomProtos.GraffitiStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * KickoutUserRq and KickoutUserRs are decoded by separate, unrelated methods. Nothing here
     * matches a response to its request, so any pairing must be kept by the caller.
     */
    public static ClassroomProtos.KickoutUserRq getKickoutUserRq(byte[] stream) {
        try {
            return ClassroomProtos.KickoutUserRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.KickoutUserRs getKickoutUserRs(byte[] stream) {
        try {
            return ClassroomProtos.KickoutUserRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The In and Out notifications are decoded independently. Nothing checks that an Out message
     * follows a matching In, so out-of-order or duplicate arrivals all parse without complaint.
     */
    public static ClassroomProtos.LiveClassUserInNotify getLiveClassUserInNotify(byte[] stream) {
        try {
            return ClassroomProtos.LiveClassUserInNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.LiveClassUserOutNotify getLiveClassUserOutNotify(byte[] stream) {
        try {
            return ClassroomProtos.LiveClassUserOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A varint longer than ten bytes is malformed. parseFrom throws on it, so such input yields
     * null rather than a clipped value.
     */
    public static ClassroomProtos.LiveEndStatus getLiveEndStatus(byte[] stream) {
        try {
            return ClassroomProtos.LiveEndStatus.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * An enum field carrying a number the generated code does not know does not make parsing fail.
     * The message still comes back non-null, and the value shows up as unrecognized or among the
     * unknown fields, depending on the proto syntax.
     */
    public static ClassroomProtos.LotteryMessageNotify getLotteryMessageNotify(byte[] stream) {
        try {
            return ClassroomProtos.LotteryMessageNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.LotteryNotifyBC getLotteryNotifyBC(byte[] stream) {
        try {
            return ClassroomProtos.LotteryNotifyBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A field sent with a different wire type than the schema declares is skipped as an unknown
     * field rather than rejected. The result is non-null, with that field left at its default.
     */
    public static ClassroomProtos.LotteryResultRq getLotteryResultRq(byte[] stream) {
        try {
            return ClassroomProtos.LotteryResultRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.LotteryResultRs getLotteryResultRs(byte[] stream) {
        try {
            return ClassroomProtos.LotteryResultRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Repeated numeric fields are accepted in both packed and unpacked wire form, so senders using
     * either encoding produce the same parsed list here.
     */
    public static ClassroomProtos.LotteryStop getLotteryStop(byte[] stream) {
        try {
            return ClassroomProtos.LotteryStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.MasterTeacherEnterSyncRq getMasterTeacherEnterSyncRq(byte[] stream) {
        try {
            return ClassroomProtos.MasterTeacherEnterSyncRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * If the message has a oneof group and the bytes carry more than one of its members, the
     * member that appears last in the array is the one set after parsing.
     */
    public static ClassroomProtos.MasterTeacherEnterSyncRs getMasterTeacherEnterSyncRs(byte[] stream) {
        try {
            return ClassroomProtos.MasterTeacherEnterSyncRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.MasterTeacherInOut getMasterTeacherInOut(byte[] stream) {
        try {
            return ClassroomProtos.MasterTeacherInOut.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.MasterTeacherLeaveSyncRq getMasterTeacherLeaveSyncRq(byte[] stream) {
        try {
            return ClassroomProtos.MasterTeacherLeaveSyncRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.MasterTeacherLeaveSyncRs getMasterTeacherLeaveSyncRs(byte[] stream) {
        try {
            return ClassroomProtos.MasterTeacherLeaveSyncRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * If the type has map fields, an entry whose key repeats an earlier one replaces it. The
     * parsed map therefore holds the last value seen for each key.
     */
    public static ClassroomProtos.MasterTokenRs getMasterTokenRs(byte[] stream) {
        try {
            return ClassroomProtos.MasterTokenRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.MediaPlayPause getMediaPlayPause(byte[] stream) {
        try {
            return ClassroomProtos.MediaPlayPause.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.MediaPlayStart getMediaPlayStart(byte[] stream) {
        try {
            return ClassroomProtos.MediaPlayStart.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * The whole array is decoded before the method returns, so the cost grows with the array's
     * length, and a failure anywhere in it, even in the last byte, discards the partly built
     * message and returns null.
     */
    public static ClassroomProtos.MediaPlayStop getMediaPlayStop(byte[] stream) {
        try {
            return ClassroomProtos.MediaPlayStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.MediaUrlRs getMediaUrlRs(byte[] stream) {
        try {
            return ClassroomProtos.MediaUrlRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.MgrTopPosMediaUserIndexRs getMgrTopPosMediaUserIndexRs(byte[] stream) {
        try {
            return ClassroomProtos.MgrTopPosMediaUserIndexRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Calls chained directly onto the result, such as reading a field from the return value, throw
     * NullPointerException when parsing failed. The null check has to come before the first field
     * access.
     */
    public static ClassroomProtos.MultiQuestionNotify getMultiQuestionNotify(byte[] stream) {
        try {
            return ClassroomProtos.MultiQuestionNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.MultiQuestionResultSync getMultiQuestionResultSync(byte[] stream) {
        try {
            return ClassroomProtos.MultiQuestionResultSync.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.NotifyUserOpenMedia getNotifyUserOpenMedia(byte[] stream) {
        try {
            return ClassroomProtos.NotifyUserOpenMedia.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.PaperAnalysisStartBc getPaperAnalysisStartBc(byte[] stream) {
        try {
            return ClassroomProtos.PaperAnalysisStartBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.PaperAnalysisStopBc getPaperAnalysisStopBc(byte[] stream) {
        try {
            return ClassroomProtos.PaperAnalysisStopBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Start and Stop messages here are decoded by separate methods. Nothing enforces that a Stop
     * arrives only after its Start, so any such ordering must be tracked by the caller.
     */
    public static ClassroomProtos.PaperExamStartBc getPaperExamStartBc(byte[] stream) {
        try {
            return ClassroomProtos.PaperExamStartBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.PaperExamStopBc getPaperExamStopBc(byte[] stream) {
        try {
            return ClassroomProtos.PaperExamStopBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.ProductDownBC getProductDownBC(byte[] stream) {
        try {
            return ClassroomProtos.ProductDownBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * parseFrom(byte[]) is called without an extension registry. Extension fields, if the type has
     * any, therefore stay as unknown fields instead of being parsed into typed values.
     */
    public static ClassroomProtos.ProductList getProductList(byte[] stream) {
        try {
            return ClassroomProtos.ProductList.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.ProductUpBC getProductUpBC(byte[] stream) {
        try {
            return ClassroomProtos.ProductUpBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.QuestionNotify getQuestionNotify(byte[] stream) {
        try {
            return ClassroomProtos.QuestionNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * QuestionResuliRs, QuestionResult and QuestionResultSync are separate classes with separate
     * decoders. Passing one's bytes to another's decoder may still return non-null, as noted
     * above, so the message type must be settled before choosing among them.
     */
    public static ClassroomProtos.QuestionResuliRs getQuestionResuliRs(byte[] stream) {
        try {
            return ClassroomProtos.QuestionResuliRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.QuestionResult getQuestionResult(byte[] stream) {
        try {
            return ClassroomProtos.QuestionResult.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.QuestionResultSync getQuestionResultSync(byte[] stream) {
        try {
            return ClassroomProtos.QuestionResultSync.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.RoomAppMsg getRoomAppMsg(byte[] stream) {
        try {
            return ClassroomProtos.RoomAppMsg.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The method name ends in Bc, but the class it parses and returns is RoomCustomeMessage.
     * Callers should look this decoder up by its return type, not by the suffix.
     */
    public static ClassroomProtos.RoomCustomeMessage getRoomCustomeMessageBc(byte[] stream) {
        try {
            return ClassroomProtos.RoomCustomeMessage.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Despite the Bytes suffix, this takes the raw array and returns a parsed HeartBeat, the same
     * as every other decoder here. The method name does not contain the class name, so a search
     * for HeartBeat finds it only through the return type.
     */
    public static ClassroomProtos.HeartBeat getRoomHeartBeatBytes(byte[] stream) {
        try {
            return ClassroomProtos.HeartBeat.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.RoomInfoNotify getRoomInfoNotify(byte[] stream) {
        try {
            return ClassroomProtos.RoomInfoNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Field numbers that the generated class does not recognize are kept as unknown fields rather
     * than causing a failure. A sender using a newer schema still yields a non-null
     * RoomInitDataRs, with the new fields not readable through getters.
     */
    public static ClassroomProtos.RoomInitDataRs getRoomInitDataRs(byte[] stream) {
        try {
            return ClassroomProtos.RoomInitDataRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomMediaSubUserNotify getRoomMediaSubUserNotify(byte[] stream) {
        try {
            return ClassroomProtos.RoomMediaSubUserNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomSystemMsgNotify getRoomSystemMsgNotify(byte[] stream) {
        try {
            return ClassroomProtos.RoomSystemMsgNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomTimeOutNotify getRoomTimeOutNotify(byte[] stream) {
        try {
            return ClassroomProtos.RoomTimeOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomTransMessageRq getRoomTransMessageRq(byte[] stream) {
        try {
            return ClassroomProtos.RoomTransMessageRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A user list notification with no entries parses to a message whose repeated fields are empty
     * lists, not null. A null return here therefore always means a parse failure, never an empty
     * room list.
     */
    public static ClassroomProtos.RoomUserListNotify getRoomUserListNotify(byte[] stream) {
        try {
            return ClassroomProtos.RoomUserListNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomUserLogOut getRoomUserLogOut(byte[] stream) {
        try {
            return ClassroomProtos.RoomUserLogOut.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomUserMediaMgrBC getRoomUserMediaMgrBC(byte[] stream) {
        try {
            return ClassroomProtos.RoomUserMediaMgrBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomUserMediaMgrRq getRoomUserMediaMgrRq(byte[] stream) {
        try {
            return ClassroomProtos.RoomUserMediaMgrRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.RoomUserMediaMgrRs getRoomUserMediaMgrRs(byte[] stream) {
        try {
            return ClassroomProtos.RoomUserMediaMgrRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static ClassroomProtos.SendLikeToUserBC getSendLikeToUserBC(byte[] stream) {
        try {
            return ClassroomProtos.SendLikeToUserBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * The Bytes suffix does not change the contract: the input is the encoded message and the
     * output is a parsed SlaveCountRs, or null on failure.
     */
    public static ClassroomProtos.SlaveCountRs getSlaveCountRsBytes(byte[] stream) {
        try {
            return ClassroomProtos.SlaveCountRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.SourceHostUserOutNotify getSourceHostUserOutNotify(byte[] stream) {
        try {
            return ClassroomProtos.SourceHostUserOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * This parses SourceOpRs, although the method name is spelled getSoureOpRsBytes. Callers must
     * use this exact name, and a search for the class name will not find the method.
     */
    public static ClassroomProtos.SourceOpRs getSoureOpRsBytes(byte[] stream) {
        try {
            return ClassroomProtos.SourceOpRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static ClassroomProtos.StudentBookInRs getStudentBookInRs(byte[] stream) {
        try {
            return ClassroomProtos.StudentBookInRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherBookInBC getTeacherBookInBC(byte[] stream) {
        try {
            return ClassroomProtos.TeacherBookInBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherDownMediaBC getTeacherDownMediaBC(byte[] stream) {
        try {
            return ClassroomProtos.TeacherDownMediaBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherHandUpOp getTeacherHandUpOp(byte[] stream) {
        try {
            return ClassroomProtos.TeacherHandUpOp.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherInviteUserRq getTeacherInviteUserRq(byte[] stream) {
        try {
            return ClassroomProtos.TeacherInviteUserRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherInviteUserRs getTeacherInviteUserRs(byte[] stream) {
        try {
            return ClassroomProtos.TeacherInviteUserRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherLotteryFudaiBC getTeacherLotteryFudaiBC(byte[] stream) {
        try {
            return ClassroomProtos.TeacherLotteryFudaiBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherMultiQuestionStop getTeacherMultiQuestionStop(byte[] stream) {
        try {
            return ClassroomProtos.TeacherMultiQuestionStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Like its MultiQuestion counterpart above, this stop message has its own decoder. The two are
     * not interchangeable even when their bytes happen to parse under either class.
     */
    public static ClassroomProtos.TeacherQuestionStop getTeacherQuestionStop(byte[] stream) {
        try {
            return ClassroomProtos.TeacherQuestionStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TeacherUpMediaBC getTeacherUpMediaBC(byte[] stream) {
        try {
            return ClassroomProtos.TeacherUpMediaBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.TopPosMediaUserIndex getTopPosMediaUserIndex(byte[] stream) {
        try {
            return ClassroomProtos.TopPosMediaUserIndex.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.TopTipMsgBC getTopTipMsgBC(byte[] stream) {
        try {
            return ClassroomProtos.TopTipMsgBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.TopTipMsgDel getTopTipMsgDel(byte[] stream) {
        try {
            return ClassroomProtos.TopTipMsgDel.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.TopTipMsgRemove getTopTipMsgRemove(byte[] stream) {
        try {
            return ClassroomProtos.TopTipMsgRemove.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * TopTipMsgBC, TopTipMsgDel, TopTipMsgRemove and TopTipMsgRq share a prefix but are four
     * distinct classes with their own decoders. Bytes meant for one may parse under another, so
     * the routing decision upstream must be exact.
     */
    public static ClassroomProtos.TopTipMsgRq getTopTipMsgRq(byte[] stream) {
        try {
            return ClassroomProtos.TopTipMsgRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static ClassroomProtos.UpProductListBC getUpProductListBC(byte[] stream) {
        try {
            return ClassroomProtos.UpProductListBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.UserAudioVideoNotify getUserAudioVideoNotify(byte[] stream) {
        try {
            return ClassroomProtos.UserAudioVideoNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserAuthorizeRs getUserAuthorizeRs(byte[] stream) {
        try {
            return ClassroomProtos.UserAuthorizeRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserChatMgr getUserChatMgr(byte[] stream) {
        try {
            return ClassroomProtos.UserChatMgr.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserHandUpBC getUserHandUpBC(byte[] stream) {
        try {
            return ClassroomProtos.UserHandUpBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserHandUpRq getUserHandUpRq(byte[] stream) {
        try {
            return ClassroomProtos.UserHandUpRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Returns a parsed UserInNotify, not bytes, despite the name. The same null-on-failure rule
     * applies as for every other method here.
     */
    public static ClassroomProtos.UserInNotify getUserInNotifyBytes(byte[] stream) {
        try {
            return ClassroomProtos.UserInNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserInviteLimitNotify getUserInviteLimitNotify(byte[] stream) {
        try {
            return ClassroomProtos.UserInviteLimitNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserLikeInfoRs getUserLikeInfoRs(byte[] stream) {
        try {
            return ClassroomProtos.UserLikeInfoRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserListRs getUserListRs(byte[] stream) {
        try {
            return ClassroomProtos.UserListRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * The UserLotteryFudai messages are five separate classes decoded by five separate methods. No
     * shared state links an info, open, select, status or stop message, so sequencing among them
     * is left to the caller.
     */
    public static ClassroomProtos.UserLotteryFudaiInfoNotify getUserLotteryFudaiInfoNotify(byte[] stream) {
        try {
            return ClassroomProtos.UserLotteryFudaiInfoNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserLotteryFudaiOpenRs getUserLotteryFudaiOpenRs(byte[] stream) {
        try {
            return ClassroomProtos.UserLotteryFudaiOpenRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserLotteryFudaiSelectNotify getUserLotteryFudaiSelectNotify(byte[] stream) {
        try {
            return ClassroomProtos.UserLotteryFudaiSelectNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserLotteryFudaiStatusNotify getUserLotteryFudaiStatusNotify(byte[] stream) {
        try {
            return ClassroomProtos.UserLotteryFudaiStatusNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserLotteryFudaiStopBC getUserLotteryFudaiStopBC(byte[] stream) {
        try {
            return ClassroomProtos.UserLotteryFudaiStopBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserNumberBC getUserNumberBC(byte[] stream) {
        try {
            return ClassroomProtos.UserNumberBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Returns a parsed UserOutNotify despite the Bytes suffix. It is decoded independently of
     * UserInNotify, with no check that the two are paired.
     */
    public static ClassroomProtos.UserOutNotify getUserOutNotifyBytes(byte[] stream) {
        try {
            return ClassroomProtos.UserOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Returns a parsed UserRegisterRs, not bytes. A null result here loses the reason for failure
     * in the same way as every other decoder in this class.
     */
    public static ClassroomProtos.UserRegisterRs getUserRegisterRsBytes(byte[] stream) {
        try {
            return ClassroomProtos.UserRegisterRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserStatusNotify getUserStatusNotify(byte[] stream) {
        try {
            return ClassroomProtos.UserStatusNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.UserStopAuthorize getUserStopAuthorize(byte[] stream) {
        try {
            return ClassroomProtos.UserStopAuthorize.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.UserStopMediaBC getUserStopMediaBC(byte[] stream) {
        try {
            return ClassroomProtos.UserStopMediaBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The Wb decoders from here to the end of the class follow the same shape as all the others.
     * Each parses the whole array as one message of its class and turns any thrown exception into
     * null.
     */
    public static ClassroomProtos.WbInitDataRs getWbInitDataRs(byte[] stream) {
        try {
            return ClassroomProtos.WbInitDataRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.WbNotifyUserClickRq getWbNotifyUserClickRq(byte[] stream) {
        try {
            return ClassroomProtos.WbNotifyUserClickRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.WbNotifyUserClickRs getWbNotifyUserClickRs(byte[] stream) {
        try {
            return ClassroomProtos.WbNotifyUserClickRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.WbNotifyUserInteractiveRq getWbNotifyUserInteractiveRq(byte[] stream) {
        try {
            return ClassroomProtos.WbNotifyUserInteractiveRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static ClassroomProtos.WbNotifyUserInteractiveRs getWbNotifyUserInteractiveRs(byte[] stream) {
        try {
            return ClassroomProtos.WbNotifyUserInteractiveRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static ClassroomProtos.WbPageDataRs getWbPageDataRs(byte[] stream) {
        try {
            return ClassroomProtos.WbPageDataRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static ClassroomProtos.WbPosMediaUserBC getWbPosMediaUserBC(byte[] stream) {
        try {
            return ClassroomProtos.WbPosMediaUserBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * A new message type is added by copying this shape: a static method that returns the class's
     * parseFrom result inside try, with null in the catch. Nothing registers these methods, so
     * whatever code selects a decoder must be updated to call the new one.
     */
    public static ClassroomProtos.WbPosMediaUserInfoAll getWbPosMediaUserInfoAll(byte[] stream) {
        try {
            return ClassroomProtos.WbPosMediaUserInfoAll.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
}
