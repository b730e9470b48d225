/*
 * Keeps one board session over a ProtoConnectClient: it encodes outgoing whiteboard, document,
 * slide and graffiti requests as protobuf messages and turns incoming frames into listener
 * callbacks according to their numeric message type. The constructor prebuilds the registration
 * request and the client. connect() opens the link, onConnectOpen sends the registration and arms
 * a ten-second timer, and a type 2 reply cancels that timer; if the timer fires, the connection is
 * closed. Most outgoing requests are built on the caller's thread and handed to a single-thread
 * executor, so they reach the client one at a time in call order. release() cancels the timer,
 * stops the executor and releases the client.
 */
package com.tortavo.classboardproto;

import com.tortavo.classboardproto.inter.OnBoardProtoMsgListener;
import com.tortavo.classboardproto.inter.OnGraffitiMgsListener;
import com.tortavo.classboardproto.inter.OnPPTSwitchModeListener;
import com.tortavo.classnetlib.Log;
import com.tortavo.classnetlib.proto.HeartBeatPack;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classnetlib.proto.ProtoConnectBuilder;
import com.tortavo.classnetlib.proto.ProtoConnectClient;
import com.tortavo.classcommonlib.utils.timer.BaseTimerTask;
import com.tortavo.classcommonlib.utils.timer.ITimerListener;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import board.BoardMsgs;
import connproto.ConnectProtos;

/**
 * Serves as both the client's event listener and the timer's listener, so connection events,
 * incoming frames and the registration timeout all reach this one object. It reads its listener
 * fields and mTimer without any locking.
 */
public class BoardProtoConnect implements ProtoConnectClient.OnProtoConnectClientListener, ITimerListener {
    private final String devType;
    private final boolean slave;
    private final String name;
    private final long userId;
    private final int type;
    private final String params;
    private final ConnectProtos.SourceType srcType;
    /**
     * A single worker runs queued sends one after another, so requests submitted from one thread
     * leave in submission order. Once release() shuts it down, further execute calls are rejected
     * with RejectedExecutionException.
     */
    private final ExecutorService executorService;
    private int port;
    private String ip;
    /**
     * Built once in the constructor and resent unchanged on every onConnectOpen, so a reconnect
     * registers with the same user, type, name, params, source type and slave flag.
     */
    private ConnectProtos.UserRegisterRq userRegisterRq;
    /**
     * Created in the constructor and never replaced, so every send goes through this one client;
     * only release() checks it for null.
     */
    private ProtoConnectClient protoConnectClient;
    /**
     * Main receiver of decoded messages. While it is null, onMessageReceive returns before
     * decoding anything, including the registration reply and the slide-mode and graffiti types.
     */
    private OnBoardProtoMsgListener onBoardProtoMsgListener;
    /**
     * Pending registration timeout, or null when none is armed; only startLoginRSTime sets it and
     * only cleanLoginRSTime clears it.
     */
    private Timer mTimer;
    /**
     * Optional receiver for type 1034 frames; when null, those frames are decoded and then
     * dropped.
     */
    private OnPPTSwitchModeListener onPPTSwitchModeListener;
    /**
     * Optional receiver for types 1050, 1052, 1055 and 1056; when null, those frames are decoded
     * and then dropped.
     */
    private OnGraffitiMgsListener onGraffitiMgsListener;

    /**
     * Stores the session identity, builds the registration request and the client, and registers
     * this object as the client's listener. No connection is made until connect() is called.
     */
    public BoardProtoConnect(String ip,
                             int port,
                             long userId,
                             int type,
                             String name,
                             String devType,
                             String params,
                             ConnectProtos.SourceType srcType, boolean slave) {
        this.port = port;
        this.ip = ip;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.devType = devType;
        this.params = params;
        this.srcType = srcType;
        this.slave = slave;
        executorService = Executors.newSingleThreadExecutor();
        {
            // Prebuilt from the constructor arguments so that onConnectOpen only has to serialize
            // it; params is also reused later by reqSourceOp.
            userRegisterRq = ConnectProtos.UserRegisterRq.newBuilder().setDevType(devType)
                    .setName(name).setParams(params)
                    .setSlave(slave)
                    .setSrcType(srcType)
                    .setType(type)
                    .setUserId(userId).build();
        }
        {
            // The heartbeat frame is built once here and passed to the builder together with the
            // delay value 10000; when heartbeats are actually sent is decided inside the client.
            protoConnectClient = ProtoConnectBuilder.newBuilder()
                    .withIp(ip)
                    .withPort(port)
                    .withHeartBeatPack(createHeartBeatPack())
                    .withHeartHeartBeatDelayTime(10000)
                    .build();
            // Set in the constructor, so the listener is already in place before any call to
            // connect() can open the link.
            protoConnectClient.setOnProtoConnectClientListener(this);

        }

    }

    /**
     * Cancels the pending timeout, if any, and forgets it; Timer.cancel discards the scheduled
     * task and ends the timer's thread. With no timer armed this does nothing, which is why every
     * path that may or may not have armed one can call it unconditionally.
     */
    private void cleanLoginRSTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Builds the heartbeat frame from the MSG_HEARTBEAT enum number, the encoded HeartBeat bytes
     * and their length; ts is fixed at 3000 for every heartbeat.
     */
    private HeartBeatPack createHeartBeatPack() {
        ConnectProtos.HeartBeat build = ConnectProtos.HeartBeat.newBuilder()
                .setTs(3000)
                .build();
        // getSerializedSize returns the length of toByteArray's output, so the byte array and the
        // length passed with it always match; every send in this class pairs them the same way.
        return new HeartBeatPack(ConnectProtos.MsgType.MSG_HEARTBEAT.getNumber(), build.toByteArray(), build.getSerializedSize());
    }

    /**
     * Sends the prebuilt registration under type 1 directly on the calling thread, which here is
     * the client's open callback, instead of through the executor.
     */
    private void registerUserRq() {
        protoConnectClient.sendData(1, userRegisterRq.toByteArray(), userRegisterRq.getSerializedSize());
    }

    /**
     * Sends a SourceOpRq carrying the session params and the given source type under type 4, on
     * the caller's thread.
     */
    private void reqSourceOp(ConnectProtos.SourceType sourceType) {
        ConnectProtos.SourceOpRq build = ConnectProtos.SourceOpRq.newBuilder()
                .setParams(params)
                .setSourceType(sourceType).build();
        protoConnectClient.sendData(4, build.toByteArray(), build.getSerializedSize());
    }

    /**
     * Arms a fresh one-shot timeout. Any earlier timer is cancelled first, so at most one is
     * pending. A new Timer, which has its own background thread, then fires once after 10 * 1000 =
     * 10000 ms and reaches onTimer, unless a registration reply, a close or an error cancels it
     * first.
     */
    private void startLoginRSTime() {
        cleanLoginRSTime();
        mTimer = new Timer();
        BaseTimerTask baseTimerTask = new BaseTimerTask(this);
        mTimer.schedule(baseTimerTask, 10 * 1000);
    }

    /**
     * Builds the mode and page request now and queues its send under type 1033; the caller returns
     * before the frame is written.
     */
    public void PPTSwitchModeRq(final String mode, final String pageId) {
        final BoardMsgs.PptSwitchModeRq build = BoardMsgs.PptSwitchModeRq.newBuilder()
                .setMode(mode)
                .setPageId(pageId)
                .build();
        // Protobuf messages are immutable, so a message built on the caller's thread can be
        // serialized on the worker thread without copying.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1033, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Queues a page-add request under type 1006; any reply comes back through onMessageReceive,
     * not through this method.
     */
    public void addWhitePage(final String pageId) {
        final BoardMsgs.AddWbPageRq addWBPageRq = BoardMsgs.AddWbPageRq.newBuilder().setPageId(pageId)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1006, addWBPageRq.toByteArray(), addWBPageRq.getSerializedSize());
            }
        });
    }

    /**
     * Only asks the client to open the link; the registration is sent later, from onConnectOpen.
     */
    public void connect() {
        protoConnectClient.connect();
    }

    /**
     * Queues a CurTabWindowDocRq with the document id under type 1028, the same type that
     * onMessageReceive decodes as an incoming CurTabWindowDocRq.
     */
    public void curTabWindowDoc(final String docId) {
        final BoardMsgs.CurTabWindowDocRq build = BoardMsgs.CurTabWindowDocRq.newBuilder().setDocId(docId)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1028, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Queues a full-screen request under type 1022. pageIndex goes into the pageId field, and the
     * flag becomes mode 1 when fullScreen is true and mode 2 when it is false; for example,
     * fullScreen=false gives setMode(2L).
     */
    public void docFullScreenRq(String docId, String pageIndex, final double x, final double y, final double width, final double height, double scale, boolean fullScreen) {
        final BoardMsgs.DocFullScreenRq build = BoardMsgs.DocFullScreenRq.newBuilder()
                .setDocId(docId)
                .setPageId(pageIndex)
                .setX(x)
                .setY(y)
                .setWidth(width)
                .setHeight(height)
                .setScale(scale)
                .setMode(fullScreen ? 1L : 2L)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1022, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Queues a DocMoveRq under type 1021, the same type that onMessageReceive decodes into docMove
     * callbacks.
     */
    public void docMove(String userId, final double x, final double y, final double width, final double height) {
        final BoardMsgs.DocMoveRq build = BoardMsgs.DocMoveRq.newBuilder()
                .setUserId(userId)
                .setX(x)
                .setY(y)
                .setWidth(width)
                .setHeight(height)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1021, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Sends two frames in order. The first is a full-screen request with x=0, y=0, width=0,
     * height=1, scale=1 and mode 1; the second is the DocShowRq under type 1017. Both are
     * submitted to the single-thread executor from this call, so the full-screen frame is queued
     * and sent before the show frame.
     */
    public void docShowRq(String docId, String pageId, double x, double y, double width, double height, double r, long duration) {
        docFullScreenRq(docId, pageId, 0, 0, 0, 1, 1, true);
        final BoardMsgs.DocShowRq build = BoardMsgs.DocShowRq.newBuilder()
                .setDocId(docId)
                .setPageId(pageId)
                .setX(x)
                .setY(y)
                .setWidth(width)
                .setHeight(height)
                .setScale(r).setDuration(duration)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1017, build.toByteArray(), build.getSerializedSize());
            }
        });
    }


    /**
     * Client callback for a new address. It delegates to the main listener's onGetNewAddress and
     * returns null when no listener is set.
     */
    @Override
    public IPPort getNewAddress() {
        if (onBoardProtoMsgListener != null)
            return onBoardProtoMsgListener.onGetNewAddress();
        return null;
    }

    /**
     * Queues a graffiti user reply under type 1051. fileId is stored in the shapeId field, and ok
     * becomes result 1 when true and 0 when false.
     */
    public void graffitiUserRs(String userId, String pageId, boolean ok, String name, String fileId) {
        final BoardMsgs.GraffitiUserRs build = BoardMsgs.GraffitiUserRs.newBuilder()
                .setUserId(userId)
                .setPageId(pageId)
                .setName(name)
                .setShapeId(fileId)
                .setResult(ok ? 1L : 0L).build();

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1051, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Queues a graffiti shape reply under type 1053; as in graffitiUserRs, fileId goes into the
     * shapeId field.
     */
    public void graffitiUserShapeRs(String userId, String pageId, String name, String fileId) {
        final BoardMsgs.GraffitiUserShapeRs build = BoardMsgs.GraffitiUserShapeRs.newBuilder().setUserId(userId)
                .setPageId(pageId).setShapeId(fileId)
                .setName(name).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1053, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Queues a MiniWindowShowTop under type 1026, the same type that onMessageReceive decodes for
     * incoming frames of this message.
     */
    public void miniWindowShowTop(String userId) {
        final BoardMsgs.MiniWindowShowTop build = BoardMsgs.MiniWindowShowTop.newBuilder().setUserId(userId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1026, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Cancels the pending registration timeout on close so that it cannot fire later and close the
     * client again.
     */
    @Override
    public void onConnectClose() {
        cleanLoginRSTime();
    }

    /**
     * The timer is armed before the registration is sent. If the order were swapped, a reply
     * handled before startLoginRSTime ran would cancel nothing, and the timer armed afterwards
     * would close a registered connection ten seconds later.
     */
    @Override
    public void onConnectOpen() {
        startLoginRSTime();
        registerUserRq();
    }

    /**
     * Cancels the timeout, then forwards the exception to the main listener if one is set; with no
     * listener the error is not reported anywhere.
     */
    @Override
    public void onError(Exception e) {
        cleanLoginRSTime();
        if (onBoardProtoMsgListener != null)
            onBoardProtoMsgListener.onError(e);
    }

    /**
     * Dispatches one incoming frame by its type. Each case decodes data with the matching
     * MSGFactory parser and passes selected fields to a listener; types without a case are logged
     * and otherwise ignored.
     */
    @Override
    public void onMessageReceive(int opValue, byte[] data) {
        // Because of this early return, nothing is decoded while there is no main listener; even a
        // type 2 registration reply then leaves the timeout armed, and onTimer closes the
        // connection.
        if (onBoardProtoMsgListener == null)
            return;
        Log.log("border sdk msgType:" + opValue);
        switch (opValue) {
            // user register response
            case 2: {
                Log.log("MSG_USER_REG_RS_VALUE");
                // Registration has been answered, so the timeout is cancelled before the reply is
                // decoded and reported, whatever its result value.
                cleanLoginRSTime();
                ConnectProtos.UserRegisterRs bytes = MSGFactory.getUserRegisterRsBytes(data);
                onBoardProtoMsgListener.connectResult(bytes.getResult(), bytes.getServerTime(), bytes.getExtra());
            }
            break;
            // heartbeat
            case 3: {
                Log.log("MSG_HEARTBEAT_VALUE");
                ConnectProtos.HeartBeat bytes = MSGFactory.getHeartBeatBytes(data);
                onBoardProtoMsgListener.heartBeat(bytes.getTs());
            }
            break;
            // source operation response
            case 5: {
                ConnectProtos.SourceOpRs bytes = MSGFactory.getSoureOpRsBytes(data);
                onBoardProtoMsgListener.soureOpRs(bytes.getSourceType());
                Log.log("MSG_SOURCE_OP_RS_VALUE ");
            }
            break;
            // user in notify
            case 8: {
                ConnectProtos.UserInNotify bytes = MSGFactory.getUserInNotifyBytes(data);
                onBoardProtoMsgListener.userInNotify(bytes.getUserId(), bytes.getDevType(), bytes.getUserName());
                Log.log("MSG_USER_IN_NOTIFY_VALUE ");
            }
            break;
            // user out notify
            case 9: {
                ConnectProtos.UserOutNotify bytes = MSGFactory.getUserOutNotifyBytes(data);
                onBoardProtoMsgListener.userOutNotify(bytes.getUserId());
                Log.log("MSG_USER_OUT_NOTIFY_VALUE ");
            }
            break;
            // slave count response
            case 11: {
                ConnectProtos.SlaveCountRs slaveCountRsBytes = MSGFactory.getSlaveCountRsBytes(data);
                onBoardProtoMsgListener.slaveCountRs(slaveCountRsBytes.getCount());
                Log.log("MSG_SLAVE_COUNT_RS_VALUE ");
            }
            break;
            case 1001: {
                BoardMsgs.AddBoard addBoard = MSGFactory.getAddBoard(data);
                onBoardProtoMsgListener.onAddBoard(addBoard.getUserId(), addBoard.getBoardName());
            }
            break;
            case 1002: {
                BoardMsgs.ShowPage showPage = MSGFactory.getShowPage(data);
                onBoardProtoMsgListener.onShowBoardPage(showPage.getUserId(), showPage.getPageId());
            }
            break;
            case 1003: {
                BoardMsgs.DrawBoardShape drawBoardShap = MSGFactory.getDrawBoardShap(data);
                // This is the only case that checks the decoded message for null; it returns
                // without calling the listener.
                if (drawBoardShap == null)
                    return;
                onBoardProtoMsgListener.onDrawShape(drawBoardShap.getUserId(), drawBoardShap.getPageId(), drawBoardShap.getType(), drawBoardShap.getData());
            }
            break;
            case 1010: {
                BoardMsgs.PageClearRs pageClearRs = MSGFactory.getPageClearRs(data);
                onBoardProtoMsgListener.onPageClearRs(pageClearRs.getUserId(), pageClearRs.getPageId(), pageClearRs.getResult());
            }
            break;
            case 1008: {
                BoardMsgs.AddWbPageBc addWBPageBC = MSGFactory.getAddWBPageBC(data);
                onBoardProtoMsgListener.onAddWBPageBC(addWBPageBC.getUserId());
            }
            break;
            case 1011: {
                BoardMsgs.PageClearBc pageClearBC = MSGFactory.getPageClearBC(data);
                onBoardProtoMsgListener.onPageClearBC(pageClearBC.getUserId(), pageClearBC.getPageId());
            }
            break;
            case 1013: {
                BoardMsgs.PageToXRs pageToXRs = MSGFactory.getPageToXRs(data);
                onBoardProtoMsgListener.onPageToXRs(pageToXRs.getUserId(), pageToXRs.getPageId(), pageToXRs.getTarget());
            }
            break;
            case 1014: {
                BoardMsgs.PageToXBc pageToXBC = MSGFactory.getPageToXBC(data);
                onBoardProtoMsgListener.onPageToXBC(pageToXBC.getUserId(), pageToXBC.getPageId(), pageToXBC.getTarget());
            }
            break;
            case 1007: {
                BoardMsgs.AddWbPageRs addWBPageRs = MSGFactory.getAddWBPageRs(data);
                onBoardProtoMsgListener.wbPageAddRs(addWBPageRs.getUserId(), addWBPageRs.getResult());
            }
            break;
            case 1015: {
                BoardMsgs.AddDoc addDoc = MSGFactory.getAddDoc(data);
                onBoardProtoMsgListener.addDoc(addDoc.getUserId(), addDoc.getDocName(), addDoc.getDocType(), addDoc.getDocUrl(), addDoc.getPageCount(), addDoc.getDocWidth(), addDoc.getDocHeight(), addDoc.getDocSize());
            }
            break;
            case 1016: {
                BoardMsgs.DelDoc delDoc = MSGFactory.getDelDoc(data);
                onBoardProtoMsgListener.delDoc(delDoc.getUserId());
            }
            break;
            case 1018: {
                BoardMsgs.DocShowRs docShowRs = MSGFactory.getDocShowRs(data);
                onBoardProtoMsgListener.docShowRs(docShowRs.getUserId(), docShowRs.getDocId());
            }
            break;
            case 1019: {
                BoardMsgs.DocShowBc docShowBC = MSGFactory.getDocShowBC(data);
                // duration is narrowed from long to int by a cast, so values outside the int range
                // wrap instead of raising an error; the mode in case 1024 is narrowed the same
                // way.
                onBoardProtoMsgListener.docShowBC(docShowBC.getUserId(),
                        docShowBC.getPageId(), docShowBC.getScale(),
                        docShowBC.getX(),
                        docShowBC.getY(),
                        docShowBC.getWidth(),
                        docShowBC.getHeight(),
                        (int) docShowBC.getDuration());

            }
            break;
            case 1020: {
                BoardMsgs.DocsShowList docsShowList = MSGFactory.getDocsShowList(data);
                onBoardProtoMsgListener.docsShowList(docsShowList.getDocList());
            }
            break;
            case 1021: {
                BoardMsgs.DocMoveRq docMove = MSGFactory.getDocMove(data);
                onBoardProtoMsgListener.docMove(docMove.getUserId(),
                        docMove.getX(), docMove.getY(), docMove.getWidth(),
                        docMove.getHeight());
            }
            break;
            case 1023: {
                BoardMsgs.DocFullScreenRs docFullScreenRs = MSGFactory.getDocFullScreenRs(data);
                onBoardProtoMsgListener.docFullScreenRs(docFullScreenRs.getUserId(), docFullScreenRs.getState());
            }
            break;
            case 1024: {
                BoardMsgs.DocFullScreenBc docFullScreenBC = MSGFactory.getDocFullScreenBC(data);
                onBoardProtoMsgListener.docFullScreenBC(docFullScreenBC.getUserId(), docFullScreenBC.getPageId(), docFullScreenBC.getScale(), docFullScreenBC.getX(), docFullScreenBC.getY(), docFullScreenBC.getWidth(), docFullScreenBC.getHeight(), (int) docFullScreenBC.getMode());
            }
            break;
            case 1025: {
                BoardMsgs.StaticDocScrollPage staticDocScrollPage = MSGFactory.getStaticDocScrollPage(data);
                onBoardProtoMsgListener.staticDocScrollPage(staticDocScrollPage.getUserId(), staticDocScrollPage.getScroll());
            }
            break;
            case 1026: {
                BoardMsgs.MiniWindowShowTop miniWindowShowTop = MSGFactory.getMiniWindowShowTop(data);
                onBoardProtoMsgListener.miniWindowShowTop(miniWindowShowTop.getUserId());
            }
            break;
            case 1027: {
                BoardMsgs.PptClickNotify pptClickNotify = MSGFactory.getPPTClickNotify(data);
                onBoardProtoMsgListener.pptClickNotify(pptClickNotify.getUserId(), pptClickNotify.getPageId(), pptClickNotify.getX(), pptClickNotify.getY());
            }
            break;
            case 1028: {
                BoardMsgs.CurTabWindowDocRq curTabWindowDoc = MSGFactory.getCurTabWindowDoc(data);
                onBoardProtoMsgListener.curTabWindowDoc(curTabWindowDoc.getUserId());
            }
            break;
            case 1029: {
                BoardMsgs.WbBackgroundSet wbBackgroundSet = MSGFactory.getWbBackgroundSet(data);
                onBoardProtoMsgListener.wbBackgroudSet(wbBackgroundSet.getUserId(), wbBackgroundSet.getBackground());
            }
            break;
            case 1030: {
                BoardMsgs.PptPlayStep pptPlayStep = MSGFactory.getPPTPlayStep(data);
                onBoardProtoMsgListener.webPlayStep(pptPlayStep.getUserId(),
                        pptPlayStep.getPageId(),
                        pptPlayStep.getStep(),
                        pptPlayStep.getSkip());
            }
            break;
            case 1034: {
                BoardMsgs.PptSwitchModeRs pptSwitchModeRs = MSGFactory.getPPTSwitchModeRs(data);
                // The frame is decoded even when onPPTSwitchModeListener is null; the result is
                // then discarded.
                if (onPPTSwitchModeListener != null)
                    onPPTSwitchModeListener.onPPTSwitchModeRs(pptSwitchModeRs.getUserId(),
                            pptSwitchModeRs.getPageId(),
                            pptSwitchModeRs.getMode());
            }
            break;
            // Graffiti frames reach only onGraffitiMgsListener, but they still pass through the
            // main-listener check at the top of this method.
            case 1050: {
                BoardMsgs.GraffitiUserRq graffitiUserRq = MSGFactory.getGraffitiUserRq(data);
                if (onGraffitiMgsListener != null)
                    onGraffitiMgsListener.GraffitiUserRq(graffitiUserRq.getUserId(),
                            graffitiUserRq.getPageId());
            }
            break;
            case 1052: {
                BoardMsgs.GraffitiUserShapeRq graffitiUserShapeRq = MSGFactory.getGraffitiUserShapeRq(data);
                if (onGraffitiMgsListener != null)
                    onGraffitiMgsListener.GraffitiUserShapeRq(graffitiUserShapeRq.getUserId(),
                            graffitiUserShapeRq.getPageId(), graffitiUserShapeRq.getData());
            }
            break;
            case 1055: {
                BoardMsgs.GraffitiUserShapeSyncAllBc graffitiUserShapeSyncAllBC = MSGFactory.getGraffitiUserShapeSyncAllBC(data);
                if (onGraffitiMgsListener != null)
                    onGraffitiMgsListener.GraffitiUserShapeSyncAllBC(graffitiUserShapeSyncAllBC.getUserId(),
                            graffitiUserShapeSyncAllBC.getPageId(), graffitiUserShapeSyncAllBC.getShapeId(), graffitiUserShapeSyncAllBC.getShapeCount(), graffitiUserShapeSyncAllBC.getData());
            }
            break;
            case 1056: {
                BoardMsgs.GraffitiClearUserShape graffitiClearUserShape = MSGFactory.getGraffitiClearUserShape(data);
                if (onGraffitiMgsListener != null)
                    onGraffitiMgsListener.GraffitiClearUserShape(graffitiClearUserShape.getUserId(),
                            graffitiClearUserShape.getPageId(), graffitiClearUserShape.getData());
            }
            break;
            case 1005:{
                BoardMsgs.PageShapesRs pageShapesRs = MSGFactory.getPageShapesRs(data);
                onBoardProtoMsgListener.onPageShapesRs(pageShapesRs.getUserId(),
                        pageShapesRs.getPageId(),pageShapesRs.getShapes());
            }break;
        }

    }

    /**
     * Runs when the registration timeout fires. It clears the timer reference and closes the
     * client, so a connection that received no type 2 reply within 10 seconds is dropped.
     */
    @Override
    public void onTimer() {
        cleanLoginRSTime();
        // The client stays in place after close, so a later connect() call can reuse it and
        // trigger a fresh registration.
        protoConnectClient.close();
    }

    /**
     * Queues a page-clear request for the given user and page under type 1009.
     */
    public void pageClearRq(String userId, String pageId) {
        final BoardMsgs.PageClearRq pageClearRq = BoardMsgs.PageClearRq.newBuilder().setUserId(userId).setPageId(pageId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1009,
                        pageClearRq.toByteArray(), pageClearRq.getSerializedSize());
            }
        });
    }

    /**
     * Queues a request for a page's shapes under type 1004. Incoming PageShapesRs frames, type
     * 1005, are passed to onPageShapesRs.
     */
    public void pageShapesRq(String userId, String pageId) {
        final BoardMsgs.PageShapesRq pageShapesRq = BoardMsgs.PageShapesRq.newBuilder().setUserId(userId).setPageId(pageId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1004, pageShapesRq.toByteArray(), pageShapesRq.getSerializedSize());
            }
        });
    }

    /**
     * Queues a PageToXRq under type 1012; showPage builds the same message with the same fields
     * and sends it under the same type.
     */
    public void pageToXRq(String userId, String pageId) {
        final BoardMsgs.PageToXRq pageToXRq = BoardMsgs.PageToXRq.newBuilder().setUserId(userId).setPageId(pageId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1012,
                        pageToXRq.toByteArray(), pageToXRq.getSerializedSize());
            }
        });
    }

    /**
     * Queues a click position under type 1027, the same type that incoming clicks are decoded
     * from.
     */
    public void pptClickNotify(String userId, String pageId, double x, double y) {
        final BoardMsgs.PptClickNotify pptClickNotify = BoardMsgs.PptClickNotify.newBuilder()
                .setUserId(userId)
                .setPageId(pageId)
                .setX(x)
                .setY(y)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1027, pptClickNotify.toByteArray(), pptClickNotify.getSerializedSize());
            }
        });
    }

    /**
     * Queues a play step under type 1030 with skip set to false; incoming 1030 frames bring their
     * own skip flag to webPlayStep.
     */
    public void pptPlayStep(String userId, String pageId, String step) {
        final BoardMsgs.PptPlayStep build = BoardMsgs.PptPlayStep.newBuilder()
                .setUserId(userId)
                .setPageId(pageId)
                .setStep(step)
                .setSkip(false).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1030, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Tears down in order: cancel the timeout, stop the executor from accepting new sends, then
     * release the client. shutdown() does not discard sends already queued; they still run on the
     * worker.
     */
    public void release() {
        cleanLoginRSTime();
        executorService.shutdown();
        if (protoConnectClient != null) {
            protoConnectClient.release();
        }
    }

    /**
     * Sends an empty SlaveCountRq under type 10 directly on the caller's thread. Incoming type 11
     * frames pass their count to slaveCountRs.
     */
    public void reqSlaveCount() {
        ConnectProtos.SlaveCountRq build = ConnectProtos.SlaveCountRq.newBuilder().build();
        protoConnectClient.sendData(10, build.toByteArray(), build.getSerializedSize());
    }

    /**
     * reqSoureAll, reqSoureChat and reqSoureDoc differ only in the SourceType they pass to
     * reqSourceOp.
     */
    public void reqSoureAll() {
        reqSourceOp(ConnectProtos.SourceType.SOURCE_ALL);
    }

    public void reqSoureChat() {
        reqSourceOp(ConnectProtos.SourceType.SOURCE_CHAT);

    }

    public void reqSoureDoc() {
        reqSourceOp(ConnectProtos.SourceType.SOURCE_DOC);
    }

    public void reqSoureMedia() {

    }

    /**
     * Queues a shape under type 1003, the same type that onMessageReceive decodes into
     * onDrawShape.
     */
    public void sendShapeData(final String userId, final String pageId, final int type, final String data) {
        final BoardMsgs.DrawBoardShape drawBoardShape = BoardMsgs.DrawBoardShape.newBuilder()
                .setUserId(userId)
                .setPageId(pageId)
                .setType(type)
                .setData(data).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1003, drawBoardShape.toByteArray(), drawBoardShape.getSerializedSize());
            }
        });
    }

    /**
     * Listeners are read when each frame is dispatched, so replacing one affects only frames
     * handled afterwards, and setting null switches off that listener's callbacks.
     */
    public void setOnBoardProtoMsgListener(OnBoardProtoMsgListener onBoardProtoMsgListener) {
        this.onBoardProtoMsgListener = onBoardProtoMsgListener;
    }

    public void setOnPPTSwitchModeListener(OnPPTSwitchModeListener onPPTSwitchModeListener) {
        this.onPPTSwitchModeListener = onPPTSwitchModeListener;
    }

    public void setOnGraffitiMgsListener(OnGraffitiMgsListener onGraffitiMgsListener) {
        this.onGraffitiMgsListener = onGraffitiMgsListener;
    }

    /**
     * Same effect as pageToXRq: the same PageToXRq fields are sent under type 1012.
     */
    public void showPage(String userId, String pageId) {
        final BoardMsgs.PageToXRq build = BoardMsgs.PageToXRq.newBuilder()
                .setUserId(userId)
                .setPageId(pageId).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1012,
                        build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * The scale argument is stored in the message's scroll field, and the message is queued under
     * type 1025.
     */
    public void staticDocScrollPage(String docId, double scale) {
        final BoardMsgs.StaticDocScrollPage build = BoardMsgs.StaticDocScrollPage.newBuilder()
                .setDocId(docId)
                .setScroll(scale)
                .build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1025, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    public void userLogOut(int userId) {
        ConnectProtos.UserLogOutRq.newBuilder()
                .setUserId(userId).build();

    }

    /**
     * Queues a background setting under type 1029, the same type that incoming background frames
     * are decoded from.
     */
    public void wbBackgroundSet(final String userId, final String wbBackground) {
        final BoardMsgs.WbBackgroundSet build = BoardMsgs.WbBackgroundSet.newBuilder()
                .setUserId(userId)
                .setBackground(wbBackground).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                protoConnectClient.sendData(1029, build.toByteArray(), build.getSerializedSize());
            }
        });
    }

    /**
     * Name reported through the ITimerListener interface; every instance returns the constant
     * "wb".
     */
    @Override
    public String getName() {
        return "wb";
    }
}
