/*
 * Two note query modes with no value: DEFAULT or MOCK.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class NoteQueryType {
    DEFAULT, MOCK
}
