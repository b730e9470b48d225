package com.zenlazo.yixiaoerguo.evaluation.state;

/**
 * The test state styles of ReviewStateStyles under the name some callers use.
 */
public class TestQuestionState extends ReviewStateStyles {
}
