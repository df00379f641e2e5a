// The shrunk name under which the app calls its JSON mapper; it hands on to Gson (served).
package qr.mode

import com.google.gson.Gson
import java.lang.reflect.Type

class f {
    private val gson = Gson()

    fun D(value: Any?): String = gson.toJson(value)

    fun <T> p(json: String, type: Type): T = gson.fromJson(json, type)
}
