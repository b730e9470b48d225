/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.zenlazo.yixiaoerguo.mine.fragment;

public class EmptyFragment2 {
}
