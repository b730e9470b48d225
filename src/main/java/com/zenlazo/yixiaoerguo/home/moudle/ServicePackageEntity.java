/*
 * A Serializable type with no fields, so serializing it carries no data.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.io.Serializable;

public class ServicePackageEntity implements Serializable {
}
