/*
 * Base class for JSON-backed model types. Each subclass implements parse, and fromJson calls it by
 * reflection. fromJson looks up the method named by DataStore.getBasePoJoMethodName with a
 * JSONObject parameter among the class's own declared methods, then invokes it on a fresh no-arg
 * instance and returns the object it builds. Each subclass therefore needs a no-arg constructor,
 * such as a data class whose parameters all have defaults. It also needs that method declared on
 * the class itself, because getDeclaredMethod does not search superclasses.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcelable

import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.datastroe.DataStore

import org.json.JSONObject

abstract class BasePoJo<TYPE> : Parcelable {

    /**
     * 按 key 读取字符串
     */
    fun JSONObject?.customOptString(key: String?, default: String = ""): String =
            this?.optString(key.nullEmpty(), default).nullEmpty()

    /**
     * 转为int 其中使用到了数据的默认值
     */
    fun JSONObject?.customOptInt(key: String?): Int = this?.optInt(key.nullEmpty(), 0).nullZero()

    /**
     * 如果要模仿数据类 进行只需要重写这里即可
     */
    abstract fun parse(jsonObject: JSONObject): TYPE

    companion object {
        /**
         * 反射实现实体类转换
         */
        inline fun <reified T : BasePoJo<T>> fromJson(json: String?): T? {
            // Input that is null or that isJson rejects gives null. A missing method or
            // constructor throws from the reflection calls, and that exception is not caught here.
            return if (json == null || !json.isJson()) null
            else {
                T::class.java
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(T::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? T
            }
        }

        /**
         * 反射实现实体类转换,传递Class对象
         */
        fun <T : BasePoJo<T>> fromJson(json: String?, clazz: Class<T>): T? {
            return if (json == null || !json.isJson()) null
            else {
                val result = clazz
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(clazz.getDeclaredConstructor().newInstance(), JSONObject(json))
                // Only BasePoJo is checked, not clazz itself, so the cast to T is unchecked.
                if (result is BasePoJo<*>) {
                    @Suppress("UNCHECKED_CAST")
                    result as T
                } else null
            }
        }
    }
}
