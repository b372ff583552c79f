/*
 * Maps a JSON object onto a parcelable invite-code record. parse reads each field under a name
 * taken from DataStore.key, and it returns a new instance instead of filling the one it is called
 * on.
 */
package com.solsavel.unicorn.data.invite

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Parcelize
data class InviteCodePojo(
    val dataJsonStr: String? = null,
    val inviteCode: String? = null,
    val parentInviteCode: String? = null,
    val status : Int = 0,
    val finishFlag : Int = 0,
    val type : Int = 0,
    val cash : String? = ""
): BasePoJo<InviteCodePojo>() {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    /**
     * dataJsonStr is never set here, so parsed records keep it null. Absent text fields become
     * empty strings, and absent or non-numeric integer fields become 0.
     */
    override fun parse(jsonObject: JSONObject): InviteCodePojo {
       return InviteCodePojo(inviteCode = jsonObject.optString(DataStore.key?.inviteCode,""),
           parentInviteCode = jsonObject.optString(DataStore.key?.parentInviteCode,""),
           status = jsonObject.optInt(DataStore.key?.status,0),
           finishFlag = jsonObject.optInt(DataStore.key?.finishFlag,0),
           type = jsonObject.optInt(DataStore.key?.type,0),
           cash = jsonObject.optString(DataStore.key?.cash,"")
       )
    }
}
