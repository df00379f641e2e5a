/*
 * Holds startup settings and flattens them, including the nested objects, into one string-keyed
 * map through toMap.
 */
package com.norvovia.flutter.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vzan.lib_base.bean.ShopSwitchBean

data class FlutterBootstrapContext(
    val schemaVersion: Int,
    val appName: String,
    val source: String,
    val locale: String,
    val themeColor: String,
    val authState: String,
    val apiBaseUrl: String,
    val route: String,
    val useDemoData: Boolean,
    val commonHeaders: Map<String, String>,
    val flavorConfig: FlutterFlavorConfig,
    val cookieBean: FlutterCookieBean?,
    val roomInfo: ShopSwitchBean? = null,
    val topNavigation: Map<String, Map<String, Any>> = emptyMap(),
) {
    /**
     * Every key is always present: a null cookieBean or roomInfo gives a null value rather than a
     * missing key, and flavorConfig and cookieBean are converted by their own toMap.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "schemaVersion" to schemaVersion,
            "appName" to appName,
            "source" to source,
            "locale" to locale,
            "themeColor" to themeColor,
            "authState" to authState,
            "apiBaseUrl" to apiBaseUrl,
            "route" to route,
            "useDemoData" to useDemoData,
            "commonHeaders" to commonHeaders,
            "flavorConfig" to flavorConfig.toMap(),
            "cookieBean" to cookieBean?.toMap(),
            // roomInfo is serialized to JSON and read back as a plain map
            "roomInfo" to roomInfo?.let {
                // Gson reads untyped JSON numbers back as Double, so any integer field in
                // roomInfo, such as 3, arrives in the map as 3.0.
                Gson().fromJson<Map<String, Any>>(Gson().toJson(it), object : TypeToken<Map<String, Any>>() {}.type)
            },
            "topNavigation" to topNavigation
        )
    }

    companion object {
        /**
         * This constant is not applied automatically, because schemaVersion has no default and
         * each caller must supply it.
         */
        const val CURRENT_SCHEMA_VERSION: Int = 2
    }
}
