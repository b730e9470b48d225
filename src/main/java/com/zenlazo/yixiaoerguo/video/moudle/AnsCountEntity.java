/*
 * Declares an empty class: no fields or methods, so an instance carries no data.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class AnsCountEntity {
}
