/*
 * Holds one latency sample, the probed URL and its delay; SpeedManager replaces whole samples
 * rather than calling the setters.
 */
package com.tortavo.classcommonlib.utils.speed;

public class DelayBean {
    String url;
    long delay;

    public DelayBean(String url, long delay) {
        this.url = url;
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    public String getUrl() {
        return url;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
