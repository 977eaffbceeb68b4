/*
 * View holder that shows a HeaderItem's title as headline text.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

internal class HeaderHolder(val headerView: HeadlinePrimaryLargeView) : SelectAccountViewHolder<HeaderItem>(headerView) {

    override fun bind(item: HeaderItem) {
        headerView.setText(item.title)
    }
}
