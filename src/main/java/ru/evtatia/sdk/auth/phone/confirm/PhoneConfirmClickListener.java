/*
 * Forwards each click to a static handler on PhoneConfirmFragment, picking one of two by the
 * integer given at construction, so one listener class serves several views.
 */
package ru.evtatia.sdk.auth.phone.confirm;

import android.view.View;

public final class PhoneConfirmClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; any other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final PhoneConfirmFragment fragment;

    public PhoneConfirmClickListener(PhoneConfirmFragment phoneConfirmFragment, int i) {
        this.clickId = i;
        this.fragment = phoneConfirmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                PhoneConfirmFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                PhoneConfirmFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
