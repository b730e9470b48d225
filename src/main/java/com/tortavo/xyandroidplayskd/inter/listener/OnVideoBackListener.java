package com.tortavo.xyandroidplayskd.inter.listener;

/** A controller keeps one of these for its screen; no call is made on it. */
public interface OnVideoBackListener {
}
