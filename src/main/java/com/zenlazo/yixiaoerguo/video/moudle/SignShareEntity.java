/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class SignShareEntity {
}
