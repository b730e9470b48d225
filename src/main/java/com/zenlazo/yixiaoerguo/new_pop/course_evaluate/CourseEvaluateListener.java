/*
 * Receives the rating and review as a map once the evaluation popup's submit passes its checks.
 */
package com.zenlazo.yixiaoerguo.new_pop.course_evaluate;

import java.util.HashMap;

public interface CourseEvaluateListener {
    void onEvaluateSubmit(HashMap<String, Object> hashMap);
}
