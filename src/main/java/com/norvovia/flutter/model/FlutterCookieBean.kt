/*
 * A cookie handed to Dart as a map keyed name, value and domain.
 */
package com.norvovia.flutter.model

data class FlutterCookieBean(
    val name: String,
    val value: String,
    val domain: String,
) {
    fun toMap(): Map<String, Any?> = mapOf("name" to name, "value" to value, "domain" to domain)
}
