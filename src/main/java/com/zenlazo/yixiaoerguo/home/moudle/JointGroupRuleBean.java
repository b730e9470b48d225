/*
 * Wraps a list of group rules. GroupRulesBean adds nothing to
 * NewCourseDetailEntity.JointGroupRuleBean, so each rule has exactly that class's members.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class JointGroupRuleBean {
    private List<GroupRulesBean> groupRules;

    public List<GroupRulesBean> getGroupRules() {
        return groupRules;
    }

    public static class GroupRulesBean extends NewCourseDetailEntity.JointGroupRuleBean {
    }
}
