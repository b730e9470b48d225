/*
 * Holds a list of entries, each an id and a process value.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class ProcessEntity {
    private List<ProcessListBean> processList;

    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public static class ProcessListBean {
        private String id;
        /**
         * A boxed Double, so it can be null; unboxing an unset value into a double throws
         * NullPointerException.
         */
        private Double process;

        public String getId() {
            return id;
        }

        public Double getProcess() {
            return process;
        }
    }
}
