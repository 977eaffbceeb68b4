/*
 * Fills a row view from an AccountItem's account: its title, logo and services. It is also marked
 * Separated for PaddingItemDecoration.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import ru.evtatia.sdk.auth.utils.PaddingItemDecoration
import ru.evtatia.sdk.auth.view.ItemImageRoundIconServicesView

internal class AccountHolder(val accountView: ItemImageRoundIconServicesView) : SelectAccountViewHolder<AccountItem>(accountView), PaddingItemDecoration.Separated {

    override fun bind(item: AccountItem) {
        val account = item.account
        accountView.setTitle(account.title)
        // A null logoUrl is passed as an empty string.
        accountView.setLeftImageUrl(account.logoUrl ?: "")
        accountView.setServices(account.services)
    }
}
