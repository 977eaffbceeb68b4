// Stand-in for the Sber ID OAuth parameters (the Sber app is not on this machine): it carries no
// field, only what OpenSbolActivity needs to pass it in an Intent.
package ru.evtatia.sdk.auth.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

class SberOauthCodeParameters : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<SberOauthCodeParameters> {
        override fun createFromParcel(source: Parcel) = SberOauthCodeParameters()
        override fun newArray(size: Int) = arrayOfNulls<SberOauthCodeParameters>(size)
    }
}
