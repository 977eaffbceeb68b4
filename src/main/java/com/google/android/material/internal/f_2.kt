/*
 * Turns Parcel contents back into objects of about thirty unrelated Parcelable types and builds
 * typed arrays for them, all from one Parcelable.Creator class. Each instance is fixed to one type
 * by the integer code given at construction, and both createFromParcel and newArray switch on that
 * same code. A code therefore means the same type in both methods, and a change to one switch must
 * be matched in the other. Every branch reads its values in the exact order the matching writer
 * wrote them, so any change to a type's written layout must be made here as well.
 */
package com.google.android.material.internal

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.widget.RemoteViews

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.location.zzaa
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.internal.location.zzbc
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.internal.location.zzj
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.internal.wallet.zzn
import com.google.android.gms.internal.wallet.zzp
import com.google.android.gms.internal.wallet.zzr
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.zzs
import com.yandex.metrica.CounterConfiguration
import com.yandex.metrica.impl.ob.n0_2

import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.kassa.payments.extensions.h_2

class f_2(
    @JvmField
    val a: Int
) : Parcelable.Creator<Any?> {

    /**
     * Reads one object of the type chosen by a from the parcel's current position, advancing it
     * past the object; every branch starts with source!!, so a null parcel always throws
     * NullPointerException.
     */
    @Suppress("DEPRECATION")
    override fun createFromParcel(source: Parcel?): Any? {
        // The when result is the created object; there is no per-call state, so one instance can
        // serve any number of calls.
        return when (a) {
            0 -> { // com.google.android.material.internal.ParcelableSparseIntArray
                // Layout is a count, then all keys, then all values; a negative count makes
                // IntArray throw NegativeArraySizeException before anything else is read.
                val size = source!!.readInt()
                ParcelableSparseIntArray(size).apply {
                    val keys = IntArray(size)
                    val values = IntArray(size)
                    // Parcel.readIntArray reads a stored length first and throws if it differs
                    // from the array passed in, so the written arrays must both have exactly size
                    // entries.
                    source.readIntArray(keys)
                    source.readIntArray(values)
                    // Keys and values are paired by index, for example keys [3, 9] and values [1,
                    // 2] give the entries 3=1 and 9=2; a repeated key keeps the later value.
                    for (i in 0 until size) {
                        put(keys[i], values[i])
                    }
                }
            }
            1 -> { // com.yandex.metrica.CounterConfiguration
                // The Bundle is read with the class loader of n0_2 so that its parcelable contents
                // can be resolved; a null bundle throws at the !! here.
                val bundle: Bundle = source!!.readBundle(n0_2::class.java.classLoader)!!
                // A missing or differently typed entry under this key gives null, and that null is
                // passed on to the CounterConfiguration constructor unchanged.
                val contentValues: ContentValues? = bundle.getParcelable("com.yandex.metrica.CounterConfiguration.data")
                CounterConfiguration(contentValues)
            }
            2 -> { // androidx.activity.result.ActivityResult
                // The ActivityResult constructor that takes a Parcel does its own reading, so this
                // branch consumes nothing itself.
                ActivityResult(source!!)
            }
            3 -> { // androidx.activity.result.IntentSenderRequest
                // The IntentSender is required and throws at !! if absent, while the Intent that
                // follows may be null.
                val intentSender: IntentSender = source!!.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent: Intent? = source.readParcelable(Intent::class.java.classLoader)
                // The flag values are read before the mask, matching the order of the constructor
                // parameters.
                val flagsValues: Int = source.readInt()
                val flagsMask: Int = source.readInt()
                IntentSenderRequest(intentSender, intent, flagsValues, flagsMask)
            }
            4 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.Content
                // The item count comes first; the loop below then reads exactly that many items.
                val contentItemListSize = source!!.readInt()
                YmBottomSheetDialog.Content().apply {
                    // ArrayList throws IllegalArgumentException for a negative capacity, so a
                    // negative written count fails here rather than looping.
                    b = ArrayList<YmBottomSheetDialog.ContentItem>(contentItemListSize).apply {
                        var contentItemListCount = contentItemListSize
                        // Counts down to zero, so a count of 0 adds nothing and a count of 3 reads
                        // three parcelables; any null item throws at !!.
                        while (contentItemListCount != 0) {
                            add(source.readParcelable(YmBottomSheetDialog.Content::class.java.getClassLoader())!!)
                            contentItemListCount--
                        }
                    }
                }
            }
            5 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.Headline
                // A null headline string throws NullPointerException.
                YmBottomSheetDialog.ContentItem.Headline(source!!.readString()!!)
            }
            6 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuItem
                // Fields are read in constructor order: a required value of any type, an optional
                // string, optional left and right elements, then two booleans stored as ints where
                // any non-zero int means true.
                YmBottomSheetDialog.ContentItem.MenuItem(
                    source!!.readValue(Any::class.java.classLoader)!!,
                    source.readString(),
                    source.readParcelable<YmBottomSheetDialog.LeftElement?>(YmBottomSheetDialog.ContentItem.MenuItem::class.java.getClassLoader()),
                    source.readParcelable<YmBottomSheetDialog.RightElement?>(YmBottomSheetDialog.ContentItem.MenuItem::class.java.getClassLoader()),
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }
            7 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuLargeItem
                // Same layout as MenuItem but with two optional strings before the elements; both
                // booleans again treat any non-zero int as true.
                YmBottomSheetDialog.ContentItem.MenuLargeItem(
                    source!!.readValue(Any::class.java.classLoader)!!,
                    source.readString(),
                    source.readString(),
                    source.readParcelable<YmBottomSheetDialog.LeftElement?>(YmBottomSheetDialog.ContentItem.MenuLargeItem::class.java.getClassLoader()),
                    source.readParcelable<YmBottomSheetDialog.RightElement?>(YmBottomSheetDialog.ContentItem.MenuLargeItem::class.java.getClassLoader()),
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }
            8 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.Image
                // An int is followed by a presence flag; only a non-zero flag causes a second int
                // to be read, for example 5, 1, 7 gives (5, 7) while 5, 0 gives (5, null) and
                // consumes just two ints.
                YmBottomSheetDialog.LeftElement.Image(
                    source!!.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            9 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.ImageRound
                YmBottomSheetDialog.LeftElement.ImageRound(
                    source!!.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            10 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.Value
                // The same optional-int scheme as the image branches, but led by a required string
                // that throws at !! if null.
                YmBottomSheetDialog.LeftElement.Value(
                    source!!.readString()!!,
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            11 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.ValueFade
                YmBottomSheetDialog.LeftElement.ValueFade(
                    source!!.readString()!!,
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            12 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.ValuePrimary
                YmBottomSheetDialog.LeftElement.ValuePrimary(
                    source!!.readString()!!,
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            13 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.Vector
                // Vector variants share the int, flag, optional int layout of the image branches.
                YmBottomSheetDialog.LeftElement.Vector(
                    source!!.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            14 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.VectorFade
                YmBottomSheetDialog.LeftElement.VectorFade(
                    source!!.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            15 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement.VectorPrimary
                YmBottomSheetDialog.LeftElement.VectorPrimary(
                    source!!.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            16 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.RightElement.Icon
                YmBottomSheetDialog.RightElement.Icon(
                    source!!.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }
            17 -> { // ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.RightElement.Value
                // The first string is required and the second may be null.
                YmBottomSheetDialog.RightElement.Value(
                    source!!.readString()!!,
                    source.readString()
                )
            }
            18 -> { // com.google.android.gms.internal.location.zzaa
                // The returned end position bounds the loop below, so each field header is read
                // only while the parcel position is still inside this object.
                val end = h_2.d0(source!!)
                var status: Status? = null
                // Fields may arrive in any order; a field id that appears twice leaves the later
                // value in place.
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // the low 16 bits of a field header hold the field id
                    when (header and 0xFFFF) {
                        // Each field id other than 1 is passed with its header to h_2.b0.
                        1 -> status = h_2.q(source, header, Status.CREATOR)
                        else -> h_2.b0(source, header)
                    }
                }
                // Called with the same end value once the loop finishes, before the object is
                // built.
                h_2.y(source, end)
                zzaa(status)
            }
            19 -> { // com.google.android.gms.internal.location.zzba
                val end = h_2.d0(source!!)
                var locationRequest: LocationRequest? = null
                // Variables start from defaults, so any field absent from the parcel keeps them;
                // the client list defaults to zzba.m.
                var clients: List<ClientIdentity> = zzba.m
                var tag: String? = null
                var isFromSystem = false
                var isCoreFlp = false
                var wakelockEnabled = false
                var workSourceAttributionAppTag: String? = null
                var clIdentityPkgV2 = false
                var clIdentityWakeLockV2 = false
                var clIdentityAttrTag: String? = null
                // sessionId stays at Long.MAX_VALUE unless field 14 is present.
                var sessionId = Long.MAX_VALUE
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // Ids 2 to 4 have no case here and reach the else branch like any other
                    // unlisted id.
                    when (header and 0xFFFF) {
                        1 -> locationRequest = h_2.q(source, header, LocationRequest.CREATOR)
                        5 -> clients = h_2.v(source, header, ClientIdentity.CREATOR)
                        6 -> tag = h_2.r(source, header)
                        7 -> isFromSystem = h_2.O(source, header)
                        8 -> isCoreFlp = h_2.O(source, header)
                        9 -> wakelockEnabled = h_2.O(source, header)
                        10 -> workSourceAttributionAppTag = h_2.r(source, header)
                        11 -> clIdentityPkgV2 = h_2.O(source, header)
                        12 -> clIdentityWakeLockV2 = h_2.O(source, header)
                        13 -> clIdentityAttrTag = h_2.r(source, header)
                        14 -> sessionId = h_2.V(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                zzba(
                    locationRequest,
                    clients,
                    tag,
                    isFromSystem,
                    isCoreFlp,
                    wakelockEnabled,
                    workSourceAttributionAppTag,
                    clIdentityPkgV2,
                    clIdentityWakeLockV2,
                    clIdentityAttrTag,
                    sessionId
                )
            }
            20 -> { // com.google.android.gms.internal.location.zzbc
                val end = h_2.d0(source!!)
                // opCode defaults to 1 when field 1 is absent, and every binder or intent field
                // defaults to null.
                var opCode = 1
                var locationRequest: zzba? = null
                var onLocationResult: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var onLocationAvailability: IBinder? = null
                var clIdentity: IBinder? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> opCode = h_2.U(source, header)
                        2 -> locationRequest = h_2.q(source, header, zzba.CREATOR)
                        3 -> onLocationResult = h_2.T(source, header)
                        4 -> pendingIntent = h_2.q(source, header, PendingIntent.CREATOR)
                        5 -> onLocationAvailability = h_2.T(source, header)
                        6 -> clIdentity = h_2.T(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                zzbc(opCode, locationRequest, onLocationResult, pendingIntent, onLocationAvailability, clIdentity)
            }
            21 -> { // com.google.android.gms.internal.location.zzbe
                val end = h_2.d0(source!!)
                var requestId: String? = null
                // Every number defaults to zero except initLoiteringDelay, which starts at -1 when
                // field 9 is missing.
                var radiusMs = 0.0
                var longitude = 0.0
                var startTimeMs = 0L
                var flags = 0
                var type: Short = 0
                var minUpdateIntervalMs = 0.0f
                var notificationResponsivenessMs = 0
                var initLoiteringDelay = -1
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> requestId = h_2.r(source, header)
                        2 -> startTimeMs = h_2.V(source, header)
                        3 -> {
                            // h_2.j0 is called with the header and 4 before the plain readInt that
                            // follows.
                            h_2.j0(source, header, 4)
                            // The int is narrowed to Short, which keeps its low 16 bits, for
                            // example 65538 (0x00010002) becomes 2.
                            type = source.readInt().toShort()
                        }
                        4 -> radiusMs = h_2.Q(source, header)
                        5 -> longitude = h_2.Q(source, header)
                        6 -> minUpdateIntervalMs = h_2.R(source, header)
                        7 -> flags = h_2.U(source, header)
                        8 -> notificationResponsivenessMs = h_2.U(source, header)
                        9 -> initLoiteringDelay = h_2.U(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                // The constructor argument order differs from the field id order, for example
                // flags from id 7 comes second and startTimeMs from id 2 comes seventh, so both
                // must be checked when changing either.
                zzbe(requestId, flags, type, radiusMs, longitude, minUpdateIntervalMs, startTimeMs, notificationResponsivenessMs, initLoiteringDelay)
            }
            22 -> { // com.google.android.gms.internal.location.zzj
                val end = h_2.d0(source!!)
                // The request and client list start from zzj.f and zzj.e when their fields are
                // absent.
                var request: zzs = zzj.f
                var clients: List<ClientIdentity> = zzj.e
                var tag: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> request = h_2.q(source, header, zzs.CREATOR)
                        2 -> clients = h_2.v(source, header, ClientIdentity.CREATOR)
                        3 -> tag = h_2.r(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                zzj(request, clients, tag)
            }
            23 -> { // com.google.android.gms.internal.location.zzl
                val end = h_2.d0(source!!)
                // Like the zzbc branch, opCode defaults to 1 and the request and both binders
                // default to null.
                var opCode = 1
                var request: zzj? = null
                var binder: IBinder? = null
                var callbackBinder: IBinder? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> opCode = h_2.U(source, header)
                        2 -> request = h_2.q(source, header, zzj.CREATOR)
                        3 -> binder = h_2.T(source, header)
                        4 -> callbackBinder = h_2.T(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                zzl(opCode, request, binder, callbackBinder)
            }
            24 -> { // androidx.navigation.NavBackStackEntryState
                // The NavBackStackEntryState constructor that takes a Parcel reads its own fields.
                NavBackStackEntryState(source!!)
            }
            25 -> { // com.google.android.gms.internal.wallet.zzl
                val end = h_2.d0(source!!)
                var bytes: ByteArray? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        2 -> bytes = h_2.m(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                // The fully qualified name is needed because zzl is imported from the location
                // package for branch 23.
                com.google.android.gms.internal.wallet.zzl().apply { b = bytes }
            }
            26 -> { // com.google.android.gms.internal.wallet.zzn
                val end = h_2.d0(source!!)
                var bytes: ByteArray? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        // Only field 2 is kept, as in branch 25; the object comes from its
                        // no-argument constructor and b is set afterwards.
                        2 -> bytes = h_2.m(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                zzn().apply { b = bytes }
            }
            27 -> { // com.google.android.gms.internal.wallet.zzp
                val end = h_2.d0(source!!)
                var bytes: ByteArray? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        // Unlike branches 25 and 26, this type keeps its bytes under field id 1.
                        1 -> bytes = h_2.m(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                zzp().apply { b = bytes }
            }
            28 -> { // com.google.android.gms.internal.wallet.zzr
                val end = h_2.d0(source!!)
                var strings: Array<String>? = null
                var ints: IntArray? = null
                var remoteViews: RemoteViews? = null
                var bytes: ByteArray? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // Ids 1 to 4 fill four variables, which are assigned to b, c, d and e of a new
                    // zzr in that order; absent ids leave null.
                    when (header and 0xFFFF) {
                        1 -> strings = h_2.s(source, header)
                        2 -> ints = h_2.o(source, header)
                        3 -> remoteViews = h_2.q(source, header, RemoteViews.CREATOR)
                        4 -> bytes = h_2.m(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                (zzr().apply { b = strings }).apply {
                    c = ints
                }.apply {
                    d = remoteViews
                }.apply {
                    e = bytes
                }
            }
            else -> { // com.google.android.gms.location.GeofencingRequest
                // Handles every code outside 0 to 28, so a mistyped or future code silently
                // produces a GeofencingRequest reader.
                val end = h_2.d0(source!!)
                // The list stays null if field 1 is absent, and the null is passed to the
                // constructor as is.
                var list: MutableList<zzbe>? = null
                var mInitialTrigger = 0
                var mInitialTriggerByFence: String? = ""
                var mTag: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> list = h_2.v(source, header, zzbe.CREATOR)
                        2 -> mInitialTrigger = h_2.U(source, header)
                        3 -> mInitialTriggerByFence = h_2.r(source, header)
                        4 -> mTag = h_2.r(source, header)
                        else -> h_2.b0(source, header)
                    }
                }
                h_2.y(source, end)
                // Arguments follow field id order 1 to 4.
                GeofencingRequest(list, mInitialTrigger, mInitialTriggerByFence, mTag)
            }
        }
    }

    /**
     * Returns an array of nulls of length size whose element type matches the branch
     * createFromParcel uses for the same code.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (a) {
            // Each array has a specific element type, so after the unchecked cast to Array<Any?>
            // storing an object of another type throws ArrayStoreException.
            0 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            1 -> arrayOfNulls<CounterConfiguration>(size)
            2 -> arrayOfNulls<ActivityResult>(size)
            3 -> arrayOfNulls<IntentSenderRequest>(size)
            4 -> arrayOfNulls<YmBottomSheetDialog.Content>(size)
            5 -> arrayOfNulls<YmBottomSheetDialog.ContentItem.Headline>(size)
            6 -> arrayOfNulls<YmBottomSheetDialog.ContentItem.MenuItem>(size)
            7 -> arrayOfNulls<YmBottomSheetDialog.ContentItem.MenuLargeItem>(size)
            8 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.Image>(size)
            9 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.ImageRound>(size)
            10 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.Value>(size)
            11 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.ValueFade>(size)
            12 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.ValuePrimary>(size)
            13 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.Vector>(size)
            14 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.VectorFade>(size)
            15 -> arrayOfNulls<YmBottomSheetDialog.LeftElement.VectorPrimary>(size)
            16 -> arrayOfNulls<YmBottomSheetDialog.RightElement.Icon>(size)
            17 -> arrayOfNulls<YmBottomSheetDialog.RightElement.Value>(size)
            18 -> arrayOfNulls<zzaa>(size)
            19 -> arrayOfNulls<zzba>(size)
            20 -> arrayOfNulls<zzbc>(size)
            21 -> arrayOfNulls<zzbe>(size)
            22 -> arrayOfNulls<zzj>(size)
            23 -> arrayOfNulls<zzl>(size)
            24 -> arrayOfNulls<NavBackStackEntryState>(size)
            25 -> arrayOfNulls<com.google.android.gms.internal.wallet.zzl>(size)
            26 -> arrayOfNulls<zzn>(size)
            27 -> arrayOfNulls<zzp>(size)
            // A negative size throws NegativeArraySizeException in every branch.
            28 -> arrayOfNulls<zzr>(size)
            else -> arrayOfNulls<GeofencingRequest>(size)
        } as Array<Any?>
    }
}
