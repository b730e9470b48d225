package com.zenlazo.yixiaoerguo.mine.moudle;

public class CodeEntity {
}
