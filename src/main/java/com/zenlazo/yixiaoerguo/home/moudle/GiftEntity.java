/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class GiftEntity {
}
