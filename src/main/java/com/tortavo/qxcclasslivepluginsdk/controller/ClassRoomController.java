/*
 * Connects this client to a classroom server and passes server events to an app listener.
 * connect() stores the name and token, builds a Handler on the main looper and asks for the server
 * line list. When that list arrives, initRoom() builds a ClassProtoConnect from the chosen line,
 * registers a message listener and connects. Most protocol callbacks are re-posted to mainHandler
 * and forwarded to OnClassRoomControllerListener, and a few convert protobuf lists first.
 * connect() must run first, because it sets mainHandler, the listener and linesManager, which
 * everything else reads.
 */
package com.tortavo.qxcclasslivepluginsdk.controller;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.ClassProtoConnect;
import com.tortavo.classroomproto.ClassProtoConnectBuilder;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.user.UserMedia;

import java.util.ArrayList;
import java.util.List;

import proto.ClassroomProtos;

public class ClassRoomController {
    /**
     * Guards connect(); it is true from the start of the server list request onward.
     */
    private boolean isInitRoom = false;
    /**
     * Stays null until initRoom() finds a server line, so every use outside initRoom() checks it
     * for null.
     */
    private ClassProtoConnect classProtoConnect;
    private Context context;
    private String token;
    /**
     * Created in connect() from the context's main looper; every forwarded callback is posted
     * through it.
     */
    private Handler mainHandler;
    private OnClassRoomControllerListener onClassRoomControllerListener;
    private String name;
    private OnClassRoomErrorListener onClassRoomErrorListener;
    private LinesManager linesManager;

    /**
     * Decimal text of the proxy id from the latest connectResult callback, written on the protocol
     * callback thread.
     */
    private String userProxyId;

    /**
     * Returns null before the server list request has succeeded and initRoom() has built the
     * connection.
     */
    public ClassProtoConnect getClassProtoConnect() {
        return classProtoConnect;
    }

    /**
     * Returns null until connect() has been called, because connect() creates the LinesManager.
     */
    public LinesManager getLinesManager(){
        return linesManager;
    }

    /**
     * Runs only after the line list has arrived. If there is no server line, it reports result -1
     * through connectResult, allows connect() to be called again, and returns with
     * classProtoConnect still null. getClassProtoConnect() then returns null, and close() and
     * release() do nothing.
     */
    private void initRoom() {
        // Reads the server line from the list that connect()'s onSuccess just stored.
        Line serLine = linesManager.getSerLine();
        if (serLine == null) {
            isInitRoom = false;
            // The result is posted so it reaches the listener on the main thread, like the
            // protocol's own connectResult.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onClassRoomControllerListener != null) {
                        onClassRoomControllerListener.connectResult(-1, 0, "no server line");
                    }
                }
            });
            return;
        }

        // The line's ip and port select the server and the token is sent as params. Every other
        // builder value is a constant, including userId 0.
        classProtoConnect = ClassProtoConnectBuilder.newBuilder()
                .ip(serLine.getIp())
                .port(serLine.getPort())
                .devType("android|3.5.3")
                .name(name)
                .params(token)
                .slave(true)
                .srcType(0)
                .type(1)
                .userId(0)
                .build();
        // Called directly on the thread running the list callback, not posted. Because it runs
        // after classProtoConnect is assigned, the listener can already fetch the connection with
        // getClassProtoConnect(). Because it runs before connect() below, no protocol message has
        // arrived yet.
        onClassRoomControllerListener.connectInited();
        // The listener is set before connect() is called at the end of this method, so the first
        // messages of the session reach it.
        classProtoConnect.setOnClassProtoMsgListener(new OnClassProtoMsgListener() {
            @Override
            public void KickoutUserRq(long mgrUserId, long studentId) {
                // Each forwarding callback posts to mainHandler, so the app listener runs on the
                // main thread and not on the protocol thread. The arguments are captured by the
                // Runnable.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.KickoutUserRq(mgrUserId, studentId);
                    }
                });
            }

            @Override
            public void WbNotifyUserClickRq(long teacherId, long studentId, int enable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.WbNotifyUserClickRq(teacherId, studentId, enable);
                    }
                });
            }

            @Override
            public void WbNotifyUserInteractiveRq(long teacherId, long studentId, int enable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.WbNotifyUserInteractiveRq(teacherId, studentId, enable);
                    }
                });
            }

            @Override
            public void chatMgr(boolean status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.chatMgr(status);
                    }
                });
            }

            @Override
            public void classTypeAndUpMediaNotify(int type, int isUpMedia) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.classTypeAndUpMediaNotify(type, isUpMedia);
                    }
                });
            }

            @Override
            public void connectResult(long result, long proxyid, String describe) {
                // The proxy id is saved on the callback thread before posting. For example,
                // proxyid 5021 gives userProxyId "5021".
                KLog.d("protoconnect->room connectResult= " + result + " proxyId=" + proxyid + " describe=" + describe);

                userProxyId = String.valueOf(proxyid);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike most callbacks here, this one null-checks the listener at the
                        // moment it runs on the main thread.
                        if (onClassRoomControllerListener != null) {
                            onClassRoomControllerListener.connectResult(result, proxyid, describe);
                        }
                    }
                });
            }

            @Override
            public void disableChatUserList(List<Long> disableUserChatUserList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.disableChatUserList(disableUserChatUserList);
                    }
                });
            }

            @Override
            public void duplicateLoginKickout() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.duplicateLoginKickout();
                    }
                });
            }

            @Override
            public void getUserLikeInfoRq(long userId, long userCount) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.getUserLikeInfoRq(userId, userCount);
                    }
                });
            }

            @Override
            public void kickoutUserRs(long mgrUserId, long studentId, long status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.kickoutUserRs(mgrUserId, studentId, status);
                    }
                });
            }

            @Override
            public void liveClassUserInNotify(long lStudentUserId, String clientId, int enableChat, int userType) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.liveClassUserInNotify(lStudentUserId, clientId, enableChat, userType);
                    }
                });
            }

            @Override
            public void liveClassUserOutNotify(long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.liveClassUserOutNotify(userId);
                    }
                });
            }

            @Override
            public void masterTeacherEnterSyncRq(String teacherName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.masterTeacherEnterSyncRq(teacherName);
                    }
                });
            }

            @Override
            public void masterTeacherEnterSyncRs(int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.masterTeacherEnterSyncRs(status);
                    }
                });
            }

            @Override
            public void masterTeacherInOut(int teacherStatus, String userName, long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.masterTeacherInOut(teacherStatus, userName, userId);
                    }
                });
            }

            @Override
            public void masterTeacherLeaveSyncRq(String teacherName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.masterTeacherLeaveSyncRq(teacherName);
                    }
                });
            }

            @Override
            public void masterTeacherLeaveSyncRs(int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.masterTeacherLeaveSyncRs(status);
                    }
                });
            }

            @Override
            public void masterTokenRs(int status, String roomId, String masterToken) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.masterTokenRs(status, roomId, masterToken);
                    }
                });
            }

            @Override
            public void mediaPlayPause(String type, String mediaUrl, long playTs, long totalTime, String mediaName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.mediaPlayPause(type, mediaUrl, playTs, totalTime, mediaName);
                    }
                });
            }

            // The timeStamp argument is not passed on, because the listener's mediaPlayStart takes
            // only five values.
            @Override
            public void mediaPlayStart(String type, String mediaUrl, long playTs, long totalTime, String mediaName, String timeStamp) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.mediaPlayStart(type, mediaUrl, playTs, totalTime, mediaName);
                    }
                });
            }

            @Override
            public void mediaPlayStop(String mediaUrl, long ts) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.mediaPlayStop(mediaUrl, ts);
                    }
                });
            }

            @Override
            public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> userInfoList) {
                // The list is built on the callback thread before posting, so the main thread gets
                // a new ArrayList of UserMedia and not the protobuf list. Each user id becomes its
                // decimal string and audio and video are cast to int. For example, userId 42,
                // audio 1 and video 0 give UserMedia("42", 1, 0). An empty input list gives an
                // empty list that is still posted.
                List<UserMedia> list = new ArrayList<>();
                for (ClassroomProtos.MediaSubUserNotify.MediaSubInfo item : userInfoList) {
                    list.add(new UserMedia(String.valueOf(item.getUserId()), (int) item.getAudio(), (int) item.getVideo()));
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.mediaSubUserNotify(list);
                    }
                });
            }

            @Override
            public void onError(Exception ex) {
                // The error listener is checked on the callback thread, so one set after this
                // point misses this error. The exception itself is not forwarded, because
                // onError() takes no argument.
                if (onClassRoomErrorListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onClassRoomErrorListener.onError();
                        }
                    });
                }
                // The error is logged whether or not an error listener is set.
                KLog.d("classProtoConnect onError");
            }

            // Answered synchronously rather than posted, because the connection needs the address
            // as the return value. It takes the next line from linesManager, returns null when
            // getNextLine() gives none, and never asks the app listener's onGetNewAddress.
            @Override
            public IPPort onGetNewAddress() {
                Line newLine = linesManager.getNextLine();
                return newLine == null ? null : new IPPort(newLine.getIp(), newLine.getPort());
            }

            @Override
            public void onResultRs(long result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result code arrives under the listener's questionResultRs name.
                        onClassRoomControllerListener.questionResultRs(result);
                    }
                });
            }

            @Override
            public void onXueLiStart() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onXueLiStart is forwarded as LearnForceValueStart; onXueLiStop below
                        // maps to LearnForceValueStop in the same way.
                        onClassRoomControllerListener.LearnForceValueStart();
                    }
                });
            }

            @Override
            public void onXueLiStop() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.LearnForceValueStop();
                    }
                });
            }

            @Override
            public void roomInfo(String title, String beginTime, String endTime) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.roomInfo(title, beginTime, endTime);
                    }
                });
            }

            @Override
            public void roomTimeOutNotify(String roomType, String desc) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.roomTimeOutNotify(roomType, desc);
                    }
                });
            }

            @Override
            public void roomTransMessageRq(long srcUserId, long dstUserId, int messageType, String messageRq) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.roomTransMessageRq(srcUserId, dstUserId, messageType, messageRq);
                    }
                });
            }

            @Override
            public void sendLikesBC(long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.sendLikesBC(userId);
                    }
                });
            }

            @Override
            public void slaveCountRs(long slaveCount) {
                // This callback and soureOpRs below are only logged. The listener's slaveCountRs
                // and soureOpRs are not called from here.
                KLog.d("classProtoConnect slaveCountRs");
            }

            @Override
            public void soureOpRs(long result) {
                KLog.d("classProtoConnect soureOpRs");
            }

            @Override
            public void teacherDownMediaBC(String stream) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.teacherDownMediaBC(stream);
                    }
                });
            }

            @Override
            public void teacherUpMediaBC(long mediaType, String stream, int width, int height, String userName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.teacherUpMediaBC(mediaType, stream, width, height, userName);
                    }
                });
            }

            @Override
            public void userAudioVideoNotify(int audioEnable, int videoEnable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userAudioVideoNotify(audioEnable, videoEnable);
                    }
                });
            }

            @Override
            public void userChatMgr(long teacherId, long studentId, long chatStatus) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userChatMgr(teacherId, studentId, chatStatus);
                    }
                });
            }

            @Override
            public void userInNotify(long userId, int userType, String userName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onClassRoomControllerListener != null) {
                            onClassRoomControllerListener.userInNotify(userId, userType, userName);
                        }
                    }
                });
            }

            @Override
            public void userListNotify(List<ClassroomProtos.UserListNotify.UserInfo> userBeanList) {
                // Each user id is turned into its decimal string, and the type, name and device
                // type are copied into a UserBean. The list is built before posting, so the
                // listener receives UserBean objects only.
                List<UserBean> list = new ArrayList<>();
                for (ClassroomProtos.UserListNotify.UserInfo item : userBeanList) {
                    list.add(new UserBean(String.valueOf(item.getUserId()), item.getUserType(), item.getUserName(), item.getDevType()));
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userListNotify(list);
                    }
                });
            }

            @Override
            public void userListRs(long lastTs, List<ClassroomProtos.UserListRs.UserItem> userItemInfoList) {
                // Unlike userListNotify, the protobuf items are passed as they are, together with
                // lastTs.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userListRs(lastTs, userItemInfoList);
                    }
                });
            }

            @Override
            public void userMediaOpBC(long userId, int audioRight, int videoRight) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userMediaOpBC(userId, audioRight, videoRight);
                    }
                });
            }

            @Override
            public void userMediaOpRq(long reqUserId, long destUserId, int audioRight, int videoRight) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userMediaOpRq(reqUserId, destUserId, audioRight, videoRight);
                    }
                });
            }

            @Override
            public void userNumberBC(long userCount, long stuCount) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userNumberBC(userCount, stuCount);
                    }
                });
            }

            @Override
            public void userOutNotify(long userId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onClassRoomControllerListener != null) {
                            onClassRoomControllerListener.userOutNotify(userId);
                        }
                    }
                });
            }

            @Override
            public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> userSetInfoList) {
                // The protobuf status list is forwarded unconverted.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.userStatusList(userSetInfoList);
                    }
                });
            }

            @Override
            public void wbNotifyUserClickRs(long teacherId, long studentId, long status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.wbNotifyUserClickRs(teacherId, studentId, status);
                    }
                });
            }

            @Override
            public void wbNotifyUserInteractiveRs(long teacherId, long studentId, long status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClassRoomControllerListener.wbNotifyUserInteractiveRs(teacherId, studentId, status);
                    }
                });
            }

            // This callback and the remaining ones below have empty bodies, so these events stop
            // here. The listener's wbUserVideoPosBC, wbUserVideoPosAll, userAuthorizeRs,
            // topUserVideosIndex, mgrTopPosMediaUserIndexRs, stopAuthorize, roomUserMediaMgrRs and
            // userLogOut are not called by this class.
            @Override
            public void onRoomCustomeMessageBc(String content) {

            }

            @Override
            public void onRoomDisableLiveBc(int disableLive) {

            }

            @Override
            public void wbUserVideoPosBC(WbUserVideoPos pos) {

            }

            @Override
            public void wbUserVideoPosAll(List<WbUserVideoPos> posList) {

            }

            @Override
            public void userAuthorizeRs(long subUserId, int authorizeUser) {

            }

            @Override
            public void topUserVideosIndex(List<TopUserVideoIndex> videoIndexList) {

            }

            @Override
            public void mgrTopPosMediaUserIndexRs(long subUserId) {

            }

            @Override
            public void stopAuthorize(long mgrUserId) {

            }

            @Override
            public void roomUserMediaMgrRs(long mgrUserId, long targetUserId, long res) {

            }

            @Override
            public void userLogOut(int onlineSrcType, long masterUserId) {

            }
        });
        // Starts the connection only after the listener is in place. Results come back through
        // connectResult above.
        classProtoConnect.connect();
    }

    /**
     * Closes on a new thread, so this method returns before the close has finished.
     * classProtoConnect is read when that thread runs, and nothing is done if it is still null.
     */
    public void close() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (classProtoConnect != null) {
                    classProtoConnect.close();
                }
            }
        }).start();
    }

    /**
     * Only the first call on an instance does anything. isInitRoom is set before the server list
     * request and is cleared only when the returned list has no server line, so otherwise later
     * calls return at once, even after a failed request or a close().
     */
    public void connect(Context context, String token, String name, OnClassRoomControllerListener controllerListener) {
        if (isInitRoom) return;
        this.name = name;
        this.token = token;
        this.context = context;
        // The Handler is rebuilt on each call that gets past the guard, and it is bound to the
        // given context's main looper.
        mainHandler = new Handler(context.getMainLooper());
        this.onClassRoomControllerListener = controllerListener;

        // The flag is set before the request, so a second connect() made while the request is
        // still in flight returns at once.
        isInitRoom = true;
        linesManager = new LinesManager();
        // The request is asynchronous, so connect() returns before either callback below has run.
        CommonApiUtils.reqRoomServerList( Api.STU_ROOM_SER_LIST_URL, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String error) {
                KLog.d(error);
                // This failure goes straight to the listener that was passed in, without
                // mainHandler. It runs on whatever thread CommonApiUtils uses for the callback,
                // with result -1, proxy id 0 and the error text.
                controllerListener.connectResult(-1, 0, error);
            }

            @Override
            public void onSuccess(Object data) {
                // The data is cast without a check to List<Line> and stored in the LinesManager
                // created above. initRoom() then reads it.
                linesManager.setLineList((List<Line>) data);
                initRoom();
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, unlike close(). It does nothing while
     * classProtoConnect is null.
     */
    public void release() {
        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
    }

    /**
     * The field is read at each onError callback, so this may be called before or after connect().
     * Passing null stops error reports.
     */
    public void setOnClassRoomErrorListener(OnClassRoomErrorListener l) {
        this.onClassRoomErrorListener = l;
    }
}
