/*
 * Four item kinds as bare constants: course, joint offer, link and article.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ItemType {
    COURSE, JOINT, LINK, ARTICLE
}
