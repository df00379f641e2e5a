/*
 * Build flavor name, handed to Dart as a one-key map.
 */
package com.norvovia.flutter.model

data class FlutterFlavorConfig(
    val name: String,
) {
    fun toMap(): Map<String, Any?> = mapOf("name" to name)
}
