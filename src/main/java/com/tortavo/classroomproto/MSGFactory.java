package com.tortavo.classroomproto;

import proto.AnnouncementApi;

/**
 * Stateless set of decoders, one per message type in AnnouncementApi. Every method takes the raw
 * bytes of one message and returns the parsed message, or null if parsing throws. Nothing is
 * cached or shared between calls, so any method may be called from any thread at the same time.
 * The returned messages are immutable protobuf objects that callers may hand between threads
 * without copying.
 */
public class MSGFactory {
    /**
     * Every decoder here follows this contract. A null array makes parseFrom throw, and that ends
     * as null. Bytes that are not valid protobuf also end as null. A zero-length array is valid
     * protobuf: it parses to a message with every field at its default, so the result is non-null.
     * Callers must check for null before reading fields, and must not treat a non-null result as
     * proof that the sender filled anything in.
     */
    public static AnnouncementApi.BigClassDebugDeviceStopMedia getBigClassDebugDeviceStopMedia(byte[] stream) {
        try {
            // The whole array is read as exactly one message. Any length prefix or other framing
            // must be removed before the call, or those bytes are read as fields and either
            // corrupt the result or cause a parse failure. Bytes encoded for a different message
            // type can still parse without error when their field numbers and wire types happen to
            // line up. The caller must pick the decoder that matches the message type, because the
            // bytes alone do not tell.
            return AnnouncementApi.BigClassDebugDeviceStopMedia.parseFrom(stream);
        } catch (Exception ex) {
            // The exception is dropped, so null does not say whether the input was null, truncated
            // or malformed. A caller that needs the cause has to call parseFrom itself.
            return null;
        }
    }
    /**
     * Same contract as getBigClassDebugDeviceStopMedia: a null or unparseable array gives null,
     * and a zero-length array gives an all-default message.
     */
    public static AnnouncementApi.BigClassHandUpOp getBigClassHandUpOp(byte[] stream) {
        try {
            return AnnouncementApi.BigClassHandUpOp.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.BigClassMediaInteractRq getBigClassMediaInteractRq(byte[] stream) {
        try {
            return AnnouncementApi.BigClassMediaInteractRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.BigClassNotifyUserOpenMedia getBigClassNotifyUserOpenMedia(byte[] stream) {
        try {
            return AnnouncementApi.BigClassNotifyUserOpenMedia.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Decoders from here to the end of the class differ only in the message type they name. Each
     * returns null on a failed parse and a non-null message for any parseable input, including an
     * empty array.
     */
    public static AnnouncementApi.ChatAllMgr getChatAllMgr(byte[] stream) {
        try {
            return AnnouncementApi.ChatAllMgr.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.ChatDisableUserList getChatDisableUserList(byte[] stream) {
        try {
            return AnnouncementApi.ChatDisableUserList.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.ClassTypeAndUpMediaNotify getClassTypeAndUpMediaNotify(byte[] stream) {
        try {
            return AnnouncementApi.ClassTypeAndUpMediaNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.CountDown getCountDown(byte[] stream) {
        try {
            return AnnouncementApi.CountDown.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.GraffitiBC getGraffitiBC(byte[] stream) {
        try {
            return AnnouncementApi.GraffitiBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.GraffitiStop getGraffitiStop(byte[] stream) {
        try {
            return AnnouncementApi.GraffitiStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.KickoutUserRq getKickoutUserRq(byte[] stream) {
        try {
            return AnnouncementApi.KickoutUserRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.KickoutUserRs getKickoutUserRs(byte[] stream) {
        try {
            return AnnouncementApi.KickoutUserRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LiveClassUserInNotify getLiveClassUserInNotify(byte[] stream) {
        try {
            return AnnouncementApi.LiveClassUserInNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LiveClassUserOutNotify getLiveClassUserOutNotify(byte[] stream) {
        try {
            return AnnouncementApi.LiveClassUserOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LiveEndStatus getLiveEndStatus(byte[] stream) {
        try {
            return AnnouncementApi.LiveEndStatus.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LotteryMessageNotify getLotteryMessageNotify(byte[] stream) {
        try {
            return AnnouncementApi.LotteryMessageNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LotteryNotifyBC getLotteryNotifyBC(byte[] stream) {
        try {
            return AnnouncementApi.LotteryNotifyBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LotteryResultRq getLotteryResultRq(byte[] stream) {
        try {
            return AnnouncementApi.LotteryResultRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LotteryResultRs getLotteryResultRs(byte[] stream) {
        try {
            return AnnouncementApi.LotteryResultRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.LotteryStop getLotteryStop(byte[] stream) {
        try {
            return AnnouncementApi.LotteryStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The ...Rq and ...Rs types are distinct generated classes. Bytes for one passed to the
     * decoder of the other may still parse when field numbers and wire types overlap, so the
     * result is not reliable. The caller's routing has to keep them apart.
     */
    public static AnnouncementApi.MasterTeacherEnterSyncRq getMasterTeacherEnterSyncRq(byte[] stream) {
        try {
            return AnnouncementApi.MasterTeacherEnterSyncRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.MasterTeacherEnterSyncRs getMasterTeacherEnterSyncRs(byte[] stream) {
        try {
            return AnnouncementApi.MasterTeacherEnterSyncRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MasterTeacherInOut getMasterTeacherInOut(byte[] stream) {
        try {
            return AnnouncementApi.MasterTeacherInOut.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MasterTeacherLeaveSyncRq getMasterTeacherLeaveSyncRq(byte[] stream) {
        try {
            return AnnouncementApi.MasterTeacherLeaveSyncRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MasterTeacherLeaveSyncRs getMasterTeacherLeaveSyncRs(byte[] stream) {
        try {
            return AnnouncementApi.MasterTeacherLeaveSyncRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.MasterTokenRs getMasterTokenRs(byte[] stream) {
        try {
            return AnnouncementApi.MasterTokenRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.MediaPlayPause getMediaPlayPause(byte[] stream) {
        try {
            return AnnouncementApi.MediaPlayPause.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.MediaPlayStart getMediaPlayStart(byte[] stream) {
        try {
            return AnnouncementApi.MediaPlayStart.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MediaPlayStop getMediaPlayStop(byte[] stream) {
        try {
            return AnnouncementApi.MediaPlayStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MediaUrlRs getMediaUrlRs(byte[] stream) {
        try {
            return AnnouncementApi.MediaUrlRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.MgrTopPosMediaUserIndexRs getMgrTopPosMediaUserIndexRs(byte[] stream) {
        try {
            return AnnouncementApi.MgrTopPosMediaUserIndexRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MultiQuestionNotify getMultiQuestionNotify(byte[] stream) {
        try {
            return AnnouncementApi.MultiQuestionNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.MultiQuestionResultSync getMultiQuestionResultSync(byte[] stream) {
        try {
            return AnnouncementApi.MultiQuestionResultSync.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.NotifyUserOpenMedia getNotifyUserOpenMedia(byte[] stream) {
        try {
            return AnnouncementApi.NotifyUserOpenMedia.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.PaperAnalysisStartBc getPaperAnalysisStartBc(byte[] stream) {
        try {
            return AnnouncementApi.PaperAnalysisStartBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.PaperAnalysisStopBc getPaperAnalysisStopBc(byte[] stream) {
        try {
            return AnnouncementApi.PaperAnalysisStopBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.PaperExamStartBc getPaperExamStartBc(byte[] stream) {
        try {
            return AnnouncementApi.PaperExamStartBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.PaperExamStopBc getPaperExamStopBc(byte[] stream) {
        try {
            return AnnouncementApi.PaperExamStopBc.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.ProductDownBC getProductDownBC(byte[] stream) {
        try {
            return AnnouncementApi.ProductDownBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.ProductList getProductList(byte[] stream) {
        try {
            return AnnouncementApi.ProductList.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.ProductUpBC getProductUpBC(byte[] stream) {
        try {
            return AnnouncementApi.ProductUpBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.QuestionNotify getQuestionNotify(byte[] stream) {
        try {
            return AnnouncementApi.QuestionNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.QuestionResuliRs getQuestionResuliRs(byte[] stream) {
        try {
            return AnnouncementApi.QuestionResuliRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.QuestionResult getQuestionResult(byte[] stream) {
        try {
            return AnnouncementApi.QuestionResult.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.QuestionResultSync getQuestionResultSync(byte[] stream) {
        try {
            return AnnouncementApi.QuestionResultSync.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.RoomAppMsg getRoomAppMsg(byte[] stream) {
        try {
            return AnnouncementApi.RoomAppMsg.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.RoomCustomeMessage getRoomCustomeMessageBc(byte[] stream) {
        try {
            return AnnouncementApi.RoomCustomeMessage.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A message with no fields set still encodes to zero bytes. An empty array here decodes to a
     * default instance rather than null, so an empty payload and a missing one look different to
     * the caller.
     */
    public static AnnouncementApi.HeartBeat getRoomHeartBeatBytes(byte[] stream) {
        try {
            return AnnouncementApi.HeartBeat.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.RoomInfoNotify getRoomInfoNotify(byte[] stream) {
        try {
            return AnnouncementApi.RoomInfoNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Larger payloads are read fully into one object in a single call, with the array held by the
     * caller until parsing returns. A truncated array throws and comes back as null, never as a
     * partly filled message.
     */
    public static AnnouncementApi.RoomInitDataRs getRoomInitDataRs(byte[] stream) {
        try {
            return AnnouncementApi.RoomInitDataRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomMediaSubUserNotify getRoomMediaSubUserNotify(byte[] stream) {
        try {
            return AnnouncementApi.RoomMediaSubUserNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomSystemMsgNotify getRoomSystemMsgNotify(byte[] stream) {
        try {
            return AnnouncementApi.RoomSystemMsgNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomTimeOutNotify getRoomTimeOutNotify(byte[] stream) {
        try {
            return AnnouncementApi.RoomTimeOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomTransMessageRq getRoomTransMessageRq(byte[] stream) {
        try {
            return AnnouncementApi.RoomTransMessageRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.RoomUserListNotify getRoomUserListNotify(byte[] stream) {
        try {
            return AnnouncementApi.RoomUserListNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomUserLogOut getRoomUserLogOut(byte[] stream) {
        try {
            return AnnouncementApi.RoomUserLogOut.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomUserMediaMgrBC getRoomUserMediaMgrBC(byte[] stream) {
        try {
            return AnnouncementApi.RoomUserMediaMgrBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomUserMediaMgrRq getRoomUserMediaMgrRq(byte[] stream) {
        try {
            return AnnouncementApi.RoomUserMediaMgrRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.RoomUserMediaMgrRs getRoomUserMediaMgrRs(byte[] stream) {
        try {
            return AnnouncementApi.RoomUserMediaMgrRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.SendLikeToUserBC getSendLikeToUserBC(byte[] stream) {
        try {
            return AnnouncementApi.SendLikeToUserBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.SlaveCountRs getSlaveCountRsBytes(byte[] stream) {
        try {
            return AnnouncementApi.SlaveCountRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.SourceHostUserOutNotify getSourceHostUserOutNotify(byte[] stream) {
        try {
            return AnnouncementApi.SourceHostUserOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.SourceOpRs getSoureOpRsBytes(byte[] stream) {
        try {
            return AnnouncementApi.SourceOpRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.StudentBookInRs getStudentBookInRs(byte[] stream) {
        try {
            return AnnouncementApi.StudentBookInRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherBookInBC getTeacherBookInBC(byte[] stream) {
        try {
            return AnnouncementApi.TeacherBookInBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherDownMediaBC getTeacherDownMediaBC(byte[] stream) {
        try {
            return AnnouncementApi.TeacherDownMediaBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherHandUpOp getTeacherHandUpOp(byte[] stream) {
        try {
            return AnnouncementApi.TeacherHandUpOp.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherInviteUserRq getTeacherInviteUserRq(byte[] stream) {
        try {
            return AnnouncementApi.TeacherInviteUserRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherInviteUserRs getTeacherInviteUserRs(byte[] stream) {
        try {
            return AnnouncementApi.TeacherInviteUserRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherLotteryFudaiBC getTeacherLotteryFudaiBC(byte[] stream) {
        try {
            return AnnouncementApi.TeacherLotteryFudaiBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherMultiQuestionStop getTeacherMultiQuestionStop(byte[] stream) {
        try {
            return AnnouncementApi.TeacherMultiQuestionStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.TeacherQuestionStop getTeacherQuestionStop(byte[] stream) {
        try {
            return AnnouncementApi.TeacherQuestionStop.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TeacherUpMediaBC getTeacherUpMediaBC(byte[] stream) {
        try {
            return AnnouncementApi.TeacherUpMediaBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.TopPosMediaUserIndex getTopPosMediaUserIndex(byte[] stream) {
        try {
            return AnnouncementApi.TopPosMediaUserIndex.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.TopTipMsgBC getTopTipMsgBC(byte[] stream) {
        try {
            return AnnouncementApi.TopTipMsgBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TopTipMsgDel getTopTipMsgDel(byte[] stream) {
        try {
            return AnnouncementApi.TopTipMsgDel.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.TopTipMsgRemove getTopTipMsgRemove(byte[] stream) {
        try {
            return AnnouncementApi.TopTipMsgRemove.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.TopTipMsgRq getTopTipMsgRq(byte[] stream) {
        try {
            return AnnouncementApi.TopTipMsgRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.UpProductListBC getUpProductListBC(byte[] stream) {
        try {
            return AnnouncementApi.UpProductListBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.UserAudioVideoNotify getUserAudioVideoNotify(byte[] stream) {
        try {
            return AnnouncementApi.UserAudioVideoNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserAuthorizeRs getUserAuthorizeRs(byte[] stream) {
        try {
            return AnnouncementApi.UserAuthorizeRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserChatMgr getUserChatMgr(byte[] stream) {
        try {
            return AnnouncementApi.UserChatMgr.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserHandUpBC getUserHandUpBC(byte[] stream) {
        try {
            return AnnouncementApi.UserHandUpBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserHandUpRq getUserHandUpRq(byte[] stream) {
        try {
            return AnnouncementApi.UserHandUpRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserInNotify getUserInNotifyBytes(byte[] stream) {
        try {
            return AnnouncementApi.UserInNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserInviteLimitNotify getUserInviteLimitNotify(byte[] stream) {
        try {
            return AnnouncementApi.UserInviteLimitNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserLikeInfoRs getUserLikeInfoRs(byte[] stream) {
        try {
            return AnnouncementApi.UserLikeInfoRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * A repeated field with no entries on the wire decodes to an empty list, never to null.
     * Callers can iterate the list straight away once the message itself is non-null.
     */
    public static AnnouncementApi.UserListRs getUserListRs(byte[] stream) {
        try {
            return AnnouncementApi.UserListRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserLotteryFudaiInfoNotify getUserLotteryFudaiInfoNotify(byte[] stream) {
        try {
            return AnnouncementApi.UserLotteryFudaiInfoNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserLotteryFudaiOpenRs getUserLotteryFudaiOpenRs(byte[] stream) {
        try {
            return AnnouncementApi.UserLotteryFudaiOpenRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserLotteryFudaiSelectNotify getUserLotteryFudaiSelectNotify(byte[] stream) {
        try {
            return AnnouncementApi.UserLotteryFudaiSelectNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserLotteryFudaiStatusNotify getUserLotteryFudaiStatusNotify(byte[] stream) {
        try {
            return AnnouncementApi.UserLotteryFudaiStatusNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserLotteryFudaiStopBC getUserLotteryFudaiStopBC(byte[] stream) {
        try {
            return AnnouncementApi.UserLotteryFudaiStopBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserNumberBC getUserNumberBC(byte[] stream) {
        try {
            return AnnouncementApi.UserNumberBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserOutNotify getUserOutNotifyBytes(byte[] stream) {
        try {
            return AnnouncementApi.UserOutNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserRegisterRs getUserRegisterRsBytes(byte[] stream) {
        try {
            return AnnouncementApi.UserRegisterRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserStatusNotify getUserStatusNotify(byte[] stream) {
        try {
            return AnnouncementApi.UserStatusNotify.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.UserStopAuthorize getUserStopAuthorize(byte[] stream) {
        try {
            return AnnouncementApi.UserStopAuthorize.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.UserStopMediaBC getUserStopMediaBC(byte[] stream) {
        try {
            return AnnouncementApi.UserStopMediaBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * As with every decoder here, null covers all failures. A caller that retries on null retries
     * on bad input as well as on a missing array.
     */
    public static AnnouncementApi.WbInitDataRs getWbInitDataRs(byte[] stream) {
        try {
            return AnnouncementApi.WbInitDataRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.WbNotifyUserClickRq getWbNotifyUserClickRq(byte[] stream) {
        try {
            return AnnouncementApi.WbNotifyUserClickRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.WbNotifyUserClickRs getWbNotifyUserClickRs(byte[] stream) {
        try {
            return AnnouncementApi.WbNotifyUserClickRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.WbNotifyUserInteractiveRq getWbNotifyUserInteractiveRq(byte[] stream) {
        try {
            return AnnouncementApi.WbNotifyUserInteractiveRq.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    public static AnnouncementApi.WbNotifyUserInteractiveRs getWbNotifyUserInteractiveRs(byte[] stream) {
        try {
            return AnnouncementApi.WbNotifyUserInteractiveRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    public static AnnouncementApi.WbPageDataRs getWbPageDataRs(byte[] stream) {
        try {
            return AnnouncementApi.WbPageDataRs.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }


    public static AnnouncementApi.WbPosMediaUserBC getWbPosMediaUserBC(byte[] stream) {
        try {
            return AnnouncementApi.WbPosMediaUserBC.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * New decoders added to this class should keep the same shape: take the whole message as one
     * array, call the type's parseFrom, and return null from a catch of Exception. Callers
     * throughout rely on null as the only failure signal and never expect an exception from these
     * methods.
     */
    public static AnnouncementApi.WbPosMediaUserInfoAll getWbPosMediaUserInfoAll(byte[] stream) {
        try {
            return AnnouncementApi.WbPosMediaUserInfoAll.parseFrom(stream);
        } catch (Exception ex) {
            return null;
        }
    }
}
