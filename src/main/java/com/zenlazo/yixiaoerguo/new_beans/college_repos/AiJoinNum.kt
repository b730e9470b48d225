package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class AiJoinNum(
    var value: Int = 0
) : Serializable
