/*
 * Behaves exactly as androidx FileProvider, adding no members of its own.
 */
package com.zenlazo.yixiaoerguo.provider;

import androidx.core.content.FileProvider;

public class ScProvider extends FileProvider {
}
