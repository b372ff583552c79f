/*
 * Converts a JSON array string into a list object by reflection: each fromJson variant builds a
 * JSONArray, looks up parse on the target class, and calls it on a new instance made with the
 * no-arg constructor. Null or empty input returns null without any reflection.
 */
package com.solsavel.tt.pojo

import android.os.Parcelable
import org.json.JSONArray
import java.lang.reflect.Method

open abstract class BaseListPoJo<TYPE> : Parcelable {

    /**
     * fromJson finds this with getDeclaredMethod, so it must be declared on the target class
     * itself and take exactly one JSONArray.
     */
    abstract fun parse(jsonArray: JSONArray): List<TYPE?>?


    companion object {

        /**
         *
         * List<字段类> 反序列化
         *
         * @param json
         * @return
         */
        inline fun <reified T : List<out BaseListPoJo<T>?>> fromJson(json: String?): T? {
            return if (json != null && json.isNotEmpty()) {
                val parameters: Array<Any> = arrayOf<Any>(JSONArray(json))
                val method: Method = T::class.java.getDeclaredMethod(
                    "parse",
                    JSONArray::class.java
                )
                // The safe cast returns null when parse gives something that is not a T, while a
                // malformed string already throws JSONException when the JSONArray is built.
                method.invoke(
                    T::class.java.getDeclaredConstructor().newInstance(),
                    *parameters
                ) as? T
            } else null
        }

        /**
         * List<字段类> 反序列化
         *
         * @param json
         * @param clazz ：字段类的class实例
         * @param <T> ：字段类类型名
         * @return 反序列化后的实例
         */
        fun <T : List<out BaseListPoJo<T>?>?> fromJson(
            json: String?,
            clazz: Class<T>
        ): T? {
            if (json != null && json.isNotEmpty()) {
                val parameters: Array<Any> = arrayOf<Any>(JSONArray(json))
                val method: Method = clazz.getDeclaredMethod(
                    "parse",
                    JSONArray::class.java
                )
                val obj: Any? = method.invoke(
                    clazz.getDeclaredConstructor().newInstance(),
                    *parameters
                )
                // A null or non-List result falls through to return null.
                if (obj is List<*>) {
                    return obj as T
                }
            }
            return null
        }
    }
}
