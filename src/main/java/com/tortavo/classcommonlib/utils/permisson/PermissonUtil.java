/*
 * Checks whether the microphone and camera can really be used by opening them, and if either fails
 * asks the activity for camera and record-audio permission in one request. The host activity must
 * forward its onRequestPermissionsResult here, which passes each result to the listener saved by
 * verifyPermissions. When both devices work, no request is made and the listener is not called.
 */
package com.tortavo.classcommonlib.utils.permisson;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class PermissonUtil {
    private CheckPermissionListener checkPermissionListener;
    //设备录音权限是否能使用,true有,false没有
    private boolean audioIsCanUse() {
        //获取缓冲区字节大小
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        //录音对象
        AudioRecord audioRecoder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
        //开始录音
        try {
            // A refused start surfaces either as this exception or as a state other than
            // RECORDING; both lead to the false branch below.
            audioRecoder.startRecording();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

        /**
         * 根据开始录音判断是否有录音权限
         */
        if (audioRecoder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecoder.release();
            return false;
        }
        audioRecoder.stop();
        audioRecoder.release();
        return true;
    }

    private boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            // With no back-facing camera open returns null, and the following getParameters
            // throws, which is caught and counted as unusable.
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // Releasing here frees the camera for the rest of the app whether or not the probe
        // succeeded.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }


    private static final int REQUEST_STREAM= 1;

    /**
     * Camera comes first and audio second; onRequestPermissionsResult reads grantResults[0] and
     * [1] in this order.
     */
    private static String[] PERMISSIONS_STREAM = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
   /**
    * Other request codes, and results with fewer than two entries such as a cancelled request's
    * empty array, call neither listener method.
    */
   public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions, @NonNull int[] grantResults){
        switch (requestCode) {

            case REQUEST_STREAM: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1) {
                    if(checkPermissionListener!=null){
                        checkPermissionListener.onCamPermissoonState(grantResults[0]== PackageManager.PERMISSION_GRANTED?true:false);
                    }
                    if(checkPermissionListener!=null){
                        checkPermissionListener.onMicPermissoonState(grantResults[1]== PackageManager.PERMISSION_GRANTED?true:false);
                    }
                }
                break;
            }
        }
    }

    /**
     * 检查录音、摄像头权限
     *
     * @param context 上下文对象
     */
    public void verifyPermissions(Context context, CheckPermissionListener checkPermissionListener) {
        // 判断录音和摄像头权限
        this.checkPermissionListener = checkPermissionListener;
        // The || short-circuits, so when the microphone check fails the camera is not probed;
        // context must be an Activity or the cast throws.
        if (!audioIsCanUse() || !cameraIsCanUse()) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STREAM,REQUEST_STREAM);
        }
    }
}
