/*
 * Forwards each click to a static handler on PhoneSelectFragment, picking one of two by the
 * integer given at construction, so one listener class serves several views.
 */
package ru.evtatia.sdk.auth.phone.select;

import android.view.View;

public final class PhoneSelectClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; any other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final PhoneSelectFragment fragment;

    public PhoneSelectClickListener(PhoneSelectFragment phoneSelectFragment, int i) {
        this.clickId = i;
        this.fragment = phoneSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                PhoneSelectFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                PhoneSelectFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
