/*
 * Forwards each click to a static handler on PasswordEnterFragment, picking one of two by the
 * integer given at construction, so one listener class serves several views.
 */
package ru.evtatia.sdk.auth.password.enter;

import android.view.View;

public final class PasswordEnterClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; any other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final PasswordEnterFragment fragment;

    public PasswordEnterClickListener(PasswordEnterFragment passwordEnterFragment, int i) {
        this.clickId = i;
        this.fragment = passwordEnterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                PasswordEnterFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                PasswordEnterFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
