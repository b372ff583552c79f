/*
 * Holds one check-in reward entry parsed from JSON and turns its numeric status into claim checks
 * and display styling. parse builds a fresh instance from a JSONObject, using key names supplied
 * by DataStore.key. The status helpers and both styling methods branch on the same status field: 0
 * means not claimable, 1 claimable and 2 claimed.
 */
package com.solsavel.unicorn.data.task

import android.graphics.drawable.GradientDrawable
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Parcelize
data class CheckInRewardPoJo(val title: String? = "",
                             val coinNum: Int = 0,
                             val status: Int = 0,
                             val percent: Int = 0) : BasePoJo<CheckInRewardPoJo>() {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class,
            InvocationTargetException::class, JSONException::class)
    /**
     * Reads nothing from the receiver and returns a new instance; missing fields fall back to an
     * empty title and zero counts.
     */
    override fun parse(jsonObject: JSONObject): CheckInRewardPoJo {
        val title = jsonObject.optString(DataStore.key?.title, "")
        val coinNum = jsonObject.optInt(DataStore.key?.coinNum, 0)
        val status = jsonObject.optInt(DataStore.key?.status, 0)
        val percent = jsonObject.optInt(DataStore.key?.percent, 0)
        return CheckInRewardPoJo(title, coinNum, status, percent)
    }

    fun canClaim(): Boolean = status == 1

    fun isClaimed(): Boolean = status == 2

    /**
     * Any status outside 0 to 2 makes canClaim, isClaimed and cannotClaim all return false.
     */
    fun cannotClaim(): Boolean = status == 0

    fun getStatusGradientDrawable(): GradientDrawable {
        val g = GradientDrawable()
        g.shape = GradientDrawable.RECTANGLE
        g.cornerRadius = 10.dip2Px().toFloat()
        // Claimable and claimed entries share the top-to-bottom primary gradient, while status 0
        // and any unknown value get a flat disabled color.
        when (status) {
            1, 2 -> {
                g.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                g.colors = intArrayOf(
                        R.color.color_primary_gradient_start_zs_02.getColor(), R.color.color_primary_gradient_end_zs_02.getColor())
            }
            else -> g.setColor(R.color.text_not_enabled_zxs_03.getColor())
        }

        return g
    }

    /**
     * Returns a color resource id rather than a resolved color, unlike the drawable above, so
     * callers must resolve it themselves.
     */
    fun getStatusColor(): Int {
        return when (status) {
            0 -> R.color.text_tertiary_wzs_03
            1 -> R.color.text_white_wzs_06
            2 -> R.color.text_white_wzs_06
            else -> R.color.text_tertiary_wzs_03
        }
    }
}
