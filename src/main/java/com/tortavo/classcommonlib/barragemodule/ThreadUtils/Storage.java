/*
 * Holds two blocking hand-off queues. The chat message queue holds at most one item, so a push
 * waits until the previous item is taken. The string queue holds up to 100. Producers call push or
 * pushTextView, and consumers block in take or takeTextView.
 */
package com.tortavo.classcommonlib.barragemodule.ThreadUtils;

import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 存储文本弹幕,文字弹幕队列
 */
public class Storage {

    /***
     * text
     */
    BlockingQueue<ChatMessageModle> queues = new LinkedBlockingQueue<ChatMessageModle>(1);
    /**
     * TextView
     */
    BlockingQueue<String> textViewQueues = new LinkedBlockingQueue<String>(100);

    /**
     * 外部接口
     */
    public BlockingQueue getQueueList() {
        return queues;
    }

    public int getQueuesSize() {
        return queues.size();
    }

    /**
     * 外部接口
     */
    public ChatMessageModle peekTextModule() {
        return queues.peek();
    }

    /**
     * 加入队列
     */
    public void push(ChatMessageModle modle) throws InterruptedException {
        queues.put(modle);
    }

    /**
     * textview
     */
    public void pushTextView(String text) throws InterruptedException {
        textViewQueues.put(text);
    }

    /**
     * Throws NoSuchElementException when the message queue is empty, whereas peekTextModule
     * returns null.
     */
    public void removeFirst(){
        queues.remove();
    }
    /**
     * text
     */
    public ChatMessageModle take() throws InterruptedException {
        return queues.take();
    }
    /***
     * textview
     *
     */
    public String takeTextView() throws InterruptedException {
        return textViewQueues.take();
    }

}
