/*
 * Wraps one Account as an entry in the select-account list.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import ru.evtatia.sdk.auth.model.Account

internal data class AccountItem(val account: Account) : SelectAccountItem()
