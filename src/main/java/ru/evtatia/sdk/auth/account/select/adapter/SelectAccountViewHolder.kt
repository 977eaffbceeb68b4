/*
 * Base view holder typed by entry kind, where each subclass fills its view in bind.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal abstract class SelectAccountViewHolder<T : SelectAccountItem>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
