/*
 * Live parameters in two nullable parts, cc and qx.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LiveParamsBean : Serializable {
    var cc: Cc? = null
    var qx: Qx? = null

    /**
     * User and room ids, with a viewer name and a viewer token.
     */
    class Cc : Serializable {
        var userId: String? = null
        var roomId: String? = null
        var viewerName: String? = null
        var viewerToken: String? = null
    }

    /**
     * Qx only wraps an App; PlayBackParamsBean reuses this type for its own qx part.
     */
    class Qx : Serializable {
        var app: App? = null
    }

    /**
     * A token, a class id and a user name, all nullable.
     */
    class App : Serializable {
        var token: String? = null
        var classId: String? = null
        var userName: String? = null
    }
}
