package com.tortavo.classnetlib.proto;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads of the socket connections (connecting, reading).
 */
public class CachedThreadPool {
    public static final ExecutorService executorService = Executors.newCachedThreadPool();
}
