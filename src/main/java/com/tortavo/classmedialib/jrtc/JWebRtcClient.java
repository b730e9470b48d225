/*
 * Connects an Android client to a WebSocket signalling server and runs one WebRTC peer connection
 * for the local published stream and one per watched remote user. connect builds the
 * PeerConnectionFactory, the local media stream, camera capture and an audio track, then opens the
 * socket; onOpen sends a join pack, and each incoming message is unwrapped and dispatched through
 * commandMap by its command name. Publishing goes openLocalMedia, publishstreamrq, then
 * publishstreamrs, which adds a peer under the local userId and creates an offer; watching goes
 * watchUserCamera, substreamrq, then substreamrs, which creates the offer for that peer. Each
 * offer is sent by usersdprq from Peer.onCreateSuccess, and the server's answer and candidates
 * return as serversdp and icecandidate. The peers map, the endPoints slot array and
 * remoteVideoCanvasList are shared by public calls and peer callbacks, and onDestroy releases them
 * all.
 */
package com.tortavo.classmedialib.jrtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.tortavo.classmedialib.Constant;
import com.tortavo.classmedialib.MLog;
import com.tortavo.classmedialib.jrtc.video.JVideoCanvas;
import com.tortavo.classmedialib.jrtc.websocket.JWebSocket;
import com.tortavo.classmedialib.jrtc.websocket.JWebSocketBuilder;
import com.tortavo.classmedialib.utils.FileUtils;
import com.tortavo.classmedialib.utils.SDPModifyUtils;

import lib.util.debug.settings.SettingsApi;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.qxcrtc.AudioSource;
import org.qxcrtc.AudioTrack;
import org.qxcrtc.Camera1Enumerator;
import org.qxcrtc.Camera2Enumerator;
import org.qxcrtc.CameraEnumerator;
import org.qxcrtc.CameraVideoCapturer;
import org.qxcrtc.DataChannel;
import org.qxcrtc.DefaultVideoDecoderFactory;
import org.qxcrtc.DefaultVideoEncoderFactory;
import org.qxcrtc.EglBase;
import org.qxcrtc.IceCandidate;
import org.qxcrtc.Logging;
import org.qxcrtc.MediaConstraints;
import org.qxcrtc.MediaStream;
import org.qxcrtc.PeerConnection;
import org.qxcrtc.PeerConnectionFactory;
import org.qxcrtc.RendererCommon;
import org.qxcrtc.RtpReceiver;
import org.qxcrtc.SdpObserver;
import org.qxcrtc.SessionDescription;
import org.qxcrtc.SurfaceTextureHelper;
import org.qxcrtc.VideoCapturer;
import org.qxcrtc.VideoSource;
import org.qxcrtc.VideoTrack;
import org.qxcrtc.listener.OnTextureMatrixFilterListener;

/**
 * Registered as the listener of the JWebSocket built in connect, so message, onOpen, onClose and
 * onError are driven by that socket.
 */
public class JWebRtcClient implements JWebSocket.OnJWebSocketListener{
    private final static String TAG = JWebRtcClient.class.getCanonicalName();
    private final static int MAX_PEER = 100;
    /**
     * Slot table for peers: endPoints[i] is true while a peer holds slot i. addPeer sets it,
     * removePeer clears it, and findEndPoint returns the lowest free index or MAX_PEER when all
     * are taken.
     */
    private boolean[] endPoints = new boolean[MAX_PEER];
    private PeerConnectionFactory factory;
    /**
     * Keyed by user id string; the publishing peer is stored under the local userId, and each
     * watched peer under the remote user's id.
     */
    private HashMap<String, Peer> peers = new HashMap<String, Peer>();
    private LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<PeerConnection.IceServer>();
    /**
     * Filled in connect and reused for every createPeerConnection and createOffer call.
     */
    private MediaConstraints pcConstraints = new MediaConstraints();
    private MediaStream localMS;
    private VideoSource videoSource;
    private VideoCapturer videoCapturer;
    private VideoTrack videoTrack = null;
    private AudioTrack audioTrack = null;
    private RtcListener mListener;
    private PeerConnectionParameters pcParams;
    private Map<String, Command> commandMap;
    private AudioSource audioSource;
    private Context context;
    private String channelId;
    private String serverId = "0";
    private String userId = "123";
    /**
     * Set only by a LoginRs reply with code "200" and cleared on socket close or error;
     * watchUserCamera does nothing while it is false.
     */
    private boolean loginSuccess = false;
    private boolean isCloseConnectForNoMedia = false;
    private int cameraDegress = 0;
    // 图像翻转配置
    private boolean isHorMirror = false;
    /**
     * Starts true, so _filterMatrix flips frames vertically unless setMirror(false) is called.
     */
    private boolean isVerMirror = true;
    /**
     * True only after setCameraDegress(90); it makes _filterMatrix halve the x axis.
     */
    private boolean isVerScreen = false;
    // 本地视图
    private JVideoCanvas localVideoCanvas;
    // 远端视图
    private List<JVideoCanvas> remoteVideoCanvasList = new ArrayList<JVideoCanvas>();
    /**
     * Chooses which camera getVideoCapturer picks, so it must be set through setupLocalVideo
     * before connect to take effect.
     */
    private boolean isFrontCamera = true;
    /**
     * Overwritten as a side effect of getVideoCapturer and read by updateFrameRotation to choose
     * the rotation offset.
     */
    private boolean isCamera2Supported = true;
    private EglBase.Context eglContext = null;
    // 本地视频打开标志
    private boolean localVideo = false;
    // 本地音频打开标志
    private boolean localaudio = false;
    private JWebSocket mJWebSocket;

    /**
     * Created in setCamera only when video is enabled; its texture matrix is passed through
     * _filterMatrix.
     */
    SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Shared EGL base for the codec factories, the capture helper and every renderer; created
     * lazily in connect or setupRemoteVideo and released last in onDestroy.
     */
    EglBase mRootEglBase ;

    /**
     * Status strings passed to onStatusChanged here are "CONNECTING" from the Peer constructor and
     * "DISCONNECTED" on ICE failure.
     */
    public interface RtcListener{
        //when state changed
        void onStatusChanged(String newStatus);

        //when peer stream ready
        void onAddRemoteStream(MediaStream stream,int endPoint);

        /**
         * Receives the slot index of the peer being removed by removePeer or removePeerForLocal.
         */
        void onRemoveRemoteStream(int endPoint);

        //when local stream ready
        void onLocalStream(MediaStream stream);

        //when connect success
        void onConnectSuccess();
        //when connect error
        void onConnectError(int code, String desc);

        void onCallReady(String callId);

        void onMediaSuccess(String id);

        void onMediaFailure(String id);

        void onUserOut(String id);

        void onUserIn(String id);
    }

    /**
     * Each key must match the command field of an incoming message exactly, including
     * "logoutrslist"; a command with no entry gives a null handler, and message logs the resulting
     * exception and drops the packet.
     */
    public JWebRtcClient(){
        MLog.d("");
        commandMap = new HashMap<String, Command>();

        commandMap.put("LoginRs", new LoginRsCommand());
        commandMap.put("publishstreamrs", new publishstreamrsCommand());
        commandMap.put("serversdp", new serversdpCommand());
        commandMap.put("icecandidate", new icecandidateCommand());
        commandMap.put("substreamrs", new substreamrsCommand());
        commandMap.put("pubuserlist", new pubuserlistCommand());
        commandMap.put("logoutrslist", new logoutrsCommand());
        commandMap.put("notifyuserout", new notifyuseroutCommand());

    }

    /**
     * Works on texture coordinates. The three pre-operations map a coordinate c to 0.5 + s*(c -
     * 0.5), so with isVerMirror the v value 0.2 becomes -0.3, then 0.3, then 0.8, a flip about the
     * centre. postScale(0.5, 1) is applied after the whole matrix, so x = 1.0 ends as 0.5.
     */
    private void _filterMatrix(Matrix matrix) {
        if(isVerMirror || isHorMirror){
            // 矩阵翻转，达到镜像效果
            matrix.preTranslate(0.5F, 0.5F);
            matrix.preScale(isHorMirror ? -1.0F : 1.0F, isVerMirror ? -1.0F : 1.0F);
            matrix.preTranslate(-0.5F, -0.5F);
        }
        if(isVerScreen){
            // 缩放操作,在x轴位置，对当前视图按照比例缩小，达到横屏效果（原视图被缩略）
            matrix.postScale(0.5f,1f);
        }
    }

    /**
     * Restores the audio track to the localaudio flag; onPause disables the track without changing
     * the flag, so a pause and resume keep the user's choice.
     */
    public void onResume() {
        if (audioTrack != null)
            audioTrack.setEnabled(localaudio);
    }

    public void isCloseConnectForNoMedia(boolean isClose){
        isCloseConnectForNoMedia = isClose;
    }

    /**
     * Only the vertical flag is set here; the horizontal flag comes from setCameraDegress.
     */
    public void setMirror(boolean isVerMirror){
        this.isVerMirror = isVerMirror;
    }

    public void onPause() {
        if (audioTrack != null)
            audioTrack.setEnabled(false);
    }

    /**
     * One PeerConnection per user id, acting both as the SDP observer for its own offer and
     * description calls and as the connection observer.
     */
    private class Peer implements SdpObserver,  PeerConnection.Observer {
        private PeerConnection pc;
        private String id;
        private int endPoint;

        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            // The offer is rewritten by preferCodec1 with "H264" and "96" before use, and the same
            // rewritten text is both sent to the server as a "send" usersdprq and set as the local
            // description.
            SessionDescription _local = new SessionDescription(sdp.type,
                    SDPModifyUtils.preferCodec1(sdp.description, "H264", false,"96"));
            usersdprq(_local.description,"send",id);
            pc.setLocalDescription(Peer.this, _local);
        }

        @Override
        public void onSetSuccess() {}

        @Override
        public void onCreateFailure(String error) {
            MLog.d("newTest peer call onCreateFailure "+error);
        }

        @Override
        public void onSetFailure(String error) {
            MLog.d("newTest peer call onSetFailure "+error);
        }

        // 接收到远端往本地传输数据的流时，触发
        @Override
        public void onAddStream(MediaStream mediaStream) {
            // A stream is attached only when setupRemoteVideo already registered a canvas for this
            // peer id; otherwise the stream is ignored. The first video track is used, so the
            // stream must carry at least one.
            JVideoCanvas remoteVideoCanvas = getSurfaceView(id);
            if(remoteVideoCanvas == null)
                return;
            VideoTrack vt = mediaStream.videoTracks.get(0);

            vt.addSink(remoteVideoCanvas.getSurfaceView());
            // Kept on the canvas so setupRemoteVideo can move the track to a new canvas for the
            // same uid, and onRemoveStream can detach it.
            remoteVideoCanvas.videoTrack = vt;
            MLog.d("newTest -- onAddStream "+(endPoint+1)  + " perrid="+id);
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            // removePeer frees the slot and closes the connection first; the canvas stays in
            // remoteVideoCanvasList, since removePeer does not delete it, and only its track sink
            // is detached and the track disposed.
            removePeer(id);
            JVideoCanvas remoteVideoCanvas = getSurfaceView(id);
            if(remoteVideoCanvas != null && remoteVideoCanvas.videoTrack != null) {
                remoteVideoCanvas.videoTrack.removeSink(remoteVideoCanvas.getSurfaceView());
                remoteVideoCanvas.videoTrack.dispose();
            }
            MLog.d("newTest -- onRemoveStream  perrid="+id);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {}

        @Override
        public void onRenegotiationNeeded() {}

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            SettingsApi.log("onIceCandidatesRemoved");
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState iceConnectionState) {
            Log.d(TAG,"onIceConnectionChange:"+iceConnectionState);
            // DISCONNECTED and FAILED tear the peer down, and success is reported on CONNECTED or
            // COMPLETED. Other states are just logged.
            if(iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED
                    || iceConnectionState == PeerConnection.IceConnectionState.FAILED){
                Log.d(TAG,"onIceConnectionChange: disconnect");
                // Closes the connection, frees its slot and reports onRemoveRemoteStream and
                // onUserOut before the status and failure callbacks.
                removePeer(id);
                mListener.onStatusChanged("DISCONNECTED");
                mListener.onMediaFailure(id);

            }else if(iceConnectionState == PeerConnection.IceConnectionState.CONNECTED
                    || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED){
                Log.d(TAG,"onIceConnectionChange: successted");
                mListener.onMediaSuccess(id);
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            SettingsApi.log("onIceConnectionReceivingChange...");
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {}

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {}

        public Peer(String id, int endPoint) {
            Log.d(TAG,"new Peer: " + id + " " + endPoint);
            // Reads the outer factory, iceServers and pcConstraints, so connect must have run
            // before any Peer is built; localMS is added here for every peer.
            this.pc = factory.createPeerConnection(iceServers, pcConstraints, this);
            this.id = id;
            this.endPoint = endPoint;

            pc.addStream(localMS);

            mListener.onStatusChanged("CONNECTING");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            SettingsApi.log("onAddTrack...");
        }
    }

    // Returns a capturer for the first camera facing as isFrontCamera asks, or null if there is none.
    @SuppressLint("NewApi")
    private VideoCapturer getVideoCapturer() {
        // The assignment inside the condition records Camera2 support for later use by
        // updateFrameRotation, and picks the matching enumerator.
        CameraEnumerator cameraEnumerator;
        if(isCamera2Supported = Camera2Enumerator.isSupported(context)){
            cameraEnumerator = new Camera2Enumerator(context);
        }else {
            cameraEnumerator = new Camera1Enumerator();
        }
        final String[] deviceNames = cameraEnumerator.getDeviceNames();

        // Look for a camera facing the requested way
        for (String deviceName : deviceNames) {
            if (cameraEnumerator.isFrontFacing(deviceName) == isFrontCamera) {
                // Only the first device whose facing matches isFrontCamera is used; null is
                // returned when none matches.
                VideoCapturer videoCapturer = cameraEnumerator.createCapturer(deviceName, new MediaCaptureEventHandler());


                Log.d(TAG,"create camera video capture deviceName = "+deviceName);
                return videoCapturer;
            }
        }

        return null;
    }

    /**
     * Receives camera lifecycle events from capturers made in getVideoCapturer and only logs them.
     */
    private class MediaCaptureEventHandler implements CameraVideoCapturer.CameraEventsHandler{

        @Override
        public void onCameraError(String s) {
            Log.d(TAG,"onCameraError "+ s);
        }

        @Override
        public void onCameraDisconnected() {
            Log.d(TAG,"onCameraDisconnected ");
        }

        @Override
        public void onCameraFreezed(String s) {
            Log.d(TAG,"onCameraFreezed "+s);
        }

        @Override
        public void onCameraOpening(String s) {
            Log.d(TAG,"onCameraOpening "+s);
        }

        @Override
        public void onFirstFrameAvailable() {
            Log.d(TAG,"onFirstFrameAvailable ");
        }

        @Override
        public void onCameraClosed() {
            Log.d(TAG,"onCameraClosed ");
        }
    }


    /**
     * Return the name of a back-facing camera, or null if no back-facing camera.
     */
    public String getNameOfBackFacingDevice() {
        // Uses the legacy Camera API; any camera that is not front facing counts as back facing,
        // and an index whose info fails to load is logged and skipped.
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            try {
                android.hardware.Camera.getCameraInfo(i, info);
                if (info.facing != android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return getDeviceName(i);
                }
            } catch (Exception e) {
                Log.e("VideoCapturerAndroid", "getCameraInfo failed on index " + i, e);
            }
        }

        return null;
    }


    /**
     * Return the name of a front-facing camera, or null if no front-facing camera.
     */
    public String getNameOfFrontFacingDevice() {
        // Same scan as getNameOfBackFacingDevice, returning the first front-facing camera instead.
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            try {
                android.hardware.Camera.getCameraInfo(i, info);
                if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return getDeviceName(i);
                }
            } catch (Exception e) {
                Log.e("VideoCapturerAndroid", "getCameraInfo failed on index " + i, e);
            }
        }

        return null;
    }


    /**
     * Return a description of the camera at the given index, or null if its info can't be read.
     */
    public static String getDeviceName(int index) {
        // Example: index 1 with a front camera mounted at 270 gives "Camera 1, Facing front,
        // Orientation 270".
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        try {
            android.hardware.Camera.getCameraInfo(index, info);
        } catch (Exception e) {
            Log.e("VideoCapturerAndroid", "getCameraInfo failed on index " + index, e);
            return null;
        }

        String orientation =
                (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) ? "front" : "back";
        return "Camera " + index + ", Facing " + orientation + ", Orientation " + info.orientation;
    }

    /**
     * Encoder and decoder factories share the root EGL context so hardware codecs can work on the
     * same textures as the renderers. The global initialize call must run before the builder
     * creates the factory.
     */
    PeerConnectionFactory createPeerConnectionFactory(Context context, EglBase rootEglBase) {
        final DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(
                rootEglBase.getEglBaseContext(),  true /* enableIntelVp8Encoder */, true);
        final DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext());

        PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory.InitializationOptions
                .builder(context).setEnableInternalTracer(true).createInitializationOptions();
        PeerConnectionFactory.initialize(options);
        // Create PeerConnectionFactory
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder().setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory);

        PeerConnectionFactory.Options factOpt = new PeerConnectionFactory.Options();

        // Turns off the factory's network monitor.
        factOpt.disableNetworkMonitor = true;
        builder.setOptions(factOpt);
        PeerConnectionFactory factory = builder.createPeerConnectionFactory();
        return factory;
    }

    /**
     * Builds the Peer, which creates its PeerConnection and adds localMS, stores it under id
     * replacing any previous entry for that id, and marks the slot. endPoint must be below
     * MAX_PEER to index the array.
     */
    private Peer addPeer(String id, int endPoint) {
        Peer peer = new Peer(id, endPoint);
        peers.put(id, peer);

        endPoints[endPoint] = true;
        return peer;
    }

    /**
     *查找Rtc空位
     * */
    private int findEndPoint() {
        // Example: with slots 0 and 1 taken and 2 free, returns 2; with all 100 taken, returns
        // 100.
        for (int i = 0; i < MAX_PEER; i++) if (!endPoints[i]) return i;
        return MAX_PEER;
    }


    /**
     *  创建信令交互包
     * */
    private JSONObject createPack(String command,JSONObject msg){
        // The message field is the inner object serialized as a string, not a nested object;
        // message() unwraps incoming packets in the same two steps. A null msg leaves the field
        // out.
        JSONObject pack = new JSONObject();
        try {
            pack.put("command",command);
            if (msg!=null)
                pack.put("message",msg.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pack;
    }


    /**
     * @Description: logoutrq
     */
    private void logoutrq() {
        // Sends a logoutrq pack with no message field; exceptions, such as a socket that was never
        // built, are logged and swallowed.
        try {
            JSONObject pack = createPack("logoutrq", null);
            mJWebSocket.sendData(pack.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears down in order: tracks, peer connections, video source, socket, capturer, capture
     * helper, audio source, factory, renderers, and the EGL base last because the renderers and
     * helper use its context.
     */
    public void onDestroy(){

        // Tracks that are off are removed from the stream before the flags are reset below.
        if(!localaudio && localMS != null)
            localMS.removeTrack(audioTrack);
        if(!localVideo && localMS != null)
            localMS.removeTrack(videoTrack);
        if(audioTrack != null)
            audioTrack.setEnabled(false);
        for(Peer peer : peers.values()) {
            peer.pc.close();
        }
        if(videoSource != null){
            if(videoSource !=null)
                videoSource.dispose();
            videoSource = null;
        }
        peers.clear();
        if(mJWebSocket != null)
            mJWebSocket.close();
        localaudio = false;
        localVideo = false;
        if(videoCapturer != null )
            videoCapturer.dispose();
        videoCapturer = null;
        if(surfaceTextureHelper != null)
            surfaceTextureHelper.dispose();
        surfaceTextureHelper = null;
        if(audioSource != null)
            audioSource.dispose();
        audioSource = null;
        if(factory != null)
            factory.dispose();
        factory = null;
        if(localVideoCanvas != null && localVideoCanvas.getSurfaceView() != null)
            localVideoCanvas.getSurfaceView().release();
        localVideoCanvas = null;
        for (JVideoCanvas remoteVideo :
                remoteVideoCanvasList) {
            if(remoteVideo != null && remoteVideo.getSurfaceView() != null)
                remoteVideo.getSurfaceView().release();
        }
        if(remoteVideoCanvasList != null)
            remoteVideoCanvasList.clear();
        if(mRootEglBase != null)
            mRootEglBase.release();
        mRootEglBase = null;

    }

    /**
     * The listener and params must be set before start, because setCamera reads pcParams and calls
     * mListener.onLocalStream; the socket is opened last so the join pack goes out after local
     * media exists.
     */
    public void connect(Context context, RtcListener listener, String webSocketHost,String userId,String channelId,PeerConnectionParameters params , EGLContext eglContext) {
        // 给成员变量赋值
        mListener = listener;
        pcParams = params;
        this.channelId = channelId;
        this.userId = userId;
        this.context = context;
        // Sets a global cache path under the app's disk cache directory.
        Constant.fileCachePath = FileUtils.getDiskCachePath(context) + "/camera";

        if(mRootEglBase == null)
            mRootEglBase = EglBase.create();

        factory = createPeerConnectionFactory(context,mRootEglBase);
        localMS = factory.createLocalMediaStream("ARDAMS");

        // Two STUN servers; each connect call appends them again to the same list, as the
        // constraints below are appended too.
        iceServers.add(new PeerConnection.IceServer("stun:23.21.150.121"));
        iceServers.add(new PeerConnection.IceServer("stun:stun.l.google.com:19302"));

        pcConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        pcConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        pcConstraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));


        start("android_test");

        try {
            // A 3000 timeout and the channel id are passed to the builder; the heartbeat flag is
            // set before connect. A bad URL is only logged, leaving mJWebSocket null.
            mJWebSocket = JWebSocketBuilder.newBuilder()
                    .withUrl(webSocketHost)//web服務器
                    .withTimeOut(3000)
                    .withChannelId(channelId)
                    .withListener(this)
                    .build();
            mJWebSocket.isHeart=true;
            mJWebSocket.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    //开始进入会议系统时默认打开本地摄像头
    public void start(String name){
        // Logs the current thread name, then builds capture and audio through setCamera.
        SettingsApi.log(Thread.currentThread().getName());
        setCamera();
    }

    /**
     * @Description: 发布视频流
     */
    public void publishstreamrq(boolean isPublish) {
        // Sends {"publish": isPublish}; the server answers with publishstreamrs, handled by
        // publishstreamrsCommand.
        Log.d(TAG, "publishstreamrq:"+isPublish);
        try {

            JSONObject msg = new JSONObject();

            msg.put("publish", isPublish);
            JSONObject pack = createPack("publishstreamrq", msg);

            mJWebSocket.sendData(pack.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  创建成员
     *  @param peerId 查看成员视频的id
     * */
    public void watchUserCamera(String peerId){
        // Does nothing before connect, before a successful login, or when a peer for this id
        // already exists. The peer is created before the subscribe request so substreamrs finds it
        // in peers.
        if(factory == null)
            return;
        if(!loginSuccess)
            return;
        if(getPeer(peerId) == null) {
            createrPeerConnect(peerId);
            substreamrq(peerId, true);
        }
    }


    /**
     *  取消看成员视频
     *  @param peerId 查看成员视频的id
     * */
    public void unWatchUserCamera(String peerId) {
        // Sends the unsubscribe request first, then closes and removes the peer locally; its
        // canvas stays registered.
        if(factory == null)
            return;
        if(getPeer(peerId) == null)
            return;
        substreamrq(peerId, false);
        removePeer(peerId);
    }


    /**
     *  创建rtc连接对象
     *  @param peerId 查看成员视频的id
     * */
    private void createrPeerConnect(String peerId){
        // When all MAX_PEER slots are taken no peer is created.
        int endPoint = findEndPoint();
        if(endPoint == MAX_PEER)return;
        Peer peer = addPeer(peerId,endPoint);

        peer.pc.addStream(localMS);

    }

    /**
     * @Description: 添加订阅流
     * */
    private void substreamrq(String publishUserId,boolean isAdd) {
        Log.d(TAG, "substreamrq:"+publishUserId);
        try {

            JSONObject msg = new JSONObject();

            // peerId must be numeric; a NumberFormatException is caught below and no request is
            // sent.
            msg.put("publishUserId", Long.parseLong(publishUserId));
            msg.put("subcribe", isAdd);

            JSONObject pack = createPack("substreamrq", msg);

            mJWebSocket.sendData(pack.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login succeeds only on code "200"; any other code is parsed as an int for the listener, so a
     * non-numeric code throws and message logs it. Tracing is enabled on every login reply.
     */
    private class LoginRsCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {
            Logging.enableTracing("logcat:",EnumSet.of(Logging.TraceLevel.TRACE_ALL));
            String code = json.getString("code");
            String desc = json.getString("desc");

            if("200".equals(code)){
                Log.d(TAG,"websocket login success");
                loginSuccess = true;
                mListener.onConnectSuccess();
            }else{
                Log.d(TAG,"websocket login error");
                loginSuccess = false;
                mListener.onConnectError(Integer.parseInt(code),desc);
            }
        }
    }

    private class publishstreamrsCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {
            String code = json.getString("code");
            String desc = json.getString("desc");

            Log.d(TAG,"publishstreamrs "+code);

            // enable is read before code is checked, so a reply without it throws even when the
            // code is not "200".
            int enable = json.getInt("enable");

            if("200".equals(code)){
                if (enable == 1){
                    int endPoint = findEndPoint();
                    // The publishing peer uses the local userId as its key; createOffer leads to
                    // Peer.onCreateSuccess, which sends the SDP.
                    Peer peer = addPeer(userId, endPoint);

                    peer.pc.addStream(localMS);
                    peer.pc.createOffer(peer, pcConstraints);
                }
            }

        }
    }

    private class serversdpCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {
            // The server's SDP is always applied as an ANSWER to the offer made earlier; userId
            // selects the peer, and an unknown id gives a null peer whose exception message logs.
            String sdpTxt = json.getString("sdp");
            String userId = json.getString("userId");

            Peer peer = peers.get(userId);

            SessionDescription sdp = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm("ANSWER"),sdpTxt);
            peer.pc.setRemoteDescription(peer, sdp);
        }
    }

    private class icecandidateCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {
            String candidateTxt = json.getString("sdp");
            String userId = json.getString("userId");
            String sdpMid = json.getString("sdpMid");
            // The line index comes from the "mid" key and the mid string from "sdpMid". Candidates
            // that arrive before the remote description is set are dropped, not queued.
            int sdpMLineIndex = json.getInt("mid");

            Peer peer = peers.get(userId);

            PeerConnection pc = peer.pc;

            if(pc.getRemoteDescription()!=null){
                pc.addIceCandidate(new IceCandidate(sdpMid,sdpMLineIndex,candidateTxt));
            }
        }
    }


    private class substreamrsCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {
            // On code "200", creates the offer for the peer made earlier by watchUserCamera; any
            // failure is logged here.
            try {
                String code = json.getString("code");
                Log.d(TAG,"substreamrs "+code);
                if("200".equals(code)){
                    String userId = json.getString("publishUserId");
                    Peer peer = peers.get(userId);
                    peer.pc.createOffer(peer, pcConstraints);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts pubuserlist messages and ignores them.
     */
    private class pubuserlistCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {

        }
    }



    /**
     * Reads the code but takes no action on it.
     */
    private class logoutrsCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {
            try {
                String code = json.getString("code");
                "200".equals(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts notifyuserout messages and ignores them.
     */
    private class notifyuseroutCommand implements Command{
        @Override
        public void execute(JSONObject json) throws JSONException {

        }
    }

    /**
     * Returns null for an unknown id.
     */
    private Peer getPeer(String id) {
        if(peers != null && peers.containsKey(id)){
            return peers.get(id);
        }else
            return null;
    }

    /**
     * Unknown ids are ignored. Listener callbacks run before the connection is closed and the slot
     * freed; the id's canvas stays in remoteVideoCanvasList.
     */
    private void removePeer(String id) {
        if(peers.containsKey(id)){
            Peer peer = peers.get(id);
            mListener.onRemoveRemoteStream(peer.endPoint);
            mListener.onUserOut(id);
            peer.pc.close();
            peers.remove(peer.id);
            endPoints[peer.endPoint] = false;
        }
    }

    /**
     * Same as removePeer, but also drops the id's canvas from remoteVideoCanvasList.
     */
    private void removePeerForLocal(String id) {
        if(peers.containsKey(id)){
            Peer peer = peers.get(id);
            mListener.onRemoveRemoteStream(peer.endPoint);
            mListener.onUserOut(id);
            peer.pc.close();
            peers.remove(peer.id);
            endPoints[peer.endPoint] = false;
            delVideoCanvas(id);
        }
    }


    private interface Command{
        void execute(JSONObject json) throws JSONException;
    }

    /**
     * Uses an eventName and data envelope, unlike the command and message packs built by
     * createPack.
     */
    public void sendMessage(String socketId,String eventName, JSONObject sdp) {
        try {

            JSONObject data = new JSONObject();
            data.put("sdp", sdp);
            data.put("socketId", socketId);
            JSONObject packet = new JSONObject();
            packet.put("eventName", eventName);
            packet.put("data", data);
            mJWebSocket.sendData(packet.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds socketId into the caller's sdp object before sending it as data.
     */
    public void sendMessageCandidate(String socketId,String eventName, JSONObject sdp) {
        MLog.d("sendMessage: to=" + socketId + " type=" + eventName+" data="+sdp.toString());
        try {

            JSONObject packet = new JSONObject();
            packet.put("eventName", eventName);
            sdp.put("socketId", socketId);
            packet.put("data", sdp);
            mJWebSocket.sendData(packet.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is the clientType field; userId must be numeric for parseLong, otherwise the request is
     * logged and not sent.
     */
    private void usersdprq(String sdpTxt,String type,String userId){
        try {
            JSONObject msg = new JSONObject();

            msg.put("sdp",sdpTxt);
            msg.put("clientType",type);
            msg.put("publishUserId",Long.parseLong(userId));
            JSONObject pack = createPack("usersdprq",msg);

            mJWebSocket.sendData(pack.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs factory, localMS, mRootEglBase, pcParams and mListener set, as connect does before
     * calling start.
     */
    private void setCamera() {

        // The video track is created disabled; openLocalMedia enables it. Without videoCallEnabled
        // no capturer is created, so capture is not started.
        if(pcParams.videoCallEnabled){

            videoCapturer =  getVideoCapturer();

            // The false argument marks the source as not a screencast.
            videoSource = factory.createVideoSource(false);

            // Capture frames are delivered as textures on a thread named "CaptureThread" sharing
            // the root EGL context.
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());

            if(videoCapturer != null)
                videoCapturer.initialize(surfaceTextureHelper,context,videoSource.getCapturerObserver());

            videoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);

            videoTrack.setEnabled(false);


            // Attaches the preview only when setupLocalVideo was called before connect; otherwise
            // setupLocalVideo attaches it later.
            if(localVideoCanvas != null) {
                videoTrack.addSink(localVideoCanvas.getSurfaceView());
                try {
                    localVideoCanvas.getSurfaceView().init(mRootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {
                            Log.d(TAG,"onFirstFrameRendered ");
                        }

                        @Override
                        public void onFrameResolutionChanged(int i, int i1, int i2) {
                            Log.d(TAG,"onFrameResolutionChanged "+i + " " + i1 + " " + i2);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

                localVideoCanvas.getSurfaceView().setEnableHardwareScaler(true);
                localVideoCanvas.videoTrack = videoTrack;
            }

            localMS.addTrack(videoTrack);

        }

        // Audio is created whether or not video is enabled, so localMS always carries an audio
        // track.
        audioSource = factory.createAudioSource(new MediaConstraints());
        audioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        localMS.addTrack(audioTrack);
        // Starts muted unless localaudio was already true.
        audioTrack.setEnabled(localaudio);


        mListener.onLocalStream(localMS);

        // Capture starts at 320x240 and 8 fps, with the track still disabled until openLocalMedia
        // enables it.
        if(videoCapturer != null)
            videoCapturer.startCapture(320,240,8);
        updateFrameRotation();
        if(surfaceTextureHelper != null) {
            // Every texture matrix from the capture helper passes through _filterMatrix, so the
            // mirror and width flags apply to captured frames.
            surfaceTextureHelper.setOnTextureMatrixFilterListener(new OnTextureMatrixFilterListener() {
                @Override
                public void filterMatrix(Matrix initMatrix) {
                    _filterMatrix(initMatrix);
                }
            });
        }
    }

    /**
     * The capturer from getVideoCapturer is cast to CameraVideoCapturer; switch results are
     * ignored and isFrontCamera is not updated.
     */
    public void switchCamera(){
        if(videoCapturer == null)
            return;
        ((CameraVideoCapturer) videoCapturer).switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean b) {
            }
            @Override
            public void onCameraSwitchError(String s) {
            }
        });

    }


    // 本地音频预览
    public void openLocalMedia(boolean video,boolean audio,boolean hasCreateLocalMedia){

        // Returns before touching audio too when there is no video source, that is before connect
        // or without video enabled.
        if(videoSource == null)
            return;

        // True only when both video and audio were off before this call, so publishing starts only
        // on the off-to-on change. Example: turning video on publishes; turning audio on
        // afterwards does not publish again.
        boolean isChangeStatus = !localaudio && !localVideo;

        boolean isOpenLocalMedia = video || audio;

        if(video && !localVideo){
            videoTrack.setEnabled(true);
            localVideo = true;

        }else if(!video && localVideo){
            videoTrack.setEnabled(false);
            localVideo = false;
        }

        if(audio && !localaudio){
            audioTrack.setEnabled(true);
            localaudio = true;
        }else if(!audio && localaudio){
            audioTrack.setEnabled(false);
            localaudio = false;
        }

        // When both are now off and hasCreateLocalMedia is true, detaches the local preview, sends
        // an unpublish request and removes the publishing peer keyed by userId.
        if(!localaudio && !localVideo){
            if(hasCreateLocalMedia) {
                if(localVideoCanvas != null)
                    videoTrack.removeSink(localVideoCanvas.getSurfaceView());
                publishstreamrq(false);
                removePeer(userId);
            }
        }else{
            if(isChangeStatus){
                if(isOpenLocalMedia && !peers.containsKey(userId)) {
                    publishstreamrq(true);
                }
            }
        }


    }

    /**
     * Before connect videoTrack is null, so only the canvas and camera facing are stored and
     * setCamera attaches the preview later. Always returns 0.
     */
    public int setupLocalVideo(JVideoCanvas canvas, boolean isFront) {
        localVideoCanvas = canvas;
        isFrontCamera = isFront;
        if(videoTrack !=null){
            canvas.videoTrack = videoTrack;
            localVideoCanvas.getSurfaceView().init(mRootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    Log.d(TAG,"onFirstFrameRendered ");
                }

                @Override
                public void onFrameResolutionChanged(int i, int i1, int i2) {
                    Log.d(TAG,"onFrameResolutionChanged "+i + " " + i1 + " " + i2);
                }
            });
            localVideoCanvas.getSurfaceView().setEnableHardwareScaler(true);
            localVideoCanvas.videoTrack = videoTrack;
            localVideoCanvas.videoTrack.addSink(localVideoCanvas.getSurfaceView());
        }
        setLocalRendYScale();
        return 0;
    }

    /**
     * 设置图像旋转角度
     * @param cameraDegress
     */
    public void setCameraDegress(int cameraDegress){
        // Maps degrees to flags: 0 gives no mirror and no width scaling, 90 gives no mirror with
        // width scaling, and 180, 270 or any other value gives a horizontal mirror without width
        // scaling.
        if(cameraDegress == 0 ||
                cameraDegress == 90){
            isHorMirror = false;
        }else {
            isHorMirror = true;
        }
        if(cameraDegress == 90){
            isVerScreen = true;
        }else {
            isVerScreen = false;
        }
        updateFrameRotation();
        setLocalRendYScale();
    }

    private void updateFrameRotation() {
        if(context == null)
            return;
        // Uses the display rotation, not the degrees passed to setCameraDegress.
        int cameraDegress = getDeviceOrientation(context);
        SettingsApi.log("updateFrameRotation:"+cameraDegress);

        if(surfaceTextureHelper != null) {
            if (isCamera2Supported){
                surfaceTextureHelper.setFrameRotation(cameraDegress);
            }else {
                // Example: display rotation 0 becomes -90 and 270 becomes 180 on the Camera1 path.
                cameraDegress = cameraDegress-90;
                surfaceTextureHelper.setFrameRotation(cameraDegress);
            }
        }
    }

    private void setLocalRendYScale(){
     }

    /**
     * May run before connect, creating the EGL base itself. For a uid already registered, the new
     * canvas takes over the old one's track and replaces it in the list; otherwise the canvas is
     * added with no track and onAddStream attaches one later. Always returns 0.
     */
    public int setupRemoteVideo(JVideoCanvas canvas) {
        if(mRootEglBase == null)
            mRootEglBase = EglBase.create();
        if(isRemoteVideoExist(canvas.uid)){
            JVideoCanvas temp = null;
            for (JVideoCanvas jVideoCanvas :
                    remoteVideoCanvasList) {
                if (jVideoCanvas.uid.equals(canvas.uid)) {
                    temp = jVideoCanvas;
                    break;
                }
            }
            if (temp != null) {
                canvas.videoTrack = temp.videoTrack;

                canvas.getSurfaceView().init(mRootEglBase.getEglBaseContext(), null);
                canvas.getSurfaceView().setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                canvas.getSurfaceView().setEnableHardwareScaler(true);

                if(canvas.videoTrack!= null)
                    canvas.videoTrack.addSink(canvas.getSurfaceView());

                remoteVideoCanvasList.remove(temp);
                remoteVideoCanvasList.add(canvas);
            }
        }else{
            canvas.getSurfaceView().init(mRootEglBase.getEglBaseContext(), null);
            canvas.getSurfaceView().setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            canvas.getSurfaceView().setEnableHardwareScaler(true);
            remoteVideoCanvasList.add(canvas);
        }
        return 0;
    }

    /**
     * Maps the display's Surface rotation constant to degrees, with 0 for any unknown value.
     */
    static int getDeviceOrientation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch(wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    @Override
    public void message(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String cmd = json.getString("command");
            MLog.d("mymsg: "+ cmd);
            String msg = json.getString("message");
            json = new JSONObject(msg);
            commandMap.get(cmd).execute(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Clearing the flag blocks watchUserCamera until a new login reply succeeds.
        loginSuccess = false;
    }

    @Override
    public void onError(Exception ex) {
        loginSuccess = false;
        MLog.d("newTest onError:" + ex.getMessage());
    }

    /**
     * Sends the join pack with the channel id, a fixed token string, the numeric userId and device
     * type; the server's answer arrives as LoginRs.
     */
    @Override
    public void onOpen() {
        try {
            Log.d(TAG,"websocket open");
            JSONObject msg = new JSONObject();

            msg.put("channelId",channelId);
            msg.put("token","token");
            // 用户id
            msg.put("userId", Long.parseLong(userId));
            msg.put("dev", "android");
            JSONObject pack = createPack("join",msg);

            mJWebSocket.sendData(pack.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of remoteVideoCanvasList comparing uid with equals.
     */
    public boolean isRemoteVideoExist(String uid){

        boolean isExist = false;

        for (JVideoCanvas videoCanvas :
                remoteVideoCanvasList) {
            if(videoCanvas.uid.equals(uid)){
                isExist = true;
                return isExist;
            }
        }

        return isExist;
    }
    /**
     * Removes only the first canvas with this uid and returns at once, so the loop never continues
     * over the list after it changes.
     */
    public void delRemoteVideo(String uid) {

        for (JVideoCanvas videoCanvas :
                remoteVideoCanvasList) {
            if (videoCanvas.uid.equals(uid)) {
               remoteVideoCanvasList.remove(videoCanvas);
                return;
            }
        }
    }

    private void delVideoCanvas(String uid) {

        for (JVideoCanvas videoCanvas :
                remoteVideoCanvasList) {
            if (videoCanvas.uid.equals(uid)) {
                remoteVideoCanvasList.remove(videoCanvas);
                return;
            }
        }
    }

    /**
     * Returns the first canvas whose uid matches, or null.
     */
    private JVideoCanvas getSurfaceView(String uid) {
        for (JVideoCanvas videoCanvas :
                remoteVideoCanvasList) {
            if (videoCanvas.uid.equals(uid)) {
                return videoCanvas;
            }
        }
        return null;
    }

}
