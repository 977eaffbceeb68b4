package ru.evtatia.sdk.auth.yandexAcquire.login

import android.view.View
import androidx.activity.ComponentActivity

/** The program's own click handler; kind 8 is SizeRing's toolbar back button: it goes back. */
class BackClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 8) (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }
}
