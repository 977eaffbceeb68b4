/*
 * Forwards each click to a static handler on AuthFinishingFailureFragment, picking one of two by
 * the integer given at construction, so one listener class serves several views of that fragment.
 */
package ru.evtatia.sdk.auth.finishing.failure;

import android.view.View;

public final class FinishingFailureClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; every other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final AuthFinishingFailureFragment fragment;

    public FinishingFailureClickListener(AuthFinishingFailureFragment authFinishingFailureFragment, int i) {
        this.clickId = i;
        this.fragment = authFinishingFailureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                AuthFinishingFailureFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                AuthFinishingFailureFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
