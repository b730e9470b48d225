/*
 * Watches connectivity through a broadcast receiver registered in the constructor and reports the
 * network type to a listener on the main thread one second after each change. Each broadcast
 * cancels the pending report before posting a new one, so a burst of changes within a second
 * yields a single report of the last type. One shared runnable carries that latest type from the
 * receiver to the handler. Callers set the listener after construction and call unregisterReceiver
 * when finished; the static getNetworkType reads the current type without any registration.
 */
package com.tortavo.classcommonlib.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class NetWorkUtils2 {


    /**
     * TYPE_MOBILE and TYPE_WIFI equal ConnectivityManager.TYPE_MOBILE (0) and TYPE_WIFI (1), so
     * the switches can match NetworkInfo.getType() directly; -1 matches neither.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;

    private OnNetWorkUtilsListener onNetWorkUtilsListener;

    private MyNetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;
    private Context context;
    private Handler handler;

    private NoneNetRunnable noneNetRunnable;

    /**
     * The receiver starts listening here, and the handler is bound to the main looper, so delayed
     * reports run on the main thread.
     */
    public NetWorkUtils2(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new MyNetworkChangeReceiver();
        this.context.registerReceiver(networkChangeReceiver, intentFilter);
        handler = new Handler(context.getMainLooper());
        noneNetRunnable = new NoneNetRunnable();
    }

    /**
     * Reused for every post; run reads the type at firing time, so a setType made before the delay
     * ends changes what is reported.
     */
    private class NoneNetRunnable implements Runnable {
        private int type = TYPE_NONE;

        @Override
        public void run() {
            if (onNetWorkUtilsListener != null) {
                onNetWorkUtilsListener.onNetChange(type);
            }
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public class MyNetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Cancels any report still waiting: mobile at 0 s then wifi at 0.5 s gives one
            // onNetChange(TYPE_WIFI) at 1.5 s.
            handler.removeCallbacks(noneNetRunnable);
            if (networkInfo != null && networkInfo.isAvailable()) {
                int networkType = networkInfo.getType();
                // Any other type value posts nothing, and because the pending report was just
                // removed, no report follows that broadcast.
                switch (networkType) {
                    case TYPE_MOBILE:
                        noneNetRunnable.setType(TYPE_MOBILE);
                        handler.postDelayed(noneNetRunnable, 1000);
                        //移动网络
                        break;
                    case TYPE_WIFI:
                        //wifi网络
                        noneNetRunnable.setType(TYPE_WIFI);
                        handler.postDelayed(noneNetRunnable, 1000);
                        break;
                }
            } else {
                //NoNet
                noneNetRunnable.setType(TYPE_NONE);
                handler.postDelayed(noneNetRunnable, 1000);
            }

        }
    }


    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Unlike the receiver, which tests isAvailable, this requires isConnected, so an available
        // but unconnected network returns TYPE_NONE here.
        if (networkInfo != null && networkInfo.isConnected()) {
            int networkType = networkInfo.getType();
            switch (networkType) {
                case TYPE_MOBILE:
                    return TYPE_MOBILE;
                case TYPE_WIFI:
                    return TYPE_WIFI;
            }
        }
        return TYPE_NONE;
    }

    public interface OnNetWorkUtilsListener {
        void onNetChange(int type);
    }

    /**
     * Reports that fire while no listener is set are dropped by the null check in run.
     */
    public void setOnNetWorkUtilsListener(OnNetWorkUtilsListener onNetWorkUtilsListener) {
        this.onNetWorkUtilsListener = onNetWorkUtilsListener;
    }

    /**
     * Swallowing the exception makes a second call harmless; a report already posted can still
     * fire up to one second later.
     */
    public void unregisterReceiver() {
        try {
            context.unregisterReceiver(networkChangeReceiver);
        } catch (Exception e) {
        }
    }
}
