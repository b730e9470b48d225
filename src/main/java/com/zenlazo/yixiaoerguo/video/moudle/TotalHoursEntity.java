/*
 * Holds a duration as a double and a nested rule with name and value strings; an unset rule reads
 * as null.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class TotalHoursEntity {
    private double duration;
    private RuleBean rule;

    public double getDuration() {
        return duration;
    }

    public RuleBean getRule() {
        return rule;
    }

    public static class RuleBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
