/*
 * One class plays several unrelated roles picked by its constructor: a growable char buffer, a
 * Bitmap-to-bytes transcoder, a builder for a j_2 dialog, a bottom-sheet click handler, a token
 * printer, a synchronized list or pattern holder, and an Int property delegate. converterId tags
 * the role for toString, while data and qualifierId hold that role's payload and number. Each
 * method casts data to the type it needs, so calling a method outside its role throws
 * ClassCastException.
 */
package app.ui3

import N1.Preconditions
import O.ClickListener
import Q0.Options
import Q7.ArrayPool
import S0.Buffer2
import Y1.Checks
import Z0.ByteResult
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertController.RecycleListView
import androidx.appcompat.app.f_2
import androidx.appcompat.app.g
import androidx.appcompat.app.h_2
import androidx.appcompat.app.j_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import transcode.registry.Transcoder
import g4.PatternMap
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.regex.Pattern
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class DataHolder :
    ReadWriteProperty<Any, Int>, ClickListener, Transcoder<Bitmap, ByteArray> {
    /**
     * Chooses the toString branch: 3 prints the char buffer and 6 prints a token name.
     */
    var converterId: Int = 0
    var data: Any? = null
    /**
     * The role's number: compression quality, used buffer length, theme id, token kind or text
     * appearance.
     */
    var qualifierId: Int = 0

    /**
     * Role 13 gets an empty list for getItems; any other value gets JPEG at quality 100, which
     * transcode uses.
     */
    constructor(converterId: Int) {
        this.converterId = converterId
        when (converterId) {
            13 -> {
                data = ArrayList<Any?>()
                qualifierId = 128
            }

            else -> {
                data = Bitmap.CompressFormat.JPEG
                qualifierId = 100
            }
        }
    }

    constructor(qualifierId: Int, data: Any?, converterId: Int) {
        this.converterId = converterId
        this.qualifierId = qualifierId
        this.data = data
    }

    constructor(converterId: Int, flag: Boolean) {
        this.converterId = converterId
    }

    /**
     * Delegates with j_2.d(context, 0) as the theme id.
     */
    constructor(context: Context) : this(context, j_2.d(context, 0))

    constructor(context: Context, themeResId: Int) {
        // Role 7 stores g, built on a themed context, for createDialog to read back; qualifierId
        // keeps the unresolved theme id, which createDialog passes to j_2.
        converterId = 7
        data = g(ContextThemeWrapper(context, j_2.d(context, themeResId)))
        qualifierId = themeResId
    }

    constructor(connectionResult: ConnectionResult, qualifierId: Int) {
        converterId = 1
        // Fails before storing, so data never holds a null ConnectionResult in role 1.
        Preconditions.checkNotNull(connectionResult)
        this.data = connectionResult
        this.qualifierId = qualifierId
    }

    constructor(textViewProvider: () -> Any?) {
        converterId = 5
        // The provider is invoked again on every setValue to fetch the TextView; qualifierId stays
        // -1 until the first set.
        data = textViewProvider
        qualifierId = -1
    }

    constructor(data: Any?, qualifierId: Int, converterId: Int) {
        this.converterId = converterId
        this.data = data
        this.qualifierId = qualifierId
    }

    // Grows the char buffer to at least twice the used size when the addition would not fit
    fun ensureCapacity(orig: Int, add: Int): Int {
        // Example: capacity 16, orig 10, add 8 gives norm 18; since 16 <= 18, the array is copied
        // to max(20, 18) = 20.
        val norm = orig + add
        val clonedValues = (data as CharArray)
        if (clonedValues.size <= norm) {
            val doubled = orig * 2
            val newValues = clonedValues.copyOf(if (norm < doubled) doubled else norm)
            this.data = newValues
        }
        // Returns the old length unchanged; callers advance the length themselves.
        return orig
    }

    fun createDialog(): j_2 {
        val p = (data as g)
        val dialog = j_2(p.a, qualifierId)
        val ca = dialog.b
        // When p.e is set, it alone goes to ca.z, and p.d and p.c are skipped.
        if (p.e != null) {
            ca.z = p.e
        } else {
            if (p.d != null) {
                ca.e = p.d
                // Views that already exist are updated directly, besides storing the value.
                if (ca.x != null) {
                    ca.x.text = p.d
                }
            }
            if (p.c != null) {
                ca.v = p.c
                ca.u = 0
                if (ca.w != null) {
                    ca.w.visibility = View.VISIBLE
                    ca.w.setImageDrawable(p.c)
                }
            }
        }
        if (p.f != null) {
            ca.f_3 = p.f
            if (ca.y != null) {
                ca.y.text = p.f
            }
        }
        if (p.g != null) {
            ca.c(DialogInterface.BUTTON_POSITIVE, p.g, p.h)
        }
        if (p.i != null) {
            ca.c(DialogInterface.BUTTON_NEGATIVE, p.i, p.j)
        }
        if (p.l != null) {
            // The list is built only when p.l is set; p.n picks ca.E over ca.F and also turns on
            // single choice.
            val listView =
                p.b.inflate(ca.D, null) as RecycleListView
            val j: Int = if (p.n) ca.E else ca.F
            val adapter: ListAdapter =
                if (p.l == null) h_2(p.a, j, android.R.id.text1, null) else p.l
            ca.A = adapter
            ca.B = p.o
            if (p.m != null) {
                listView.onItemClickListener = f_2(p, ca)
            }
            if (p.n) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            ca.g = listView
        }
        // The dialog is always cancelable and has no cancel or dismiss listener; a key listener is
        // set only if p.k exists.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        if (p.k != null) {
            dialog.setOnKeyListener(p.k)
        }
        return dialog
    }

    override fun onClick(view: View?): Boolean {
        (data as BottomSheetBehavior<*>).J(qualifierId)
        return true
    }

    override fun transcode(toTranscode: Buffer2<Bitmap>, options: Options): Buffer2<ByteArray> {
        val outputStream = ByteArrayOutputStream()
        val bitmap = toTranscode.get()
        // The format and quality come from the constructor, for example JPEG and 100.
        bitmap.compress(data as Bitmap.CompressFormat, qualifierId, outputStream)
        // The input is recycled after compressing, so toTranscode must not be read again.
        toTranscode.recycle()
        return ByteResult(outputStream.toByteArray())
    }

    @Synchronized
    fun getItems(): List<Any?> {
        // Returns an unmodifiable copy, so later changes to the list do not show in it.
        return Collections.unmodifiableList(ArrayList((data) as ArrayList<Any?>))
    }

    /**
     * Shares this holder's monitor with getItems.
     */
    @Synchronized
    fun putPattern(key: Any?, p: Pattern) {
        (data as PatternMap<Any?, Pattern>).put(key, p)
    }

    fun recycle() {
        val clonedValues = (data as CharArray)
        synchronized(ArrayPool) {
            val currentSize = ArrayPool.currentSize
            // The pool takes the array only while the total stays below maxSize. Example: size
            // 900, max 1024 and an array of 128 give 1028, so the array is not added.
            if (clonedValues.size + currentSize < ArrayPool.maxSize) {
                ArrayPool.currentSize = currentSize + clonedValues.size
                ArrayPool.store.add(clonedValues)
            }
        }
    }

    fun append(string: String) {
        val length = string.length
        // Runs first so the copy fits; data may be replaced by a larger array.
        ensureCapacity(qualifierId, length)
        // The cast reads data again after ensureCapacity, so the copy goes into the grown array at
        // offset qualifierId.
        string.toCharArray(
            (data as CharArray),
            qualifierId,
            0,
            string.length
        )
        // Example: length 10 plus "abc" moves the write position to 13.
        this.qualifierId += length
    }

    override fun toString(): String {
        return when (converterId) {
            3 -> {
                // Only the first qualifierId chars are printed, not the spare capacity.
                String((data as CharArray), 0, qualifierId)
            }

            6 -> {
                val unhandledTokenBuffer = StringBuilder()
                // A kind with no case here yields an empty string.
                when (qualifierId) {
                    1 -> unhandledTokenBuffer.append("LEFT BRACE({)")
                    2 -> unhandledTokenBuffer.append("RIGHT BRACE(})")
                    3 -> unhandledTokenBuffer.append("LEFT SQUARE([)")
                    4 -> unhandledTokenBuffer.append("RIGHT SQUARE(])")
                    0 -> unhandledTokenBuffer.append("VALUE(").append(data).append(")")
                    5 -> unhandledTokenBuffer.append("COMMA(,)")
                    6 -> unhandledTokenBuffer.append("COLON(:)")
                    -1 -> unhandledTokenBuffer.append("END OF FILE")
                }
                unhandledTokenBuffer.toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return qualifierId
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // Stores the value before applying it to the TextView the provider returns.
        this.qualifierId = value
        Checks.setTextAppearance((this.data as () -> Any?).invoke() as TextView, value)
    }
}
