package ru.evtatia.sdk.auth.account.select.adapter

import android.view.View

/**
 * Stand-in for the account list adapter, which is not in the tree: only the click entry points
 * SelectAccountClickListener calls; they do nothing here.
 */
internal class SelectAccountAdapter {
    companion object {
        @JvmStatic
        fun onAccountItemClick(adapter: SelectAccountAdapter, item: SelectAccountItem, view: View) {}

        @JvmStatic
        fun onAccountItemActionClick(adapter: SelectAccountAdapter, item: SelectAccountItem, view: View) {}
    }
}
