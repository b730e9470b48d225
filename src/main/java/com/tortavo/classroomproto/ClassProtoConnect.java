/*
 * Client-side message layer for one classroom session over a connection that carries numbered
 * protobuf payloads. The constructor prepares a registration message and a heartbeat pack and
 * wires itself as the connection's listener, so each time the link opens it registers the user.
 * Outbound calls each build one protobuf message on the caller's thread and queue a sendData call,
 * with a fixed numeric type, on a single worker thread; the messages therefore leave in call
 * order. Inbound payloads arrive in onMessageReceive, which switches on the numeric type, parses
 * through MSGFactory and hands chosen fields to whichever optional listener owns that type. The
 * lifecycle is connect, then close or release, with listeners best set before connect.
 */
package com.tortavo.classroomproto;

import com.google.protobuf.ProtocolStringList;
import com.tortavo.classnetlib.Log;
import com.tortavo.classnetlib.proto.HeartBeatPack;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classnetlib.proto.ProtoConnectBuilder;
import com.tortavo.classnetlib.proto.ProtoConnectClient;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.classroomproto.inter.OnAdListener;
import com.tortavo.classroomproto.inter.OnAppMsgListener;
import com.tortavo.classroomproto.inter.OnBigClassDebugDeviceStopMediaListener;
import com.tortavo.classroomproto.inter.OnBigClassHandUpListener;
import com.tortavo.classroomproto.inter.OnBigClassUpMediaListener;
import com.tortavo.classroomproto.inter.OnBookInListener;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;
import com.tortavo.classroomproto.inter.OnCountDownListener;
import com.tortavo.classroomproto.inter.OnDataPlayListener;
import com.tortavo.classroomproto.inter.OnGraffitiListener;
import com.tortavo.classroomproto.inter.OnLiveStatusListener;
import com.tortavo.classroomproto.inter.OnLotterFudaiListener;
import com.tortavo.classroomproto.inter.OnLotteryListener;
import com.tortavo.classroomproto.inter.OnMediaUrlRsListener;
import com.tortavo.classroomproto.inter.OnMultiQuestionListener;
import com.tortavo.classroomproto.inter.OnPaperExamListener;
import com.tortavo.classroomproto.inter.OnProductListener;
import com.tortavo.classroomproto.inter.OnQuestionListener;
import com.tortavo.classroomproto.inter.OnSourceHostUserOutNotify;
import com.tortavo.classroomproto.inter.OnSystemMsgNotifyListener;
import com.tortavo.classroomproto.inter.OnTopTipMsgListener;
import com.tortavo.classroomproto.inter.OnTopTipRemoveListener;
import com.tortavo.classroomproto.inter.OnUserUpMediaListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import proto.ClassroomProtos;

/**
 * Plays two roles: callers use it to send room actions, and the connection client calls back into
 * it through the listener interface it is registered on in the constructor. The two directions
 * share only protoConnectClient and the listener fields. No state is kept about what was sent, so
 * a request and its reply are tied together only by the type numbers and by the listener that
 * receives the reply.
 */
public class ClassProtoConnect implements ProtoConnectClient.OnProtoConnectClientListener {

    private String TAG = "ClassProtoConnect";

    /**
     * Assigned once in the constructor and never replaced, so every outbound path ends in its
     * sendData(type, bytes, length). The third argument is always the message's own serialized
     * size, so it matches the array's length.
     */
    private ProtoConnectClient protoConnectClient;
    /**
     * One worker thread, so every Runnable queued by the send methods runs in the order it was
     * submitted, and callers never wait on the socket write. Once release() has shut it down,
     * execute throws RejectedExecutionException, as any ExecutorService does after shutdown.
     */
    private final ExecutorService executorService;
    /**
     * Passed to the builder in the constructor. Nothing in this class reads ip or port afterwards,
     * and any replacement address is taken from getNewAddress instead.
     */
    private String ip;
    private int port;
    /**
     * userId, type, name and devType are copied into userRegisterRq at construction. The send
     * methods that take their own userId or type parameter shadow these fields rather than use
     * them.
     */
    private final long userId;
    private final int type;
    private final String name;
    private final String devType;
    /**
     * Besides going into registration, this constructor string is attached to every SourceOpRq
     * that reqSourceOp sends, so the reqSoure* calls take no params argument of their own.
     */
    private final String params;
    private final ClassroomProtos.SourceType srcType;
    private final boolean slave;

    /**
     * Each listener below is optional and starts null. When the listener that owns a message type
     * is null, messages of that type are dropped once logged. The setters do no locking, and the
     * fields are read on whatever thread calls onMessageReceive, so a listener replaced
     * mid-session may miss, or still get, a message in flight.
     */
    private OnDataPlayListener onDataPlayListener;
    /**
     * Catch-all receiver. It gets connection errors, requests for a new address, the registration
     * result and most general room messages. Without it, getNewAddress returns null and onError
     * swallows exceptions.
     */
    private OnClassProtoMsgListener onClassProtoMsgListener;
    private OnQuestionListener onQuestionListener;
    private OnCountDownListener onCountDownListener;
    private OnLotteryListener onLotteryListener;
    private OnLotterFudaiListener onLotterFudaiListener;
    private OnGraffitiListener onGraffitiListener;
    private OnAdListener onAdListener;
    /**
     * Unlike the other listeners this field is public, so it can be assigned directly as well as
     * through setOnTopTipMsgListener. Both routes feed the same checks for types 98 and 99.
     */
    public OnTopTipMsgListener onTopTipMsgListener;
    private OnTopTipRemoveListener onTopTipRemoveListener;
    private OnProductListener onProductListener;
    private OnMediaUrlRsListener onMediaUrlRsListener;
    private OnAppMsgListener onAppMsgListener;
    private OnSystemMsgNotifyListener onSystemMsgNotifyListener;
    private OnUserUpMediaListener onUserUpMediaListener;
    private OnBookInListener onBookInListener;
    private OnMultiQuestionListener onMultiQuestionListener;
    private OnPaperExamListener onPaperExamListener;
    private OnLiveStatusListener onLiveStatusListener;
    private OnBigClassHandUpListener onBigClassHandUpListener;
    private OnBigClassUpMediaListener onBigClassUpMediaListener;
    private OnSourceHostUserOutNotify onSourceHostUserOutNotify;
    private OnBigClassDebugDeviceStopMediaListener onBigClassDebugDeviceStopMediaListener;
    /**
     * An immutable protobuf message, so the same instance can be serialized again from whichever
     * thread fires onConnectOpen, without copying.
     */
    private ClassroomProtos.UserRegisterRq userRegisterRq;

    /**
     * No network traffic starts here; the connection opens only on connect(). Set the listeners
     * first: the registration reply, type 2, goes only to onClassProtoMsgListener, and is dropped
     * if that listener is still null when the reply arrives.
     */
    public ClassProtoConnect(String ip, int port,final long userId,final int type,final String name,final String devType,final String params,
                             final ClassroomProtos.SourceType srcType,final boolean slave){
        this.port = port;
        this.ip = ip;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.devType = devType;
        this.params = params;
        this.srcType = srcType;
        this.slave = slave;
        // Created before any public method can run, so no send method ever sees a null executor.
        executorService = Executors.newSingleThreadExecutor();

        // Built once and kept for the life of the object, so every reconnect re-registers with
        // exactly these constructor values; slave is always registered as false.
        userRegisterRq = ClassroomProtos.UserRegisterRq.newBuilder().setDevType(devType).setName(name).setParams(params).setSlave(false)
                .setSrcType(srcType)
                .setType(type)
                .setUserId(userId).build();

        // The heartbeat pack and the delay value of 10000 are handed to the connection client,
        // which owns the heartbeat timing. This class never sends heartbeats itself, and only logs
        // the heartbeat type it receives.
        protoConnectClient = ProtoConnectBuilder.newBuilder()
                .withIp(ip)
                .withPort(port)
                .withHeartBeatPack(createHeartBeatPack())
                .withHeartHeartBeatDelayTime(10000L)
                .build();
        // From this point the client calls back into onConnectOpen, onMessageReceive, onError and
        // getNewAddress on this object.
        protoConnectClient.setOnProtoConnectClientListener(this);
    }

    /**
     * Fixed label the connection client reads from this listener. Every instance returns the same
     * value whatever its user or address.
     */
    @Override
    public String getName() {
        return "class";
    }

    /**
     * Called once, from the constructor. The pack's type number comes from
     * MsgType.ROOM_MSG_HEARTBEAT, its payload is a HeartBeat whose time is 3000, and its length is
     * taken from the same message, so bytes and declared size agree.
     */
    private HeartBeatPack createHeartBeatPack(){
        ClassroomProtos.HeartBeat heartBeat = ClassroomProtos.HeartBeat.newBuilder().setTime(3000L).build();
        return new HeartBeatPack(ClassroomProtos.MsgType.ROOM_MSG_HEARTBEAT.getNumber(), heartBeat.toByteArray(), heartBeat.getSerializedSize());
    }

    /**
     * The connection client asks this listener for an address to use. The request is passed on to
     * onClassProtoMsgListener.onGetNewAddress, and null is returned when no such listener is set.
     */
    @Override
    public IPPort getNewAddress() {
        if (onClassProtoMsgListener != null)
            return onClassProtoMsgListener.onGetNewAddress();
        return null;
    }

    @Override
    public void onConnectClose() {

    }

    /**
     * Fires on every open, including reopens, so the server sees a fresh registration each time.
     * Registration is sent right here on the callback thread, not queued on the executor, so it
     * does not wait behind sends still waiting in that queue.
     */
    @Override
    public void onConnectOpen() {
        registerUserRq();
    }

    /**
     * Errors are only forwarded to onClassProtoMsgListener; with no listener they are dropped
     * without a log line.
     */
    @Override
    public void onError(Exception ex) {
        if (onClassProtoMsgListener != null){
            onClassProtoMsgListener.onError(ex);
        }
    }


    /**
     * Goes out as type 1. The server's UserRegisterRs comes back as type 2, which onMessageReceive
     * turns into connectResult with the result code plus room and user info.
     */
    private void registerUserRq() {
        protoConnectClient.sendData(1,userRegisterRq.toByteArray(), userRegisterRq.getSerializedSize());
    }

    /**
     * Like nearly every send method, the message is built on the caller's thread and only the
     * write runs on the executor. Build errors therefore reach the caller at once, before anything
     * is queued. The status is fixed at 1, and incoming LiveEndStatus messages, type 180's
     * neighbour 181, go to onLiveStatusListener.
     */
    public void LiveEnd(){
        ClassroomProtos.LiveEnd bean = ClassroomProtos.LiveEnd.newBuilder().setStatus(1L).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The Runnable captures the already-built immutable message, so later changes on
                // the caller's side cannot alter what is sent.
                protoConnectClient.sendData(180,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Each id string becomes a long, and its position in the list becomes its index: ["10","20"]
     * sends (10, 0) and (20, 1). A duplicate id gets its own entry at each position, and an empty
     * list still sends a request with no entries. A non-numeric id such as "abc" throws
     * NumberFormatException here, before anything is queued. The result code returns as type 31
     * and goes to mgrTopPosMediaUserIndexRs.
     */
    public void MgrTopPosMediaUserIndexRq(List<String> userIds){
        ClassroomProtos.MgrTopPosMediaUserIndexRq.Builder builder = ClassroomProtos.MgrTopPosMediaUserIndexRq.newBuilder();
        // Starts at 0, so the first id in the list gets index 0.
        int index = 0;
        for (String userID : userIds){
            ClassroomProtos.MgrTopPosMediaUserIndexRq.UserIndex userIndex = ClassroomProtos.MgrTopPosMediaUserIndexRq.UserIndex.newBuilder()
                    .setUserId(Long.parseLong(userID))
                    .setIndex(index)
                    .build();
            // Incremented only after the entry is built, which keeps index equal to the position
            // of the id just added.
            index++;
            builder.addUserIndex(userIndex);
        }
        // Built once the loop ends, so all entries go out in one message and one send.
        ClassroomProtos.MgrTopPosMediaUserIndexRq bean = builder.build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(30,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The results are copied into the message before queueing, so changing the caller's list
     * afterwards does not change what is sent. A null element makes the protobuf addAll throw
     * NullPointerException here. Sent as type 262; the sync that follows arrives as type 263 and
     * goes to onMultiQuestionListener.
     */
    public void multiQuestionResult(List<ClassroomProtos.QuestionResult> questionAnswersList) {
        ClassroomProtos.MultiQuestionResult bean = ClassroomProtos.MultiQuestionResult.newBuilder().addAllQuestionAnswers(questionAnswersList).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(262,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 学生签到
     */
    public void studentBookInRq(String deviceId){
        // A null deviceId makes the protobuf string setter throw NullPointerException on the
        // caller's thread. Sent as type 227; the reply, type 228, reaches OnStudentBookInRs only
        // when onBookInListener is set.
        ClassroomProtos.StudentBookInRq bean = ClassroomProtos.StudentBookInRq.newBuilder().setDeviceId(deviceId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(227,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Same message and type 126 as the four-argument form below, with agree fixed at 1. Requests
     * this answers arrive as type 125 and go to onBigClassUpMediaListener.mediaInteractRq.
     */
    public void bigClassMediaInteractUserRs(long userId,long bcUserId,long mediaType){
        ClassroomProtos.BigClassMediaInteractUserRs bean = ClassroomProtos.BigClassMediaInteractUserRs.newBuilder().setBcUserId(bcUserId)
                .setUserId(userId)
                .setMediaType(mediaType)
                .setAgree(1L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(126, bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Identical to the three-argument form except that the caller supplies agree, so any value the
     * server accepts can be sent instead of 1.
     */
    public void bigClassMediaInteractUserRs(long userId,long bcUserId,long mediaType, long agree){
        ClassroomProtos.BigClassMediaInteractUserRs bean = ClassroomProtos.BigClassMediaInteractUserRs.newBuilder().setBcUserId(bcUserId)
                .setUserId(userId)
                .setMediaType(mediaType)
                .setAgree(agree)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(126, bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 启动倒数
     */
    public void countDown(long countDownUserId,int countDownTime){
        // Type 83 is used both ways: incoming CountDown messages on that type go to
        // onCountDownListener with time and a status cast to int. This outbound form sets only
        // user and time, and leaves status unset.
        ClassroomProtos.CountDown bean = ClassroomProtos.CountDown
                .newBuilder()
                .setUserId(countDownUserId)
                .setTime(countDownTime)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(83,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 启动涂鸦
     */
    public void graffitiRq(){
        // The state is always 0. Broadcasts about graffiti come in as type 95 and reach
        // onGraffitiListener.graffitiBC.
        ClassroomProtos.GraffitiRq bean = ClassroomProtos.GraffitiRq
                .newBuilder()
                .setState(0L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(94,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 关闭涂鸦
     */
    public void graffitiStop(){
        // Type 96 is shared: the server's GraffitiStop on that type goes to
        // onGraffitiListener.graffitiStop with its state cast to int.
        ClassroomProtos.GraffitiStop bean = ClassroomProtos.GraffitiStop
                .newBuilder()
                .setState(0L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(96,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }


    /***
     * 教师启动答题，count 不会发送
     */
    public void teacherQuestionRq(int type,int count){
        // The parameter type shadows the field of the same name, so the user type given to the
        // constructor plays no part here; only the question type goes out, as type 84.
        ClassroomProtos.TeacherQuestionRq bean = ClassroomProtos.TeacherQuestionRq
                .newBuilder()
                .setQuestionType(type)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(84,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 教师停止答题
     */
    public void teacherQuestionStop(int status){
        // Type 88 also arrives from the server and is parsed as TeacherQuestionStop, but only when
        // onQuestionListener is set.
        ClassroomProtos.TeacherQuestionStop bean = ClassroomProtos.TeacherQuestionStop
                .newBuilder()
                .setStatus(status)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(88,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }


    /***
     * 用户答题答案
     */
    public void questionResult(long questionIndex,int questionType,List<Long> usrAnswer){
        // The answers are copied into the message, in list order, before the send is queued. Sent
        // as type 86; the QuestionResultSync that follows arrives as type 87.
        ClassroomProtos.QuestionResult bean = ClassroomProtos.QuestionResult.newBuilder().setQuestionType(questionType)
                .setQuestionIndex(questionIndex)
                .addAllUserAnswer(usrAnswer).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(86,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 开始抽奖
     */
    public void lotteryMessageRq(long lotteryID,int type){
        // The parameter type shadows the field again and means the lottery kind. Sent as type 89;
        // LotteryMessageNotify arrives as type 90 with the lottery id, kind and user list.
        ClassroomProtos.LotteryMessageRq bean = ClassroomProtos.LotteryMessageRq.newBuilder().setType(type).setLotteryId(lotteryID).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(89,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 开奖
     */
    public void lotteryResultRq(long lotteryID,int type){
        // Sent as type 92. The LotteryResultRs that arrives as type 93 carries only a result code,
        // which is cast to int for lotteryResultRs.
        ClassroomProtos.LotteryResultRq bean = ClassroomProtos.LotteryResultRq.newBuilder().setType(type).setLotteryId(lotteryID).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(92,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 关闭抽奖
     */
    public void lotteryStop(long lotteryID,int type){
        // Type 107 is used both ways: an incoming LotteryStop on that type reaches
        // onLotteryListener.lotteryStop with its state cast to int.
        ClassroomProtos.LotteryStop bean = ClassroomProtos.LotteryStop
                .newBuilder()
                .setType(type)
                .setLotteryId(lotteryID)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(107,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }


    /**
     * The processh argument fills the message's logo URL field. A null there becomes "" because
     * protobuf string setters reject null. url and recordID have no such guard, so null for either
     * throws NullPointerException on the caller's thread. Sent as type 63, which is also parsed on
     * receipt.
     */
    public void mediaPlayPause(String url,long audio,String recordID,long duraation,String processh){
        ClassroomProtos.MediaPlayPause bean = ClassroomProtos.MediaPlayPause.newBuilder()
                .setUrl(url)
                .setAudio(audio)
                .setDuration(duraation)
                .setRecordId(recordID)
                .setLogoUrl(processh
        ==null?"":processh)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(63,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 64. Incoming MediaPlayStop on the same type passes url and duration to
     * onClassProtoMsgListener.mediaPlayStop.
     */
    public void mediaPlayStop(String url,long duration){
        ClassroomProtos.MediaPlayStop bean = ClassroomProtos.MediaPlayStop.newBuilder()
                .setUrl(url)
                .setDuration(duration)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(64,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Same message and type 62 as the six-argument form, but srcUrl is left unset. Only logoUrl
     * turns null into "".
     */
    public void mediaPlayStart(String url,String recordID,long audio,long duraation,String logoUrl){
        ClassroomProtos.MediaPlayStart bean = ClassroomProtos.MediaPlayStart.newBuilder()
                .setUrl(url)//播放地址
                .setRecordId(recordID)//录制id
                .setAudio(audio)
                .setDuration(duraation)//录制时长
                .setLogoUrl(
                        logoUrl
        ==null?"":logoUrl)//logo 图

                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(62,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * srcUrl is set as given with no null guard, so a null source address throws on the caller's
     * thread, while a null logoUrl is still sent as "".
     */
    public void mediaPlayStart(String url,String recordID,long audio,long duraation,String logoUrl, String srcUrl){
        ClassroomProtos.MediaPlayStart bean = ClassroomProtos.MediaPlayStart.newBuilder()
                .setUrl(url)//播放地址
                .setRecordId(recordID)//录制id
                .setAudio(audio)
                .setDuration(duraation)//录制时长
                .setLogoUrl(
                        logoUrl
        ==null?"":logoUrl)//logo 图
                .setSrcUrl(       srcUrl)//来源地址

                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(62,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 推送/停止直播
     */
    public void SourceMediaUpNotify(int upmedia){
        // Only the upmedia value is sent, as type 70. No incoming case handles that type.
        ClassroomProtos.SourceMediaUpNotify bean = ClassroomProtos.SourceMediaUpNotify.newBuilder()
                .setUpMedia(upmedia).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(70,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 606. The MediaUrlRs reply on type 607 passes srcUrl and url, in that order, to
     * onMediaUrlRsListener.
     */
    public void mediaUrlRq(String url){
        ClassroomProtos.MediaUrlRq bean = ClassroomProtos.MediaUrlRq.newBuilder().setUrl(url).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(606,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Both ids come as strings and are parsed to long here, so a non-numeric id throws before
     * anything is queued. Type 24 is also received and routed to wbNotifyUserClickRs.
     */
    public void WbNotifyUserClickRs(String userID,String bcUserId,int notifyValue){
        ClassroomProtos.WbNotifyUserClickRs bean = ClassroomProtos.WbNotifyUserClickRs
                .newBuilder()
                .setUserId(Long.parseLong(userID))
                .setBcUserId(Long.parseLong(bcUserId))
                .setResult(notifyValue)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(24,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The two ids go to different places: userID is the requester on the outer message, and
     * bcUserID is the user whose video is positioned, on the nested WbPosMediaUser with p1, p2,
     * angle and scale. Sent as type 21. A single-position broadcast comes back as type 22, and the
     * full set as type 20.
     */
    public void WbPosMediaUserRq(String userID,String bcUserID,double p1,double p2,double angle,double scale){
        ClassroomProtos.WbPosMediaUser mediaPosBean = ClassroomProtos.WbPosMediaUser.newBuilder()
                .setUserId(Long.parseLong(bcUserID))
                .setP1(p1)
                .setP2(p2)
                .setAngle(angle)
                .setScale(scale)
                .build();
        ClassroomProtos.WbPosMediaUserRq bean = ClassroomProtos.WbPosMediaUserRq.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setMediaPos(mediaPosBean)
                .build();

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(21,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * 音视频管理请求
     */
    public void RoomUserMediaMgrRq(String userId, String bcUserID, boolean audio, boolean video){
        // The booleans become 1 for true and 0 for false. Type 16 is shared: the server's
        // RoomUserMediaMgrRq on that type goes to userMediaOpRq with audio and video cast back to
        // int.
        ClassroomProtos.RoomUserMediaMgrRq bean = ClassroomProtos.RoomUserMediaMgrRq.newBuilder()
                .setUserId(Long.parseLong(userId))
                .setBcUserId(Long.parseLong(bcUserID))
                .setAudio(audio?1:0)
                .setVideo(video?1:0)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(16,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * audio and video are sent as given, with no mapping. Sent as type 17, which also arrives and
     * goes to roomUserMediaMgrRs.
     */
    public void roomUserMediaMgrRs(String userID,int audio,int video){
        ClassroomProtos.RoomUserMediaMgrRs bean = ClassroomProtos.RoomUserMediaMgrRs.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setAudio(audio)
                .setVideo(video)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(17,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 15; no incoming case handles that type.
     */
    public void userMediaStatusSet(String userID,int mediaType,int status){
        ClassroomProtos.UserMediaStatusSet bean = ClassroomProtos.UserMediaStatusSet.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setMediaType(mediaType)
                .setStatus(status)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(15,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * disable becomes 1 or 0. Type 27 is also received, and its disable value goes to
     * onClassProtoMsgListener.userChatMgr.
     */
    public void userChatMgr(String userID,String bcUserID,boolean disable){
        ClassroomProtos.UserChatMgr bean = ClassroomProtos.UserChatMgr.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setBcUserId(Long.parseLong(bcUserID))
                .setDisable(disable?1L:0L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(27,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Room-wide version of userChatMgr, carrying one boolean. Incoming type 36 passes getEnabled
     * straight to chatMgr.
     */
    public void chatAllMgr(boolean enabled){
        ClassroomProtos.ChatAllMgr bean = ClassroomProtos.ChatAllMgr.newBuilder().setEnabled(enabled).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(36,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 28. A KickoutUserRq arriving on that type goes to
     * onClassProtoMsgListener.KickoutUserRq, and the answer to it is sent with KickoutUserRs as
     * type 29.
     */
    public void kickoutUserRq(String userID,String bcUserID){
        ClassroomProtos.KickoutUserRq bean = ClassroomProtos.KickoutUserRq.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setBcUserId(Long.parseLong(bcUserID))
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(28,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * notify becomes 1 or 0. Type 23 also arrives and is passed on with notify cast to int.
     */
    public void wbNotifyUserClickRq(String userID,String bcUserID,boolean notify){
        ClassroomProtos.WbNotifyUserClickRq bean = ClassroomProtos.WbNotifyUserClickRq.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setBcUserId(Long.parseLong(bcUserID))
                .setNotify(notify?1L:0L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(23,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Mirrors wbNotifyUserClickRq on type 25. The server's answer arrives as type 26 and goes to
     * wbNotifyUserInteractiveRs.
     */
    public void wbNotifyUserInteractiveRq(String userID,String bcUserID,boolean notify){
        ClassroomProtos.WbNotifyUserInteractiveRq bean = ClassroomProtos.WbNotifyUserInteractiveRq.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setBcUserId(Long.parseLong(bcUserID))
                .setNotify(notify?1L:0L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(25,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * 让老师停课
     */
    public void teacherDownMediaBC(String id){
        // Only the media id is sent, as type 53; incoming type 53 passes the media id to
        // teacherDownMediaBC.
        ClassroomProtos.TeacherDownMediaBC bean = ClassroomProtos.TeacherDownMediaBC
                .newBuilder()
                .setMediaId(id)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(53,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 让老师上课
     */
    public void teacherUpMediaBC(int meidaType,String id,String downMediaId){
        // This form always asks for 320 wide by 240 high; use the five-argument form for other
        // sizes. Sent as type 52, which also arrives and is passed on with width and height cast
        // to int.
        ClassroomProtos.TeacherUpMediaBC bean = ClassroomProtos.TeacherUpMediaBC
                .newBuilder()
                .setMediaType(meidaType)
                .setMediaId(id)
                .setHeight(240L)
                .setWidth(320L)
                .setDownMediaId(
                        downMediaId
                )
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(52,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 让老师上课
     */
    public void teacherUpMediaBC(int meidaType,String id,String downMediaId,int width,int height){
        // The int width and height are widened to long by the setters, so any int value is kept
        // exactly.
        ClassroomProtos.TeacherUpMediaBC bean = ClassroomProtos.TeacherUpMediaBC
                .newBuilder()
                .setMediaType(meidaType)
                .setMediaId(id)
                .setHeight(height)
                .setWidth(width)
                .setDownMediaId(
                        downMediaId
                )
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(52,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 获取用户点赞信息
     * @param userID 用户id
     */
    public void userLikeInfoRq(String userID){
        // Sent as type 43. The reply on type 44 goes to onClassProtoMsgListener.getUserLikeInfoRq
        // with the user id and like count.
        ClassroomProtos.UserLikeInfoRq bean = ClassroomProtos.UserLikeInfoRq.newBuilder()
                .setUserId(Long.parseLong(userID))
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(43,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 给用户点赞
     * @param userID 被点赞用户的id
     */
    public void sendLikeToUserRq(String userID){
        // Sent as type 41. The broadcast on type 42 passes only the liked user's id to
        // sendLikesBC.
        ClassroomProtos.SendLikeToUserRq bean = ClassroomProtos.SendLikeToUserRq.newBuilder()
                .setUserId(Long.parseLong(userID))
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(41,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 老师开始上课
     */
    public void RoomRecordBegin(String params){
        // Sent as type 200, with the caller's params rather than the params given to the
        // constructor.
        ClassroomProtos.RoomRecordBegin bean = ClassroomProtos.RoomRecordBegin.newBuilder()
                .setParams(params)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(200,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 老师结束上课
     */
    public void RoomRecordEnd(String params){
        // Sent as type 201. The same message class is also sent by stopRecord, but under another
        // type number.
        ClassroomProtos.RoomRecordEnd bean = ClassroomProtos.RoomRecordEnd.newBuilder()
                .setParams(params)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(201,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 66, and type 66 is also parsed on receipt. The request it answers arrives as
     * type 65 and is passed on as masterTeacherEnterSyncRq with its sync data.
     */
    public void masterTeacherEnterSyncRs(int audioVal){
        ClassroomProtos.MasterTeacherEnterSyncRs bean = ClassroomProtos.MasterTeacherEnterSyncRs.newBuilder().setAudio(audioVal).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(66,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The leave counterpart of masterTeacherEnterSyncRs: it answers type 67 requests and goes out
     * as type 68.
     */
    public void masterTeacherLeaveSyncRs(int audioVal){
        ClassroomProtos.MasterTeacherLeaveSyncRs bean = ClassroomProtos.MasterTeacherLeaveSyncRs.newBuilder().setAudio(audioVal).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(68,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 58. The reply on type 59 gives the result cast to int, the user id and the
     * token to masterTokenRs.
     */
    public void masterTokenRq(long userID){
        ClassroomProtos.MasterTokenRq bean = ClassroomProtos.MasterTokenRq.newBuilder().setUserId(userID).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(58,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 61. The matching incoming request arrives as type 60 and goes to
     * roomTransMessageRq with the same four fields.
     */
    public void roomTransMessageRs(long fromUserId,long toUserId,int msgType,String message){
        ClassroomProtos.RoomTransMessageRs bean = ClassroomProtos.RoomTransMessageRs.newBuilder()
                .setFromUserId(fromUserId)
                .setToUserId(toUserId)
                .setMsgType(msgType)
                .setMessage(message)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(61,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Large-class form of userMediaStatusSet, sent as type 128; the user id string is parsed
     * first.
     */
    public void bigClassUserMediaStatusSet(String userID,int mediaType,int status){
        ClassroomProtos.BigClassUserMediaStatusSet bean = ClassroomProtos.BigClassUserMediaStatusSet.newBuilder()
                .setUserId(Long.parseLong(userID))
                .setMediaType(mediaType)
                .setStatus(status)
                .build();

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(128,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The time argument fills the handUp field. Sent as type 123; the server's hand-up state comes
     * back on type 122 to onBigClassHandUpListener.
     */
    public void bigClassUserHandUpRq(long time){
        ClassroomProtos.BigClassUserHandUpRq bean = ClassroomProtos.BigClassUserHandUpRq.newBuilder()
                .setHandUp(time)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(123,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 29. Type 29 is also received and goes to kickoutUserRs with user, target and
     * result.
     */
    public void KickoutUserRs(String userId,String bcUserId,int ret){
        ClassroomProtos.KickoutUserRs bean = ClassroomProtos.KickoutUserRs.newBuilder()
                .setUserId(Long.parseLong(userId))
                .setBcUserId(Long.parseLong(bcUserId))
                .setResult(ret)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(29,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Type 73 is shared: an incoming TeacherHandUpOp goes to onUserUpMediaListener.teacherHandUpOp
     * with handUp cast to int.
     */
    public void teacherHandUpOp(long op){
        ClassroomProtos.TeacherHandUpOp bean = ClassroomProtos.TeacherHandUpOp.newBuilder().setHandUp(op).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(73,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 74. Incoming type 74 is read through the same message class but its fromUserId,
     * toUserId and inviteType fields, which this method does not set.
     */
    public void teacherInviteUserRq(String userId,String bcUserId,int mediaType){
        ClassroomProtos.TeacherInviteUserRq bean = ClassroomProtos.TeacherInviteUserRq.newBuilder()
                .setBcUserId(Long.parseLong(bcUserId))
                .setUserId(Long.parseLong(userId))
                .setMediaType(mediaType)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(74,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 75; incoming type 75 hands fromUserId, toUserId and agree, cast to int, to
     * teacherInviteUserRs.
     */
    public void teacherInviteUserRs(long userId,long bcUserId,long agree){
        ClassroomProtos.TeacherInviteUserRs bean = ClassroomProtos.TeacherInviteUserRs.newBuilder()
                .setBcUserId(bcUserId)
                .setUserId(userId)
                .setAgree(agree)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(75,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 举手
     */
    public void userHandUpRq(long time){
        // Sent as type 77. Type 77 arriving from the server goes to
        // onUserUpMediaListener.userHandUpRq, and hand-up broadcasts come on type 79.
        ClassroomProtos.UserHandUpRq bean = ClassroomProtos.UserHandUpRq.newBuilder().setHandUp(time).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(77,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    public void userLikeListDummy(){
    }

    /**
     * Sent as type 49. The page comes back on type 50 as a total plus that page's users, passed to
     * userListRs.
     */
    public void userListRq(long pageIndex){
        ClassroomProtos.UserListRq bean = ClassroomProtos.UserListRq.newBuilder().setPageIndex(pageIndex).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(49,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The parameter type shadows the field and is the logout kind. Sent as type 7, which also
     * arrives, with a user id, for userLogOut.
     */
    public void userLogOut(int type){
        ClassroomProtos.RoomUserLogOut bean = ClassroomProtos.RoomUserLogOut.newBuilder().setType(type).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(7,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 273. The reply on type 274 goes to onLotterFudaiListener with lottery id and
     * result.
     */
    public void userLotteryFudaiOpenRq(long lotteryID){
        ClassroomProtos.UserLotteryFudaiOpenRq bean = ClassroomProtos.UserLotteryFudaiOpenRq.newBuilder().setLotteryId(lotteryID).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(273,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 352. The server's broadcast on the same type passes only the content to
     * onRoomCustomeMessageBc.
     */
    public void sendCustomeMessage(String content){
        ClassroomProtos.RoomCustomeMessage bean = ClassroomProtos.RoomCustomeMessage.newBuilder().setContent(content).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(352,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 600. The reply on type 601 reaches roomInitDataRs only when onDataPlayListener
     * is set; otherwise it is not even parsed.
     */
    public void roomInitDataRq(String params){
        ClassroomProtos.RoomInitDataRq bean = ClassroomProtos.RoomInitDataRq.newBuilder().setParams(params).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(600,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 602; the reply on type 603 follows the same rule and goes to wbInitDataRs.
     */
    public void wbInitDataRq(String params){
        ClassroomProtos.WbInitDataRq bean = ClassroomProtos.WbInitDataRq.newBuilder().setParams(params).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(602,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Sent as type 604 with the page id. The reply on type 605 goes to wbPageDataRs if
     * onDataPlayListener is set.
     */
    public void wbPageDataRq(String params,String pageId){
        ClassroomProtos.WbPageDataRq bean = ClassroomProtos.WbPageDataRq.newBuilder().setParams(params).setPageId(pageId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(604,
                        bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Reuses the RoomRecordEnd message with the user id in its params field, but sends it as type
     * 40 instead of 201. The receiver can only tell it apart from RoomRecordEnd by the type
     * number.
     */
    public void stopRecord(String userId){
        ClassroomProtos.RoomRecordEnd bean = ClassroomProtos.RoomRecordEnd.newBuilder().setParams(userId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(40,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * Same reuse as stopRecord: a RoomRecordBegin message carrying the user id, sent as type 39
     * instead of 200.
     */
    public void startRecord(String userId){
        ClassroomProtos.RoomRecordBegin bean = ClassroomProtos.RoomRecordBegin.newBuilder().setParams(userId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(39,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The setter sits among the send methods, but like the others it only stores the reference
     * that type 122 handling reads.
     */
    public void setOnBigClassHandUpListener(OnBigClassHandUpListener onBigClassHandUpListener) {
        this.onBigClassHandUpListener = onBigClassHandUpListener;
    }

    /**
     * Sent as type 47. This changes the source type on the server for the live session, while the
     * srcType used at registration stays as it was.
     */
    public void userSetSourceType(ClassroomProtos.SourceType type){
        ClassroomProtos.UserSetSourceType bean = ClassroomProtos.UserSetSourceType.newBuilder().setSourceType(type).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(47,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /**
     * The reqSoure* methods differ only in which SourceType they pass to reqSourceOp, so they all
     * share the same type 4 and the same reply handling.
     */
    public void reqSoureChat(){
        reqSourceOp(ClassroomProtos.SourceType.ROOM_SOURCE_CHAT);
    }

    public void reqSoureMedia(){

    }

    /**
     * Same path as reqSoureChat with ROOM_SOURCE_ALL.
     */
    public void reqSoureAll(){
        reqSourceOp(ClassroomProtos.SourceType.ROOM_SOURCE_ALL);
    }

    /**
     * Same path with ROOM_SOURCE_DOC.
     */
    public void reqSoureDoc(){
        reqSourceOp(ClassroomProtos.SourceType.ROOM_SOURCE_DOC);
    }

    /**
     * Every SourceOpRq carries the constructor's params. Sent as type 4; the result code returns
     * on type 5 and goes to onClassProtoMsgListener.soureOpRs.
     */
    private void reqSourceOp(final ClassroomProtos.SourceType type){
        final ClassroomProtos.SourceOpRq bean = ClassroomProtos.SourceOpRq.newBuilder().setParams(params).setSourceType(type).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(4,bean.toByteArray(),bean.getSerializedSize());
            }
        });
    }

    /***
     * 请求从属连接数量，在调用线程上直接发送
     */
    public void reqSlaveCount(){
        // Because it skips the executor, this request can go out ahead of sends still queued
        // there, and any exception sendData throws reaches this caller. The count returns on type
        // 11 through slaveCountRs.
        ClassroomProtos.SlaveCountRq bean = ClassroomProtos.SlaveCountRq.newBuilder().build();
        protoConnectClient.sendData(10,
                bean.toByteArray(),bean.getSerializedSize());
    }

    /**
     * Runs on whatever thread the connection client delivers on. Listener callbacks are called
     * right here, not handed to the executor, so a slow listener delays the return of this method.
     * Types with no case fall through the switch after the log line and are ignored. An exception
     * thrown by a parse or conversion propagates out of this method.
     */
    @Override
    public void onMessageReceive(int msgType, byte[] msgData) {
        // Heartbeats are handled before the general log line, so they do not produce a "msgType ="
        // entry each interval.
        if (msgType == 3){
            Log.log("MSG_HEARTBEAT_VALUE");
            return;
        }
        // Logged before dispatch, so types with no case below still leave this trace.
        Log.log("msgType = " + msgType);
        switch (msgType){
            case 3:{
                Log.log("MSG_HEARTBEAT_VALUE");
                break;
            }

            // The server's answer to reqSourceOp; only the result code goes on.
            case 5:{
                ClassroomProtos.SourceOpRs bean = MSGFactory.getSoureOpRsBytes(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.soureOpRs(bean.getResult());
                Log.log("MSG_SOURCE_OP_RS_VALUE ");
                break;
            }

            // The reply to the registration sent in onConnectOpen. It is the one place room info
            // and user info arrive together, so a listener that misses it has no other source for
            // them.
            case 2:{
                Log.log("MSG_USER_REG_RS_VALUE");
                ClassroomProtos.UserRegisterRs bean = MSGFactory.getUserRegisterRsBytes(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.connectResult(bean.getResult(),bean.getRoomInfo(),bean.getUserInfo());
                break;
            }

            // Parsed even when no listener is set, as in most cases that report to
            // onClassProtoMsgListener; only the callback is skipped.
            case 8:{
                ClassroomProtos.UserInNotify bean = MSGFactory.getUserInNotifyBytes(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.userInNotify(bean.getUserId(),bean.getUserType(),bean.getUserName());
                Log.log("MSG_USER_IN_NOTIFY_VALUE ");
                break;
            }
            // Only the departing user's id is passed on.
            case 9:{
                ClassroomProtos.UserOutNotify bean = MSGFactory.getUserOutNotifyBytes(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.userOutNotify(bean.getUserId());
                Log.log("MSG_USER_OUT_NOTIFY_VALUE ");
                break;
            }
            // The answer to reqSlaveCount.
            case 11:{
                ClassroomProtos.SlaveCountRs bean = MSGFactory.getSlaveCountRsBytes(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.slaveCountRs(bean.getCount());
                Log.log("MSG_SLAVE_COUNT_RS_VALUE ");
                break;
            }
            // audio and video are cast from long to int, which keeps the low 32 bits: 1 stays 1,
            // but 4294967297 would become 1.
            case 12:{
                ClassroomProtos.UserAudioVideoNotify bean = MSGFactory.getUserAudioVideoNotify(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.userAudioVideoNotify((int) bean.getAudio(),(int) bean.getVideo());
                Log.log("ROOM_MSG_USER_AUDIO_VIDEO_VALUE ");
                break;
            }
            // The whole user list is passed as the protobuf list, without conversion.
            case 13:{
                ClassroomProtos.RoomUserListNotify bean = MSGFactory.getRoomUserListNotify(msgData);
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.userListNotify(bean.getUserList());
                Log.log("ROOM_MSG_USER_LIST_NOTIFY_VALUE ");
                break;
            }
            // From here on, most cases also require the parsed message to be non-null before
            // calling the listener.
            case 14:{
                ClassroomProtos.RoomMediaSubUserNotify bean = MSGFactory.getRoomMediaSubUserNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.mediaSubUserNotify(bean.getSubUserList());
                Log.log("ROOM_MSG_MEDIA_USER_SUB_LIST_VALUE ");
                break;
            }
            // The same type and class that RoomUserMediaMgrRq sends, so this is another client's
            // or the server's management request aimed at this user.
            case 16:{
                ClassroomProtos.RoomUserMediaMgrRq bean = MSGFactory.getRoomUserMediaMgrRq(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userMediaOpRq(bean.getUserId(),
                            bean.getBcUserId(),(int) bean.getAudio(),(int) bean.getVideo());
                Log.log("ROOM_MSG_USER_MEDIA_BC_VALUE ");
                break;
            }
            // A kick request arriving from the server. The answer is sent through KickoutUserRs as
            // type 29.
            case 28:{
                ClassroomProtos.KickoutUserRq bean = MSGFactory.getKickoutUserRq(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.KickoutUserRq(bean.getUserId(),
                            bean.getBcUserId());
                Log.log("ROOM_KICKOUT_USER_RQ_VALUE");
                break;
            }
            // The user indices are converted to TopUserVideoIndex beans first, so the listener
            // gets string ids and int indices rather than protobuf types.
            case 19:{
                ClassroomProtos.TopPosMediaUserIndex bean = MSGFactory.getTopPosMediaUserIndex(msgData);
                if (onClassProtoMsgListener != null & bean != null) {
                    List<TopUserVideoIndex> userVideoIndices = convertTopUserIndex(bean.getUserIndexList());
                    onClassProtoMsgListener.topUserVideosIndex(userVideoIndices);
                }
                Log.log("ROOM_TOP_POS_MEDIA_USER_VALUE");
                break;
            }
            // Carries both the logout kind and the user id.
            case 7:{
                ClassroomProtos.RoomUserLogOut bean = MSGFactory.getRoomUserLogOut(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userLogOut(bean.getType(),
                            bean.getUserId());
                Log.log("ROOM_MSG_USER_LOG_OUT_VALUE ");
                break;
            }
            // The full set of whiteboard video positions, converted by convertWBUserVideoPosList.
            case 20:{
                ClassroomProtos.WbPosMediaUserInfoAll bean = MSGFactory.getWbPosMediaUserInfoAll(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.wbUserVideoPosAll(convertWBUserVideoPosList(bean));
                Log.log("ROOM_WB_POS_MEDIA_USER_ALL_VALUE");
                break;
            }

            // A single position update, converted with convertWBUserVideoPos. It logs the same
            // text as type 20, so the log alone cannot tell the two apart.
            case 22:{
                ClassroomProtos.WbPosMediaUserBC bean = MSGFactory.getWbPosMediaUserBC(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.wbUserVideoPosBC(convertWBUserVideoPos(bean.getMediaPos()));
                Log.log("ROOM_WB_POS_MEDIA_USER_ALL_VALUE");
                break;
            }
            // notify is cast to int before it is passed on.
            case 23:{
                ClassroomProtos.WbNotifyUserClickRq bean = MSGFactory.getWbNotifyUserClickRq(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.WbNotifyUserClickRq(bean.getUserId(),
                            bean.getBcUserId(),(int )bean.getNotify());
                Log.log("ROOM_WB_NOTIFY_USER_CLICK_RQ_VALUE");
                break;
            }
            // The answer to a click notification, passed on with user, target and result.
            case 24:{
                ClassroomProtos.WbNotifyUserClickRs bean = MSGFactory.getWbNotifyUserClickRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.wbNotifyUserClickRs(bean.getUserId(),
                            bean.getBcUserId(),bean.getResult());
                break;
            }
            // Same shape as type 23 for the interactive variant.
            case 25:{
                ClassroomProtos.WbNotifyUserInteractiveRq bean = MSGFactory.getWbNotifyUserInteractiveRq(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.WbNotifyUserInteractiveRq(bean.getUserId(),
                            bean.getBcUserId(),(int) bean.getNotify());
                Log.log("ROOM_WB_NOTIFY_USER_INTERACTIVE_RQ_VALUE");
                break;
            }
            // The answer to wbNotifyUserInteractiveRq.
            case 26:{
                ClassroomProtos.WbNotifyUserInteractiveRs bean = MSGFactory.getWbNotifyUserInteractiveRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.wbNotifyUserInteractiveRs(bean.getUserId(),
                            bean.getBcUserId(),bean.getResult());
                break;
            }
            // The disable value is passed as received, not cast.
            case 27:{
                ClassroomProtos.UserChatMgr bean = MSGFactory.getUserChatMgr(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userChatMgr(bean.getUserId(),
                            bean.getBcUserId(),bean.getDisable());
                Log.log("ROOM_USRE_CHAT_MGR_VALUE");
                break;
            }
            // A broadcast about one user's media state; audio and video are cast to int.
            case 18:{
                ClassroomProtos.RoomUserMediaMgrBC bean = MSGFactory.getRoomUserMediaMgrBC(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userMediaOpBC(bean.getUserId(),
                            (int) bean.getAudio(),(int) bean.getVideo());
                Log.log("ROOM_MSG_USER_MEDIA_BC_VALUE ");
                break;
            }

            // Passes the room-wide enabled flag only.
            case 36:{
                ClassroomProtos.ChatAllMgr bean = MSGFactory.getChatAllMgr(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.chatMgr(bean.getEnabled());
                break;
            }

            // Room title, description and cover URL, passed in that order.
            case 34:{
                ClassroomProtos.RoomInfoNotify bean = MSGFactory.getRoomInfoNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.roomInfo(bean.getTitle(),bean.getDescription(),bean.getCoverUrl());
                break;
            }
            // Unlike the general cases above, the listener is checked before parsing, so with no
            // onUserUpMediaListener the payload is never decoded. The inner check repeats the
            // listener test and adds the null-message test.
            case 81:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.UserInviteLimitNotify bean =  MSGFactory.getUserInviteLimitNotify(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.userInviteLimitNotify((int) bean.getLimit());
                }
                break;
            }
            // Reply to userListRq: total and this page's users.
            case 50:{
                ClassroomProtos.UserListRs bean =  MSGFactory.getUserListRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userListRs(bean.getTotal(),bean.getUserList());
                break;
            }
            // Two counts: userNumber first, then onlineNumber.
            case 51:{
                ClassroomProtos.UserNumberBC bean =  MSGFactory.getUserNumberBC(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userNumberBC(bean.getUserNumber(),bean.getOnlineNumber());
                break;
            }
            // Reply on type 17. The same type is sent by roomUserMediaMgrRs, so it also reflects
            // another client's answer.
            case 17:{
                ClassroomProtos.RoomUserMediaMgrRs bean =  MSGFactory.getRoomUserMediaMgrRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.roomUserMediaMgrRs(bean.getUserId(),bean.getAudio(),bean.getVideo());
                Log.log("ROOM_KICKOUT_USER_RQ_VALUE");
                break;
            }
            // The result of a kick, on the same type KickoutUserRs sends.
            case 29:{
                ClassroomProtos.KickoutUserRs bean =  MSGFactory.getKickoutUserRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.kickoutUserRs(bean.getUserId(),bean.getBcUserId(),bean.getResult());
                break;
            }
            // Result of MgrTopPosMediaUserIndexRq.
            case 31:{
                ClassroomProtos.MgrTopPosMediaUserIndexRs bean =  MSGFactory.getMgrTopPosMediaUserIndexRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.mgrTopPosMediaUserIndexRs(bean.getResult());
                break;
            }
            // Status entries are passed as the raw protobuf list.
            case 33:{
                ClassroomProtos.UserStatusNotify bean =  MSGFactory.getUserStatusNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userStatusList(bean.getStatusList());
                break;
            }
            // The list of users whose chat is disabled, as sent.
            case 32:{
                ClassroomProtos.ChatDisableUserList bean =  MSGFactory.getChatDisableUserList(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.disableChatUserList(bean.getUserList());
                break;
            }
            // Time-out value and message text for the room.
            case 35:{
                ClassroomProtos.RoomTimeOutNotify bean =  MSGFactory.getRoomTimeOutNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.roomTimeOutNotify(bean.getTimeOut(),bean.getMessage());
                break;
            }
            // The time limit goes through its decimal text to an int: 30 becomes "30", then 30. A
            // value beyond the int range makes parseInt throw NumberFormatException, which leaves
            // this method without calling the listener. The other numeric fields are plain int
            // casts.
            case 85:{
                if (onQuestionListener != null ){
                    ClassroomProtos.QuestionNotify bean =  MSGFactory.getQuestionNotify(msgData);
                    if (onQuestionListener != null & bean != null)
                        onQuestionListener.questionNotify(bean.getQuestionId(),(int) bean.getQuestionType(),(int) bean.getOptionCount(),
                                (int) bean.getQuestionCount(),Integer.parseInt(String.valueOf(bean.getTimeLimit())));
                }
                break;
            }
            // rightCount arrives as a string and is parsed: "12" gives 12. An empty or non-numeric
            // string throws NumberFormatException before questionResultSync is called. The time
            // limit uses the same text round trip as type 85.
            case 87:{
                if (onQuestionListener != null ){
                    ClassroomProtos.QuestionResultSync bean =  MSGFactory.getQuestionResultSync(msgData);
                    if (onQuestionListener != null & bean != null)
                        onQuestionListener.questionResultSync(bean.getQuestionId(),
                                (int) bean.getQuestionType(),
                                bean.getResultList(),
                                bean.getAnswerList(),
                                Integer.parseInt(bean.getRightCount()),
                                Integer.parseInt(String.valueOf(bean.getTimeLimit())));
                }

                break;
            }
            // Status cast to int; handled only when onQuestionListener is set.
            case 88:{
                if (onQuestionListener != null ){
                    ClassroomProtos.TeacherQuestionStop bean =  MSGFactory.getTeacherQuestionStop(msgData);
                    if (onQuestionListener != null & bean != null)
                        onQuestionListener.teacherQuestionStop((int) bean.getStatus());
                }
                break;
            }
            // The incoming countdown gives time and status; status is cast to int.
            case 83:{
                if (onCountDownListener != null ){
                    ClassroomProtos.CountDown bean =  MSGFactory.getCountDown(msgData);
                    if (onCountDownListener != null & bean != null)
                        onCountDownListener.countDown(bean.getTime(),(int) bean.getStatus());
                }
                break;
            }
            // A tip message with id, content and show time for onTopTipMsgListener.
            case 98:{
                if (onTopTipMsgListener != null ){
                    ClassroomProtos.TopTipMsgBC bean =  MSGFactory.getTopTipMsgBC(msgData);
                    if (onTopTipMsgListener != null & bean != null)
                        onTopTipMsgListener.TopTipMsgBC(bean.getMsgId(),bean.getContent(),bean.getShowTime());
                }
                break;
            }

            // Deletes a tip by id through the same listener as type 98. Type 160 removes through a
            // separate listener.
            case 99:{
                if (onTopTipMsgListener != null ){
                    ClassroomProtos.TopTipMsgDel bean =  MSGFactory.getTopTipMsgDel(msgData);
                    if (onTopTipMsgListener != null & bean != null)
                        onTopTipMsgListener.TopTipMsgDel(bean.getMsgId());
                }
                break;
            }
            // The lottery type is cast to int, and the user list is passed as received.
            case 90:{
                if (onLotteryListener != null ){
                    ClassroomProtos.LotteryMessageNotify bean =  MSGFactory.getLotteryMessageNotify(msgData);
                    if (onLotteryListener != null & bean != null)
                        onLotteryListener.lotteryMessageNotify(bean.getLotteryId(),
                                (int) bean.getLotteryType(),
                                bean.getUserList());
                }
                break;
            }
            // Broadcast of a lottery by id and type.
            case 91:{
                if (onLotteryListener != null ){
                    ClassroomProtos.LotteryNotifyBC bean =  MSGFactory.getLotteryNotifyBC(msgData);
                    if (onLotteryListener != null & bean != null)
                        onLotteryListener.lotteryNotifyBC(bean.getLotteryId(),
                                (int) bean.getLotteryType());
                }
                break;
            }
            // Answer to lotteryResultRq.
            case 93:{
                if (onLotteryListener != null ){
                    ClassroomProtos.LotteryResultRs bean =  MSGFactory.getLotteryResultRs(msgData);
                    if (onLotteryListener != null & bean != null)
                        onLotteryListener.lotteryResultRs((int) bean.getResult());
                }
                break;
            }
            // The stop shares type 107 with lotteryStop's outbound message.
            case 107:{
                if (onLotteryListener != null ){
                    ClassroomProtos.LotteryStop bean =  MSGFactory.getLotteryStop(msgData);
                    if (onLotteryListener != null & bean != null)
                        onLotteryListener.lotteryStop(bean.getLotteryId(),
                                (int) bean.getState());
                }
                break;
            }
            // Graffiti broadcast state cast to int.
            case 95:{
                if (onGraffitiListener != null ){
                    ClassroomProtos.GraffitiBC bean =  MSGFactory.getGraffitiBC(msgData);
                    if (onGraffitiListener != null & bean != null)
                        onGraffitiListener.graffitiBC((int) bean.getState());
                }
                break;
            }

            // Graffiti stop state cast to int; shares type 96 with graffitiStop.
            case 96:{
                if (onGraffitiListener != null ){
                    ClassroomProtos.GraffitiStop bean =  MSGFactory.getGraffitiStop(msgData);
                    if (onGraffitiListener != null & bean != null)
                        onGraffitiListener.graffitiStop((int) bean.getState());
                }
                break;
            }
            // The ad listener reads the ProductUpBC message class. Type 102 uses the same class
            // but goes to onProductListener, so each type reaches only its own listener.
            case 142:{
                if (onAdListener != null ){
                    ClassroomProtos.ProductUpBC bean =  MSGFactory.getProductUpBC(msgData);
                    if (onAdListener != null & bean != null)
                        onAdListener.onAdUpBC(bean.getProductId(),
                                bean.getProductName(),
                                bean.getProductUrl(),
                                bean.getImageUrl(),
                                bean.getPrice(),
                                bean.getOriginalPrice(),
                                bean.getDescription());
                }
                break;
            }
            // Ad removal reads ProductDownBC, as type 104 does for products.
            case 144:{
                if (onAdListener != null ){
                    ClassroomProtos.ProductDownBC bean =  MSGFactory.getProductDownBC(msgData);
                    if (onAdListener != null & bean != null)
                        onAdListener.onAdDownBC(bean.getProductId());
                }
                break;
            }
            // The full product list.
            case 100:{
                if (onProductListener != null ){
                    ClassroomProtos.ProductList bean =  MSGFactory.getProductList(msgData);
                    if (onProductListener != null & bean != null)
                        onProductListener.onProductList(bean.getProductList());
                }
                break;
            }
            // The list of products put up, as a broadcast.
            case 105:{
                if (onProductListener != null ){
                    ClassroomProtos.UpProductListBC bean =  MSGFactory.getUpProductListBC(msgData);
                    if (onProductListener != null & bean != null)
                        onProductListener.onUpProductListBC(bean.getProductList());
                }
                break;
            }
            // The product's seven fields are passed in the same order as in the ad case on type
            // 142.
            case 102:{
                if (onProductListener != null ){
                    ClassroomProtos.ProductUpBC bean =  MSGFactory.getProductUpBC(msgData);
                    if (onProductListener != null & bean != null)
                        onProductListener.onProductUpBC(bean.getProductId(),bean.getProductName(),bean.getProductUrl(),bean.getImageUrl(),bean.getPrice(),bean.getOriginalPrice(),bean.getDescription());
                }
                break;
            }
            // Only the product id is passed.
            case 104:{
                if (onProductListener != null ){
                    ClassroomProtos.ProductDownBC bean =  MSGFactory.getProductDownBC(msgData);
                    if (onProductListener != null & bean != null)
                        onProductListener.onProductDownBC(bean.getProductId());
                }
                break;
            }
            // Removal by message id through a separate listener from the one for types 98 and 99.
            case 160:{
                if (onTopTipRemoveListener != null ){
                    ClassroomProtos.TopTipMsgRemove bean =  MSGFactory.getTopTipMsgRemove(msgData);
                    if (onTopTipRemoveListener != null & bean != null)
                        onTopTipRemoveListener.onTopTipRemove(bean.getMsgId());
                }
                break;
            }
            // Reply to mediaUrlRq; srcUrl comes first, then url.
            case 607:{
                if (onMediaUrlRsListener != null ){
                    ClassroomProtos.MediaUrlRs bean =  MSGFactory.getMediaUrlRs(msgData);
                    if (onMediaUrlRsListener != null & bean != null)
                        onMediaUrlRsListener.onMediaUtrlRs(bean.getSrcUrl(),bean.getUrl());
                }
                break;
            }
            // The system message type is cast to int before the content.
            case 150:{
                if (onSystemMsgNotifyListener != null ){
                    ClassroomProtos.RoomSystemMsgNotify bean =  MSGFactory.getRoomSystemMsgNotify(msgData);
                    if (onSystemMsgNotifyListener != null & bean != null)
                        onSystemMsgNotifyListener.onSystenMsg((int) bean.getMsgType(),bean.getContent());
                }
                break;
            }
            // The app message type is cast to int before the content.
            case 82:{
                if (onAppMsgListener != null ){
                    ClassroomProtos.RoomAppMsg bean =  MSGFactory.getRoomAppMsg(msgData);
                    if (onAppMsgListener != null & bean != null)
                        onAppMsgListener.appMsg((int) bean.getMsgType(),bean.getContent());
                }
                break;
            }

            // The request that roomTransMessageRs answers. The message type is cast to int, and
            // the other fields pass as received.
            case 60:{
                ClassroomProtos.RoomTransMessageRq bean =  MSGFactory.getRoomTransMessageRq(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.roomTransMessageRq(bean.getFromUserId(),bean.getToUserId(),(int) bean.getMsgType(),bean.getMessage());
                break;
            }
            // Reply to masterTokenRq; only the result is cast.
            case 59:{
                ClassroomProtos.MasterTokenRs bean =  MSGFactory.getMasterTokenRs(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.masterTokenRs((int)
                            bean.getResult(),bean.getUserId(),bean.getToken());
                break;
            }

            // Incoming pause reads type and name, which mediaPlayPause does not set on the way
            // out, alongside url, audio and duration.
            case 63:{
                ClassroomProtos.MediaPlayPause bean =  MSGFactory.getMediaPlayPause(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.mediaPlayPause(bean.getType(),
                            bean.getUrl(),
                            bean.getAudio(),
                            bean.getDuration(),
                            bean.getName()
                    );
                break;
            }
            // url and duration only.
            case 64:{
                ClassroomProtos.MediaPlayStop bean =  MSGFactory.getMediaPlayStop(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.mediaPlayStop(bean.getUrl(),
                            bean.getDuration());
                break;
            }
            // Incoming start also reads type and name, plus srcUrl, which only the six-argument
            // mediaPlayStart sets.
            case 62:{
                ClassroomProtos.MediaPlayStart bean =  MSGFactory.getMediaPlayStart(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.mediaPlayStart(bean.getType(),
                            bean.getUrl(),
                            bean.getAudio(),
                            bean.getDuration(),
                            bean.getName(),
                            bean.getSrcUrl());
                break;
            }
            // The audio value that masterTeacherEnterSyncRs sends comes back cast to int.
            case 66:{
                ClassroomProtos.MasterTeacherEnterSyncRs bean =  MSGFactory.getMasterTeacherEnterSyncRs(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.masterTeacherEnterSyncRs((int) bean.getAudio());
                break;
            }
            // The leave counterpart of type 66.
            case 68:{
                ClassroomProtos.MasterTeacherLeaveSyncRs bean =  MSGFactory.getMasterTeacherLeaveSyncRs(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.masterTeacherLeaveSyncRs((int) bean.getAudio());
                break;
            }

            // The sync data is passed as received; the listener is expected to answer with
            // masterTeacherEnterSyncRs.
            case 65:{
                ClassroomProtos.MasterTeacherEnterSyncRq bean =  MSGFactory.getMasterTeacherEnterSyncRq(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.masterTeacherEnterSyncRq(bean.getSyncData()
                    );
                break;
            }
            // The leave counterpart; answered through masterTeacherLeaveSyncRs.
            case 67:{
                ClassroomProtos.MasterTeacherLeaveSyncRq bean =  MSGFactory.getMasterTeacherLeaveSyncRq(msgData);
                if (onClassProtoMsgListener != null  & bean != null)
                    onClassProtoMsgListener.masterTeacherLeaveSyncRq(bean.getSyncData());
                break;
            }

            // No payload is parsed here or for type 351. The type number itself carries the state:
            // 350 passes 1 and 351 passes 0 to the same callback.
            case 350:{
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.onRoomDisableLiveBc(1);
                break;
            }
            case 351:{
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.onRoomDisableLiveBc(0);
                break;
            }
            // The broadcast that sendCustomeMessage triggers on the same type; only content is
            // passed.
            case 352:{
                ClassroomProtos.RoomCustomeMessage bean =  MSGFactory.getRoomCustomeMessageBc(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.onRoomCustomeMessageBc(bean.getContent());

                break;
            }


            // Width and height are cast to int and come after the media id, with the down media id
            // last. This order differs from teacherUpMediaBC's parameters.
            case 52:{
                ClassroomProtos.TeacherUpMediaBC bean =  MSGFactory.getTeacherUpMediaBC(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.teacherUpMediaBC(bean.getMediaType(),
                            bean.getMediaId(),
                            (int) bean.getWidth(),(int) bean.getHeight(),bean.getDownMediaId());
                break;
            }
            // Only the media id.
            case 53:{
                ClassroomProtos.TeacherDownMediaBC bean =  MSGFactory.getTeacherDownMediaBC(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.teacherDownMediaBC(bean.getMediaId());
                break;
            }
            // The departing user's id in a live class.
            case 54:{
                ClassroomProtos.LiveClassUserOutNotify bean =  MSGFactory.getLiveClassUserOutNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.liveClassUserOutNotify(bean.getUserId());
                break;
            }
            // User type and device type are cast to int after id and name.
            case 55:{
                ClassroomProtos.LiveClassUserInNotify bean =  MSGFactory.getLiveClassUserInNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.liveClassUserInNotify(bean.getUserId(),bean.getUserName(),(int)
                    bean.getUserType(),(int) bean.getDeviceType());
                break;
            }
            // The in-or-out type is cast to int and passed before name and id.
            case 56:{
                ClassroomProtos.MasterTeacherInOut bean =  MSGFactory.getMasterTeacherInOut(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.masterTeacherInOut(((int) bean.getType()),bean.getUserName(),bean.getUserId());
                break;
            }

            // Class type and upMedia, both cast to int.
            case 57:{
                ClassroomProtos.ClassTypeAndUpMediaNotify bean =  MSGFactory.getClassTypeAndUpMediaNotify(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.classTypeAndUpMediaNotify((int) bean.getType(),
                            (int) bean.getUpMedia());
                break;
            }
            // Like the other data-play replies, it is decoded only when onDataPlayListener is set,
            // and the data field is passed as it stands.
            case 603:{
                if (onDataPlayListener != null ){
                    ClassroomProtos.WbInitDataRs bean =  MSGFactory.getWbInitDataRs(msgData);
                    if (onDataPlayListener != null & bean != null)
                        onDataPlayListener.wbInitDataRs(bean.getData());
                }
                break;
            }
            // Reply to wbPageDataRq.
            case 605:{
                if (onDataPlayListener != null ){
                    ClassroomProtos.WbPageDataRs bean =  MSGFactory.getWbPageDataRs(msgData);
                    if (onDataPlayListener != null & bean != null)
                        onDataPlayListener.wbPageDataRs(bean.getData());
                }
                break;
            }
            // Reply to roomInitDataRq.
            case 601:{
                if (onDataPlayListener != null ){
                    ClassroomProtos.RoomInitDataRs bean =  MSGFactory.getRoomInitDataRs(msgData);
                    if (onDataPlayListener != null & bean != null)
                        onDataPlayListener.roomInitDataRs(bean.getData());
                }
                break;
            }
            // Only the result field is passed to onResultRs.
            case 410:{
                ClassroomProtos.QuestionResuliRs bean =  MSGFactory.getQuestionResuliRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.onResultRs(bean.getResult());
                break;
            }

            // Types 411 and 412 carry no parsed payload; their number alone selects the start or
            // stop callback.
            case 411:{
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.onXueLiStart();
                break;
            }

            case 412:{
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.onXueLiStop();
                break;
            }
            // The reply to userLikeInfoRq. It goes to a callback named getUserLikeInfoRq with the
            // user id and like count.
            case 44:{
                ClassroomProtos.UserLikeInfoRs bean =  MSGFactory.getUserLikeInfoRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.getUserLikeInfoRq(bean.getUserId(),bean.getLikeCount());
                break;
            }

            // The like broadcast gives only the user id.
            case 42:{
                ClassroomProtos.SendLikeToUserBC bean =  MSGFactory.getSendLikeToUserBC(msgData);
                if (onClassProtoMsgListener != null & bean!= null)
                    onClassProtoMsgListener.sendLikesBC(bean.getUserId());
                break;
            }

            // The result is cast to int after the user id.
            case 46:{
                ClassroomProtos.UserAuthorizeRs bean =  MSGFactory.getUserAuthorizeRs(msgData);
                if (onClassProtoMsgListener != null & bean != null)
                    onClassProtoMsgListener.userAuthorizeRs(bean.getUserId(),(int) bean.getResult());
                break;
            }
            // Only the account is passed.
            case 48:{
                ClassroomProtos.UserStopAuthorize bean =  MSGFactory.getUserStopAuthorize(msgData);
                if (onClassProtoMsgListener != null & bean!= null)
                    onClassProtoMsgListener.stopAuthorize(bean.getAccount());
                break;
            }
            // No payload: arrival alone triggers duplicateLoginKickout.
            case 72:{
                if (onClassProtoMsgListener != null)
                    onClassProtoMsgListener.duplicateLoginKickout();
                break;
            }
            // handUp is cast to int for teacherHandUpOp.
            case 73:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.TeacherHandUpOp bean = MSGFactory.getTeacherHandUpOp(msgData);
                    onUserUpMediaListener.teacherHandUpOp((int) bean.getHandUp());
                }

                break;
            }
            // Reads the inviter, the invitee and the invite type cast to int.
            case 74:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.TeacherInviteUserRq bean = MSGFactory.getTeacherInviteUserRq(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.teacherInviteUserRq(bean.getFromUserId(),bean.getToUserId()
                                ,(int) bean.getInviteType());
                }

                break;
            }
            // An incoming hand-up request's value, cast to int.
            case 77:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.UserHandUpRq bean = MSGFactory.getUserHandUpRq(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.userHandUpRq((int) bean.getHandUp());
                }

                break;
            }
            // openStatus is cast to int.
            case 76:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.NotifyUserOpenMedia bean = MSGFactory.getNotifyUserOpenMedia(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.notifyUserOpenMedia((int) bean.getOpenStatus());
                }

                break;
            }
            // The invite answer: from, to, and agree cast to int.
            case 75:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.TeacherInviteUserRs bean = MSGFactory.getTeacherInviteUserRs(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.teacherInviteUserRs(bean.getFromUserId(),bean.getToUserId()
                                ,(int) bean.getAgree());
                }

                break;
            }
            // Only the user whose media stopped.
            case 78:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.UserStopMediaBC bean = MSGFactory.getUserStopMediaBC(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.userStopMediaBC(bean.getUserId());
                }

                break;
            }

            // A hand-up broadcast with user id and value cast to int.
            case 79:{
                if (onUserUpMediaListener != null ){
                    ClassroomProtos.UserHandUpBC bean = MSGFactory.getUserHandUpBC(msgData);
                    if (onUserUpMediaListener != null & bean != null)
                        onUserUpMediaListener.userHandUpBC(bean.getUserId(),(int) bean.getHandUp());
                }

                break;
            }
            // The message is decoded, but no field is passed; a non-null parse is enough to call
            // OnTeacherBookInBC.
            case 224:{
                if (onBookInListener != null ){
                    ClassroomProtos.TeacherBookInBC bean = MSGFactory.getTeacherBookInBC(msgData);
                    if (onBookInListener != null & bean != null)
                        onBookInListener.OnTeacherBookInBC();
                }

                break;
            }
            // Answer to studentBookInRq, with the result cast to int.
            case 228:{
                if (onBookInListener != null ){
                    ClassroomProtos.StudentBookInRs bean = MSGFactory.getStudentBookInRs(msgData);
                    if (onBookInListener != null & bean != null)
                        onBookInListener.OnStudentBookInRs((int) bean.getResult());
                }

                break;
            }
            // The hand-up state for large classes, cast to int.
            case 122:{
                if (onBigClassHandUpListener != null ){
                    ClassroomProtos.BigClassHandUpOp bean = MSGFactory.getBigClassHandUpOp(msgData);
                    if (onBigClassHandUpListener != null & bean != null)
                        onBigClassHandUpListener.handUpOp((int) bean.getHandUp());
                }
                break;
            }

            // The large-class interaction request; invite and media types are cast to int. It is
            // answered with bigClassMediaInteractUserRs.
            case 125:{
                if (onBigClassUpMediaListener != null ){
                    ClassroomProtos.BigClassMediaInteractRq bean = MSGFactory.getBigClassMediaInteractRq(msgData);
                    if (onBigClassUpMediaListener != null & bean != null)
                        onBigClassUpMediaListener.mediaInteractRq(bean.getFromUserId(),bean.getToUserId(),
                                (int) bean.getInviteType(),(int) bean.getMediaType());
                }
                break;
            }

            // The paper exam cases test only the parsed message inside the block, since the
            // surrounding check has already ruled out a null listener. All four pass paper id,
            // title, exam id, start, end and extra in that order.
            case 303:{
                if (onPaperExamListener != null ){
                    ClassroomProtos.PaperExamStartBc bean =  MSGFactory.getPaperExamStartBc(msgData);
                    if (bean != null)
                        onPaperExamListener.onPaperExamStartBC(
                            bean.getPaperId(),
                            bean.getPaperTitle(),
                            bean.getExamId(),
                            bean.getStartTime(),
                            bean.getEndTime(),
                            bean.getExtra()
                        );
                }
                break;
            }

            // Decoded with the PaperAnalysisStopBc parser, the same as type 309, and passed to
            // onPaperExamStopBc.
            case 305:{
                if (onPaperExamListener != null ){
                    ClassroomProtos.PaperAnalysisStopBc bean =  MSGFactory.getPaperAnalysisStopBc(msgData);
                    if (bean != null)
                        onPaperExamListener.onPaperExamStopBc(
                                bean.getPaperId(),
                                bean.getPaperTitle(),
                                bean.getExamId(),
                                bean.getStartTime(),
                                bean.getEndTime(),
                                bean.getExtra()
                        );
                }
                break;
            }

            // Analysis start, with the same six fields.
            case 307:{
                if (onPaperExamListener != null ){
                    ClassroomProtos.PaperAnalysisStartBc bean =  MSGFactory.getPaperAnalysisStartBc(msgData);
                    if (bean != null)
                        onPaperExamListener.onPaperAnalysisStartBc(
                                bean.getPaperId(),
                                bean.getPaperTitle(),
                                bean.getExamId(),
                                bean.getStartTime(),
                                bean.getEndTime(),
                                bean.getExtra()
                        );
                }
                break;
            }

            // Analysis stop, with the same six fields.
            case 309:{
                if (onPaperExamListener != null ){
                    ClassroomProtos.PaperAnalysisStopBc bean =  MSGFactory.getPaperAnalysisStopBc(msgData);
                    if (bean != null)
                        onPaperExamListener.onPaperAnalysisStopBc(
                                bean.getPaperId(),
                                bean.getPaperTitle(),
                                bean.getExamId(),
                                bean.getStartTime(),
                                bean.getEndTime(),
                                bean.getExtra()
                        );
                }
                break;
            }

            // The question list is passed as received.
            case 261:{
                if (onMultiQuestionListener != null ){
                    ClassroomProtos.MultiQuestionNotify bean =  MSGFactory.getMultiQuestionNotify(msgData);
                    if (onMultiQuestionListener != null & bean != null)
                        onMultiQuestionListener.onMultiQuestionNotify(bean.getQuestionList());
                }
                break;
            }
            // The stop status is cast to int.
            case 264:{
                if (onMultiQuestionListener != null ){
                    ClassroomProtos.TeacherMultiQuestionStop bean =  MSGFactory.getTeacherMultiQuestionStop(msgData);
                    if (onMultiQuestionListener != null & bean != null)
                        onMultiQuestionListener.onTeacherMultiQuestionStop((int)  bean.getStatus());
                }
                break;
            }
            // The sync that follows multiQuestionResult; the result list is passed on.
            case 263:{
                if (onMultiQuestionListener != null ){
                    ClassroomProtos.MultiQuestionResultSync bean =  MSGFactory.getMultiQuestionResultSync(msgData);
                    if (onMultiQuestionListener != null & bean != null)
                        onMultiQuestionListener.onMultiQuestionResultSync(bean.getResultList());
                }
                break;
            }
            // The live status is cast to int.
            case 181:{
                if (onLiveStatusListener != null ){
                    ClassroomProtos.LiveEndStatus bean =  MSGFactory.getLiveEndStatus(msgData);
                    if (onLiveStatusListener != null & bean != null)
                        onLiveStatusListener.onLiveStatus((int)  bean.getStatus());
                }
                break;
            }
            // Open status and media type, both cast to int.
            case 127:{
                if (onBigClassUpMediaListener != null ){
                    ClassroomProtos.BigClassNotifyUserOpenMedia bean =  MSGFactory.getBigClassNotifyUserOpenMedia(msgData);
                    if (onBigClassUpMediaListener != null & bean != null)
                        onBigClassUpMediaListener.notifyUserOpenMedia((int) bean.getOpenStatus(),(int)bean.getMediaType());
                }
                break;
            }
            // Only the user id of the device asked to stop.
            case 129:{
                if (onBigClassDebugDeviceStopMediaListener != null ){
                    ClassroomProtos.BigClassDebugDeviceStopMedia bean =  MSGFactory.getBigClassDebugDeviceStopMedia(msgData);
                    if (onBigClassDebugDeviceStopMediaListener != null & bean != null)
                        onBigClassDebugDeviceStopMediaListener.onStopMedia(bean.getUserId());
                }
                break;
            }
            // Parsed before the listener check, like the general cases, then guarded on both.
            case 71:{
                ClassroomProtos.SourceHostUserOutNotify bean =  MSGFactory.getSourceHostUserOutNotify(msgData);
                if (onSourceHostUserOutNotify != null & bean != null)
                    onSourceHostUserOutNotify.onSourceHostUserOutNotify(bean.getHostUserId());
                break;
            }

            // Lottery id, command, prize, count and duration are passed as received.
            case 272:{
                if (onLotterFudaiListener != null ){
                    ClassroomProtos.TeacherLotteryFudaiBC bean =  MSGFactory.getTeacherLotteryFudaiBC(msgData);
                    if (onLotterFudaiListener != null & bean != null)
                        onLotterFudaiListener.onTeacherLotteryFudaiBC(bean.getLotteryId(),
                                bean.getCommand(),
                                bean.getPrize(),
                                bean.getCount(),bean.getDuration());
                }
                break;
            }
            // The answer to userLotteryFudaiOpenRq.
            case 274:{
                if (onLotterFudaiListener != null ){
                    ClassroomProtos.UserLotteryFudaiOpenRs bean =  MSGFactory.getUserLotteryFudaiOpenRs(msgData);
                    if (onLotterFudaiListener != null & bean != null)
                        onLotterFudaiListener.onUserLotteryFudaiOpenRs(bean.getLotteryId(),
                                bean.getResult());
                }
                break;
            }
            // The two lists are read as sessions then user ids, but passed as user ids first, then
            // sessions. Keep this order if the listener signature changes.
            case 275:{
                if (onLotterFudaiListener != null ){
                    ClassroomProtos.UserLotteryFudaiSelectNotify bean =  MSGFactory.getUserLotteryFudaiSelectNotify(msgData);
                    if (onLotterFudaiListener != null & bean != null){
                        ProtocolStringList sessions = bean.getSessionList();
                        ProtocolStringList sessionUserIds = bean.getSessionUserIdList();
                        onLotterFudaiListener.onUserLotteryFudaiSelectNotify(
                                bean.getLotteryId(),
                                sessionUserIds,
                                sessions
                        );
                    }
                }
                break;
            }
            // Lottery id and status.
            case 276:{
                if (onLotterFudaiListener != null ){
                    ClassroomProtos.UserLotteryFudaiStatusNotify bean =  MSGFactory.getUserLotteryFudaiStatusNotify(msgData);
                    if (onLotterFudaiListener != null & bean != null)
                        onLotterFudaiListener.onUserLotteryFudaiStatusNotify(bean.getLotteryId(),
                                bean.getStatus());
                }
                break;
            }

            // Lottery id and info.
            case 277:{
                if (onLotterFudaiListener != null ){
                    ClassroomProtos.UserLotteryFudaiInfoNotify bean =  MSGFactory.getUserLotteryFudaiInfoNotify(msgData);
                    if (onLotterFudaiListener != null & bean != null)
                        onLotterFudaiListener.onUserLotteryFudaiInfoNotify(bean.getLotteryId(),
                                bean.getInfo());
                }
                break;
            }

            // Only the lottery id.
            case 280:{
                if (onLotterFudaiListener != null ){
                    ClassroomProtos.UserLotteryFudaiStopBC bean =  MSGFactory.getUserLotteryFudaiStopBC(msgData);
                    if (onLotterFudaiListener != null & bean != null)
                        onLotterFudaiListener.onUserLotteryFudaiStopBC(bean.getLotteryId());
                }
                break;
            }
        }
    }

    /**
     * Builds a new list in input order. Each long user id becomes its decimal string and each
     * index is cast to int, so (1001, 2) becomes ("1001", 2). An empty input gives an empty list.
     */
    public List<TopUserVideoIndex> convertTopUserIndex(List<ClassroomProtos.TopPosMediaUserIndex.UserIndex> list){
        List<TopUserVideoIndex> videoIndices = new ArrayList<>();
        for (ClassroomProtos.TopPosMediaUserIndex.UserIndex index : list){
            videoIndices.add(new TopUserVideoIndex(index.getUserId() +"",(int) index.getIndex()));
        }
        return videoIndices;
    }

    /**
     * Same string conversion for one position; the doubles are copied unchanged, so (7, 0.5, 0.25,
     * 90, 1.5) becomes ("7", 0.5, 0.25, 90.0, 1.5).
     */
    public WbUserVideoPos convertWBUserVideoPos(ClassroomProtos.WbPosMediaUser bf){
        return new WbUserVideoPos(bf.getUserId() +"",bf.getP1(),bf.getP2(),bf.getAngle(),bf.getScale());
    }

    /**
     * Applies the same per-entry conversion as convertWBUserVideoPos to every position, keeping
     * their order. Each call returns a fresh ArrayList, so the listener may change it freely.
     */
    public List<WbUserVideoPos> convertWBUserVideoPosList(ClassroomProtos.WbPosMediaUserInfoAll bf){
        List<ClassroomProtos.WbPosMediaUser> list = bf.getMediaPosList();
        List<WbUserVideoPos> posList = new ArrayList<>();
        for (ClassroomProtos.WbPosMediaUser posMedi : list){
            posList.add(new WbUserVideoPos(posMedi.getUserId() +"",
                    posMedi.getP1(),posMedi.getP2(),posMedi.getAngle(),posMedi.getScale()));
        }
        return posList;
    }


    public void setOnAppMsgListener(OnAppMsgListener onAppMsgListener) {
        this.onAppMsgListener = onAppMsgListener;
    }

    public void setOnSystemMsgNotifyListener(OnSystemMsgNotifyListener onSystemMsgNotifyListener) {
        this.onSystemMsgNotifyListener = onSystemMsgNotifyListener;
    }

    public void setOnMediaUrlRsListener(OnMediaUrlRsListener onMediaUrlRsListener) {
        this.onMediaUrlRsListener = onMediaUrlRsListener;
    }

    public void setOnDataPlayListener(OnDataPlayListener onDataPlayListener) {
        this.onDataPlayListener = onDataPlayListener;
    }

    /**
     * A null value, or a late call, leaves every general room message, error and address request
     * without a receiver. Set it before connect to see the registration reply.
     */
    public void setOnClassProtoMsgListener(OnClassProtoMsgListener onClassProtoMsgListener) {
        this.onClassProtoMsgListener = onClassProtoMsgListener;
    }

    public void setOnProductListener(OnProductListener onProductListener) {
        this.onProductListener = onProductListener;
    }

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public void setOnTopTipMsgListener(OnTopTipMsgListener onTopTipMsgListener) {
        this.onTopTipMsgListener = onTopTipMsgListener;
    }

    public void setOnLotteryListener(OnLotteryListener onLotteryListener) {
        this.onLotteryListener = onLotteryListener;
    }

    public void setOnTopTipRemoveListener(OnTopTipRemoveListener onTopTipRemoveListener) {
        this.onTopTipRemoveListener = onTopTipRemoveListener;
    }

    public void setOnGraffitiListener(OnGraffitiListener onGraffitiListener) {
        this.onGraffitiListener = onGraffitiListener;
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        this.onAdListener = onAdListener;
    }


    public void setOnUserUpMediaListener(OnUserUpMediaListener onUserUpMediaListener){
        this.onUserUpMediaListener = onUserUpMediaListener;
    }

    public void setOnBookInListener(OnBookInListener onBookInListener) {
        this.onBookInListener = onBookInListener;
    }

    public void setOnBigClassUpMediaListener(OnBigClassUpMediaListener onBigClassUpMediaListener) {
        this.onBigClassUpMediaListener = onBigClassUpMediaListener;
    }

    public void setOnMultiQuestionListener(OnMultiQuestionListener onMultiQuestionListener) {
        this.onMultiQuestionListener = onMultiQuestionListener;
    }

    public void setOnPaperExamListener(OnPaperExamListener onPaperExamListener) {
        this.onPaperExamListener = onPaperExamListener;
    }

    public void setOnLiveStatusListener(OnLiveStatusListener onLiveStatusListener) {
        this.onLiveStatusListener = onLiveStatusListener;
    }

    public void setOnSourceHostUserOutNotify(OnSourceHostUserOutNotify onSourceHostUserOutNotify) {
        this.onSourceHostUserOutNotify = onSourceHostUserOutNotify;
    }

    public void setOnBigClassDebugDeviceStopMediaListener(OnBigClassDebugDeviceStopMediaListener onBigClassDebugDeviceStopMediaListener) {
        this.onBigClassDebugDeviceStopMediaListener = onBigClassDebugDeviceStopMediaListener;
    }

    public void setOnLotterFudaiListener(OnLotterFudaiListener onLotterFudaiListener) {
        this.onLotterFudaiListener = onLotterFudaiListener;
    }

    /**
     * The client is released first, then the executor is shut down. Shutdown still lets the sends
     * already queued run, but every later send method throws RejectedExecutionException from
     * execute. reqSlaveCount still calls the client directly.
     */
    public void release() {
        if (protoConnectClient != null)
            protoConnectClient.release();
        executorService.shutdown();
    }

    /**
     * Opens the connection. On success onConnectOpen sends the registration. Unlike close and
     * isConnected, it does not check the client for null.
     */
    public void connect() {protoConnectClient.connect();}

    /**
     * Only the connection is closed. The executor stays alive, so connect() can be called again
     * and the send methods keep queueing; release() is the call that ends both.
     */
    public void close() {
        if (protoConnectClient != null)
            protoConnectClient.close();
    }

    /**
     * Reports false when there is no client, and otherwise whatever the connection client reports.
     */
    public boolean isConnected() {
        if (protoConnectClient != null)
            return protoConnectClient.isConnected();

        return false;
    }


}
