@file:JvmName("StatisticsUtilsKt")

package com.zenlazo.yixiaoerguo.analytics

import com.zenlazo.yixiaoerguo.json.JsonUtils2
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Skips null values; a hyphen separates consecutive non-null values, so ("a", "b")
 * gives "a-b".
 */
fun joinWithHyphen(vararg params: String?): String {
    return params.filterNotNull().joinToString("-")
}

// Appends the URL-encoded area type to the url as the "from" query parameter.
fun appendFromParam(url: String, areaType: String?): String {
    if (areaType == null) {
        return url
    }
    var param = URLEncoder.encode(areaType, "utf-8")
    // URLEncoder uses form encoding, turning spaces into "+"; "%20" keeps them read as spaces in
    // the query.
    param = param.replace("+", "%20")
    LogUtils2.log("StatisticsUtils", "param:$param---$areaType")
    val result: StringBuffer
    return if (url.contains("?")) {
        result = StringBuffer()
        result.append(url).append("&from=Android-$param")
        result.toString()
    } else {
        result = StringBuffer()
        result.append(url).append("?from=Android-$param")
        result.toString()
    }
}

fun toJsonObject(params: Any): JSONObject {
    val json = JsonUtils2.toJson(params)
    return JSONObject(json)
}

fun pairsToJsonObject(vararg params: Pair<String, Any?>): JSONObject {
    val json = JSONObject()
    params.forEach {
        // Null values are left out, so the key is absent rather than set.
        if (it.second != null) {
            json.put(it.first, it.second)
        }
    }
    return json
}
