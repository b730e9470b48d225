/*
 * Three home page kinds as bare constants: CET, POSTGRADUATE and STAGE.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class HomePageStageType {
    CET, POSTGRADUATE, STAGE
}
