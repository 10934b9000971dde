package config

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The list that remote config keeps as JSON under key, read as items of type; empty when the key is missing. */
fun <T> remoteList(key: String, type: Class<T>): List<T> {
    val json = RemoteConfig().getString(key).ifEmpty { return emptyList() }
    val listType = Types.newParameterizedType(List::class.java, type)
    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<T>>(listType).fromJson(json).orEmpty()
}
