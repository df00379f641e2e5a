// The shrunk name of the type token the app subclasses anonymously, as Gson's TypeToken is used;
// type is the subclass's type argument.
package k9

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class a_2<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
