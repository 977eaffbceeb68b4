/*
 * Forwards each click to a static handler on AuthFinishingSuccessFragment, picking one of two by
 * the integer given at construction, so one listener class serves several views of that fragment.
 */
package ru.evtatia.sdk.auth.finishing.success;

import android.view.View;

public final class FinishingSuccessClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; every other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final AuthFinishingSuccessFragment fragment;

    public FinishingSuccessClickListener(AuthFinishingSuccessFragment authFinishingSuccessFragment, int i) {
        this.clickId = i;
        this.fragment = authFinishingSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                AuthFinishingSuccessFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                AuthFinishingSuccessFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
