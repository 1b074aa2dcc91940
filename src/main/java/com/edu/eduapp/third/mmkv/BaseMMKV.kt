/*
 * Typed put and get helpers over the MMKV store named by mmapID, which is reopened through
 * MMKV.mmkvWithID on every call. put chooses an encode overload by the value's runtime type, and
 * each getter falls back to the caller's default. setArray and getArray keep a list as a count key
 * plus one Gson JSON string per index. They use the default MMKV instance rather than the named
 * one.
 */
package com.edu.eduapp.third.mmkv

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

open class BaseMMKV(mmapID: String) {

    val mmapID = mmapID

    fun put(key: String, value: Any?) {
        val mmkv = MMKV.mmkvWithID(mmapID)
        // Null values are dropped, so an existing entry under key is left as it was rather than
        // cleared.
        if (value == null) {
            return
        }
        when (value) {
            is String -> {
                mmkv.encode(key, value as String)
            }
            is Int -> {
                mmkv.encode(key, value as Int)
            }
            is Boolean -> {
                mmkv.encode(key, value as Boolean)
            }
            is Float -> {
                mmkv.encode(key, value as Float)
            }
            is Long -> {
                mmkv.encode(key, value as Long)
            }
            else -> {
                // Any other type, such as Double, is stored as its toString text and can only be
                // read back as a string.
                mmkv.putString(key, value.toString())
            }
        }
    }

    fun getMMKV(): MMKV {
        return MMKV.mmkvWithID(mmapID)
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String? {
        return MMKV.mmkvWithID(mmapID).decodeString(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return MMKV.mmkvWithID(mmapID).decodeBool(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return MMKV.mmkvWithID(mmapID).decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return MMKV.mmkvWithID(mmapID).decodeLong(key, defaultValue)
    }

    fun clearAll() {
        MMKV.mmkvWithID(mmapID).clearAll()
    }

    fun remove(key: String) {
        MMKV.mmkvWithID(mmapID).remove(key)
    }

    fun <T> setArray(name: String, list: List<T>?) {
        val mmkv = MMKV.defaultMMKV()
        // On null or empty input, the previously stored count says how many indexed keys to
        // delete. For example, a stored size of 3 removes name0, name1 and name2, then the count
        // is set to 0.
        if (list == null || list.isEmpty()) {
            val size = mmkv.decodeInt(name + "size", 0)
            for (i in 0 until size) {
                if (mmkv.getString(name + i, null) != null) {
                    mmkv.remove(name + i)
                }
            }
            mmkv.encode(name + "size", 0)
        } else {
            mmkv.encode(name + "size", list.size)
            for (i in list.indices) {
                mmkv.remove(name + i)
                mmkv.encode(name + i, Gson().toJson(list[i]))
            }
        }
    }

    inline fun <reified T> getArray(name: String): List<T> {
        val mmkv = MMKV.defaultMMKV()
        val list = java.util.ArrayList<T>()
        val size = mmkv.getInt(name + "size", 0)
        for (i in 0 until size) {
            if (mmkv.getString(name + i, null) != null) {
                try {
                    // An element whose JSON fails to parse is skipped, so the returned list can be
                    // shorter than the stored count.
                    list.add(Gson().fromJson(mmkv.getString(name + i, null), T::class.java))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        return list
    }

}
