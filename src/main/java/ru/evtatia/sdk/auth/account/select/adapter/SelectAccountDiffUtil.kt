/*
 * DiffUtil callback for list entries. Rows count as the same only when they are the same instance,
 * and their contents are compared with data class equality.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import androidx.recyclerview.widget.DiffUtil

internal class SelectAccountDiffUtil : DiffUtil.ItemCallback<SelectAccountItem>() {

    override fun areItemsTheSame(oldItem: SelectAccountItem, newItem: SelectAccountItem): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: SelectAccountItem, newItem: SelectAccountItem): Boolean {
        return oldItem == newItem
    }
}
