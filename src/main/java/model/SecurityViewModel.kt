package model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The confirmation (3-D Secure) page of a payment: the address of each page its WebView has finished. */
class SecurityViewModel : ViewModel() {
    val state = MutableLiveData<String?>()
}
