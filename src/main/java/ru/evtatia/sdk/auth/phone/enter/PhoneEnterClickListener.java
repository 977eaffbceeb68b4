/*
 * Forwards each click to one of three static handlers on PhoneEnterFragment, chosen by the integer
 * given at construction, so one listener class serves several views of that fragment.
 */
package ru.evtatia.sdk.auth.phone.enter;

import android.view.View;

public final class PhoneEnterClickListener
    implements View.OnClickListener {

    /**
     * 0 and 1 select the first two handlers; any other value, such as 2 or -1, falls to
     * onThirdViewClick.
     */
    public final int clickId;
    public final PhoneEnterFragment fragment;

    public PhoneEnterClickListener(PhoneEnterFragment phoneEnterFragment, int i) {
        this.clickId = i;
        this.fragment = phoneEnterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                PhoneEnterFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                PhoneEnterFragment.onSecondViewClick(this.fragment, view);
                return;
            default:
                PhoneEnterFragment.onThirdViewClick(this.fragment, view);
                return;
        }
    }
}
