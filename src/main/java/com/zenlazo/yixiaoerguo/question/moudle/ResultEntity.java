/*
 * Declares an empty model with no fields or methods, so it holds no data.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

public class ResultEntity {
}
