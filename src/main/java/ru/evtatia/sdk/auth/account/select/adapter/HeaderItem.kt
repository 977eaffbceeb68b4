/*
 * List entry that holds only the header text, compared by value.
 */
package ru.evtatia.sdk.auth.account.select.adapter

internal data class HeaderItem(val title: CharSequence) : SelectAccountItem()
