/*
 * Forwards each click to a static handler on OauthNotFoundFragment, picking one of two by the
 * integer given at construction, so one listener class serves several views.
 */
package ru.evtatia.sdk.auth.oauth.notFound;

import android.view.View;

public final class OauthNotFoundClickListener
    implements View.OnClickListener {

    /**
     * Only 0 selects onFirstViewClick; any other value, negatives included, falls to
     * onSecondViewClick.
     */
    public final int clickId;
    public final OauthNotFoundFragment fragment;

    public OauthNotFoundClickListener(OauthNotFoundFragment oauthNotFoundFragment, int i) {
        this.clickId = i;
        this.fragment = oauthNotFoundFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                OauthNotFoundFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                OauthNotFoundFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
