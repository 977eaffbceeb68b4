/*
 * Forwards a view click to one of two static handlers on SelectAccountAdapter, passing the stored
 * adapter, the item and the clicked view; the position fixed at construction decides which handler
 * runs.
 */
package ru.evtatia.sdk.auth.account.select.adapter;

import android.view.View;

public final class SelectAccountClickListener implements View.OnClickListener {
    public final SelectAccountItem item;
    public final SelectAccountAdapter adapter;
    // Selects which adapter click handler is called
    public final int position;

    public SelectAccountClickListener(SelectAccountAdapter adapter, AccountItem accountItem, int position) {
        this.position = position;
        this.adapter = adapter;
        this.item = accountItem;
    }

    @Override
    public final void onClick(View v) {
        // Position 0 goes to the item click handler; any other value, negative ones included, goes
        // to the action click handler.
        switch (position) {
            case 0:
                SelectAccountAdapter.onAccountItemClick(adapter, item, v);
                break;
            default:
                SelectAccountAdapter.onAccountItemActionClick(adapter, item, v);
                break;
        }
    }
}
