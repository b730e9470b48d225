package com.tortavo.classcommonlib.chooseoption;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The option labels of each question type: 0 right or wrong, 1 yes or no, 2 lettered choices.
 */
public class QuestionData {
    public static final Map<Integer, List<String>> msgTypeMap = new HashMap<>();

    static {
        msgTypeMap.put(0, Arrays.asList("对", "错"));
        msgTypeMap.put(1, Arrays.asList("是", "否"));
        msgTypeMap.put(2, Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H"));
    }
}
