/*
 * Turns Bluetooth broadcasts into one boolean callback: a device ACL connect reports true, and an
 * ACL disconnect or the adapter reaching STATE_OFF reports false. The caller must register the
 * receiver for these actions. The listener is optional, and every notification is skipped while it
 * is null. Other adapter states are only logged.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

import com.tortavo.classcommonlib.log.KLog;

public class BluetoothConnectionReceiver extends BroadcastReceiver {

    /**
     * A single listener; setting a new one replaces the old one.
     */
    private OnBluetoothConnectionReceiverListener onBluetoothConnectionReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast goes to VdsAgent before any handling here.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        KLog.d("AudioManagerUtils action " + action);
        // A broadcast with a null action is ignored entirely.
        if (action != null) {
            switch (action) {
                // 设备已连接
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    // Fires for any remote device's link, and the callback does not say which
                    // device, so several paired devices each report on their own.
                    KLog.d("AudioManagerUtils 蓝牙设备已连接");
                    if(onBluetoothConnectionReceiverListener != null){
                        onBluetoothConnectionReceiverListener.onBluetoothConnect(true);
                    }
                    break;
                // 设备已断开
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    KLog.d("AudioManagerUtils 蓝牙设备已断开");
                    if(onBluetoothConnectionReceiverListener != null){
                        onBluetoothConnectionReceiverListener.onBluetoothConnect(false);
                    }
                    break;
                // 系统蓝牙状态改变
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which matches none of the adapter STATE_
                    // constants and falls to default.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        // 正在打开
                        case BluetoothAdapter.STATE_TURNING_ON:
                            KLog.d("AudioManagerUtils 蓝牙正在打开");
                            break;
                        // 已经打开
                        case BluetoothAdapter.STATE_ON:
                            KLog.d("AudioManagerUtils 蓝牙已经打开");
                            break;
                        // 正在关闭
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            KLog.d("AudioManagerUtils 蓝牙正在关闭");
                            break;
                        // 已经关闭
                        case BluetoothAdapter.STATE_OFF:
                            // Adapter off also reports false, so a listener can receive false
                            // twice: once from ACL disconnect and once from here.
                            KLog.d("AudioManagerUtils 蓝牙已经关闭");
                            if(onBluetoothConnectionReceiverListener != null){
                                onBluetoothConnectionReceiverListener.onBluetoothConnect(false);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnBluetoothConnectionReceiverListener(OnBluetoothConnectionReceiverListener onBluetoothConnectionReceiverListener) {
        this.onBluetoothConnectionReceiverListener = onBluetoothConnectionReceiverListener;
    }

    /**
     * Called with true on device connect, and with false on device disconnect or adapter off.
     */
    public interface OnBluetoothConnectionReceiverListener{
        void onBluetoothConnect(boolean isBluetoothConnected);
    }
}
