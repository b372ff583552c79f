/*
 * Builds the profile screen's menu as ProfileMenuItem entries with icons, localized titles and
 * actions. Whether the delete-account entry appears depends on whether the user is a visitor.
 */
package com.solsavel.unicorn.feature.profile

import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.resource.R

class ProfileViewModel : BaseObservableViewModel() {

    /**
     * Held as one shared instance. ProfileMenuItem is a data class, so contains and remove match
     * it by field values, not by identity.
     */
    val cancelAccountItem = ProfileMenuItem(
        R.drawable.icon_mine_zxzh,
        StringConstants.instance().delete_account,
        ProfileAction.CANCEL_ACCOUNT
    )

    /**
     * Each call returns a new mutable list of six entries, so callers can add or remove items
     * without changing later results.
     */
    fun getMenuList(): MutableList<ProfileMenuItem> = mutableListOf(
        ProfileMenuItem(
            R.drawable.icon_mine_jbmx,
            StringConstants.instance().coinDetails,
            ProfileAction.GOLD_COIN_DETAILS
        ),
        ProfileMenuItem(
            R.drawable.icon_mine_txzh,
            StringConstants.instance().withdraw_account_manage,
            ProfileAction.WITHDRAWAL_ACCOUNT
        ),
        ProfileMenuItem(
            R.drawable.icon_mine_jpgl,
            StringConstants.instance().my_rewards,
            ProfileAction.MY_PRIZE
        ),
        ProfileMenuItem(
            R.drawable.icon_mine_lxfs,
            StringConstants.instance().contact_info,
            ProfileAction.CONTACT_DETAILS
        ),
        ProfileMenuItem(
            R.drawable.icon_mine_ysxy,
            StringConstants.instance().privacy_policy,
            ProfileAction.PRIVACY_POLICY
        ),
        ProfileMenuItem(
            R.drawable.icon_mine_yyxg,
            StringConstants.instance().change_language,
            ProfileAction.LANGUAGE_CHANGES
        )
    )

    /**
     * A visitor gets only the six base entries. Any other user gets those six plus
     * cancelAccountItem appended last, for seven in all.
     */
    fun checkoutCancelAccountItem(isVisitor : Boolean) : List<ProfileMenuItem> {
        val menuList = getMenuList()
        // getMenuList never includes cancelAccountItem, so for a visitor this test is false and
        // the final return hands back the six-entry list unchanged.
        if (isVisitor && menuList.contains(cancelAccountItem)) {
            menuList.remove(cancelAccountItem)
            return menuList
        }
        if (!isVisitor) {
            // Keeps the entry from being added twice.
            if (!menuList.contains(cancelAccountItem)) {
                menuList.add(cancelAccountItem)
            }
        }
        return menuList
    }
}
