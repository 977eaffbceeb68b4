package androidx.appcompat.widget

import android.widget.EditText
import android.widget.TextView

/**
 * The program's own view holder (not part of AppCompat) of the Sfera and SizeRing screens: the
 * activities fill b..h with their views (Sfera: b result, c banner, d clear, e calculate, f root,
 * g diameter, h toolbar; SizeRing: c circle frame, d toolbar, e seek bar, b/f/g/h size texts).
 */
class w1_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null

    /** Sfera's diameter field, held in g. */
    val editTextDiameterSfera: EditText get() = g as EditText
    /** Sfera's result text, held in b. */
    val resultText: TextView get() = b as TextView
}
