package ru.evtatia.sdk.kassa.payments.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The program's keyboard helper (kept under the name its callers use). */
object h_2 {
    /** Hides the soft keyboard shown for the view's window. */
    @JvmStatic
    fun I(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
