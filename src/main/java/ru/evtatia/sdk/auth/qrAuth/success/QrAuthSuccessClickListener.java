/*
 * Forwards each click to a static handler on QrAuthSuccessFragment, picking one of two by the
 * integer given at construction, so one listener class serves several views.
 */
package ru.evtatia.sdk.auth.qrAuth.success;

import android.view.View;

public final class QrAuthSuccessClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; any other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final QrAuthSuccessFragment fragment;

    public QrAuthSuccessClickListener(QrAuthSuccessFragment qrAuthSuccessFragment, int i) {
        this.clickId = i;
        this.fragment = qrAuthSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                QrAuthSuccessFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                QrAuthSuccessFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
