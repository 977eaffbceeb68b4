/*
 * Rebuilds objects from an Android Parcel, choosing the target type by the integer kind given at
 * construction: kinds 0 to 11 build map and Street View model objects, 12 to 28 the Amount,
 * parameter and payment-option classes, and any other value an l0_2. Kinds 0 to 11 read a tagged
 * layout, with a loop bounded by the value from h_2.d0 reading an int header per field and
 * dispatching on its low 16 bits. Fields may therefore arrive in any order, and absent ones keep
 * local defaults. Kinds 12 onward read values positionally, and nested creators such as
 * Amount.CREATOR consume their part of the same parcel inline. newArray follows the same kind
 * numbering to hand out typed arrays.
 */
package parcel2

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLink
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.google.android.gms.maps.model.StreetViewSource
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.gson.internal.e_2

import tileprovider.TileProviderDelegate
import tileprovider.TileProviderDescriptor
import tileprovider.TileProviderProxy

import wrapper.WrapperStub

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.LinkedHashSet

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.GooglePayCardNetwork
import ru.evtatia.sdk.kassa.payments.checkoutParameters.GooglePayParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.HostParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.MockConfiguration
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavedBankCardPaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.extensions.h_2
import ru.evtatia.sdk.kassa.payments.model.AbstractWallet
import ru.evtatia.sdk.kassa.payments.model.B_2
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.ConfirmationType
import ru.evtatia.sdk.kassa.payments.model.GooglePay
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.PaymentIdCscConfirmation
import ru.evtatia.sdk.kassa.payments.model.SberBank
import ru.evtatia.sdk.kassa.payments.model.Wallet
import ru.evtatia.sdk.kassa.payments.model.e0_2
import ru.evtatia.sdk.kassa.payments.model.k0_2
import ru.evtatia.sdk.kassa.payments.model.l0_2
import ru.evtatia.sdk.kassa.payments.model.r_2
import ru.evtatia.sdk.kassa.payments.model.z_2
import ru.evtatia.sdk.kassa.payments.ui.color.ColorScheme

// Parcelable creator for several types; `kind` selects which type is read and created.
class MultiParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position and returns one object whose type is picked by
     * kind; the declared result is Any, so the caller casts. Malformed input does not produce a
     * null result; it surfaces as an exception from a read, from !! on a null string, or from enum
     * valueOf on an unknown name.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // kind is fixed per instance, so one creator only ever takes one branch; this numbering
        // must stay in step with newArray below.
        return when (this.kind) {
            0 -> {
                // end bounds the field loop below and is passed to h_2.y once the loop stops;
                // every tagged branch (kinds 0 to 11) follows this same shape before building its
                // object.
                val end = h_2.d0(parcel)
                // Locals start at the values the result gets when the parcel has no entry for that
                // field; for example, draggable, visible and flat stay false.
                var anchorU: Float = 0.0f
                var anchorV: Float = 0.0f
                var rotation: Float = 0.0f
                var infoWindowAnchorV: Float = 0.0f
                var zIndex: Float = 0.0f
                var position: LatLng? = null
                var title: String? = null
                var snippet: String? = null
                var iconBinder: IBinder? = null
                var draggable: Boolean = false
                var visible: Boolean = false
                var flat: Boolean = false
                // These are the two non-zero defaults: with no field 12 or 14 in the parcel, the
                // result gets infoWindowAnchorU 0.5 and alpha 1.0.
                var infoWindowAnchorU: Float = 0.5f
                var alpha: Float = 1.0f
                // Each iteration consumes one field, so fields can arrive in any order as long as
                // they lie before end.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header, which is read here and then passed
                    // whole to the h_2 call for that field.
                    val header: Int = parcel.readInt()
                    // Only the low 16 bits select the field: a header of 0x00040003 gives 3 and
                    // fills title, and the high half plays no part in the choice. A repeated id
                    // overwrites the earlier value, so the last occurrence wins; ids with no case
                    // go to h_2.b0.
                    when (65535 and header) {
                        2 -> position = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        3 -> title = h_2.r(parcel, header)
                        4 -> snippet = h_2.r(parcel, header)
                        // The icon arrives as a raw IBinder and is wrapped further down, but only
                        // when it is present.
                        5 -> iconBinder = h_2.T(parcel, header)
                        6 -> anchorU = h_2.R(parcel, header)
                        7 -> anchorV = h_2.R(parcel, header)
                        8 -> draggable = h_2.O(parcel, header)
                        9 -> visible = h_2.O(parcel, header)
                        10 -> flat = h_2.O(parcel, header)
                        11 -> rotation = h_2.R(parcel, header)
                        12 -> infoWindowAnchorU = h_2.R(parcel, header)
                        13 -> infoWindowAnchorV = h_2.R(parcel, header)
                        14 -> alpha = h_2.R(parcel, header)
                        15 -> zIndex = h_2.R(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                // The result is built only after the loop, because every value is known only once
                // all headers have been read.
                val options = MarkerOptions()
                options.f = 0.5f
                options.g = 1.0f
                options.i = true
                options.j = false
                options.k = 0.0f
                options.l = 0.5f
                options.m = 0.0f
                options.n = 1.0f
                options.b = position
                options.c = title
                options.d = snippet
                // A null binder gives a null field e; otherwise WrapperStub.asInterface turns the
                // binder into an interface, which e_2 then wraps.
                options.e = if (iconBinder == null) null else e_2(WrapperStub.asInterface(iconBinder))
                options.f = anchorU
                options.g = anchorV
                options.h = draggable
                options.i = visible
                options.j = flat
                options.k = rotation
                options.l = infoWindowAnchorU
                options.m = infoWindowAnchorV
                options.n = alpha
                options.o = zIndex
                options
            }
            // Field 2 is the int type and field 3 a nullable Float, so a missing length reaches
            // PatternItem as null rather than 0.
            1 -> {
                var type: Int = 0
                var length: Float? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> type = h_2.U(parcel, header)
                        3 -> length = h_2.S(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                PatternItem(type, length)
            }
            // The constructor order (latLng, placeId, name) matches ids 2, 3 and 4, and any field
            // that is absent stays null.
            2 -> {
                var latLng: LatLng? = null
                var placeId: String? = null
                var name: String? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> latLng = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        3 -> placeId = h_2.r(parcel, header)
                        4 -> name = h_2.r(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                PointOfInterest(latLng, placeId, name)
            }
            // Polyline fields use ids 2 to 12; the two lists and both caps stay null when absent,
            // and jointType and color default to 0.
            3 -> {
                var points: ArrayList<LatLng>? = null
                var width = 0.0f
                var color = 0
                var zIndex = 0.0f
                var visible = false
                var geodesic = false
                var clickable = false
                var startCap: Cap? = null
                var endCap: Cap? = null
                var jointType = 0
                var pattern: ArrayList<PatternItem>? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        // h_2.v takes an element creator and yields an ArrayList; the same call
                        // shape fills pattern through PatternItem.CREATOR.
                        2 -> points = h_2.v(parcel, header, LatLng.CREATOR)
                        3 -> width = h_2.R(parcel, header)
                        4 -> color = h_2.U(parcel, header)
                        5 -> zIndex = h_2.R(parcel, header)
                        6 -> visible = h_2.O(parcel, header)
                        7 -> geodesic = h_2.O(parcel, header)
                        8 -> clickable = h_2.O(parcel, header)
                        9 -> startCap = h_2.q(parcel, header, Cap.CREATOR) as Cap?
                        10 -> endCap = h_2.q(parcel, header, Cap.CREATOR) as Cap?
                        11 -> jointType = h_2.U(parcel, header)
                        12 -> pattern = h_2.v(parcel, header, PatternItem.CREATOR)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                // Eleven positional arguments with adjacent Float, Int and Boolean slots, so a
                // swap such as width with zIndex or visible with geodesic would still compile;
                // keep this order aligned with the local names.
                PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern)
            }
            // Ids 2, 3 and 4 map to zoom, tilt and bearing, the same order the constructor takes;
            // all three are floats, so a misordered argument would not be caught by the compiler.
            4 -> {
                var tilt = 0.0f
                var zoom = 0.0f
                var bearing = 0.0f
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> zoom = h_2.R(parcel, header)
                        3 -> tilt = h_2.R(parcel, header)
                        4 -> bearing = h_2.R(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                StreetViewPanoramaCamera(zoom, tilt, bearing)
            }
            // A link pairs panoId (id 2) with bearing (id 3), and the constructor takes them in
            // that same order.
            5 -> {
                var bearing: Float = 0.0f
                var panoId: String? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> panoId = h_2.r(parcel, header)
                        3 -> bearing = h_2.R(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                StreetViewPanoramaLink(panoId, bearing)
            }
            6 -> {
                var position: LatLng? = null
                var panoId: String? = null
                var links: Array<StreetViewPanoramaLink>? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        // h_2.u builds a typed array through StreetViewPanoramaLink.CREATOR; the
                        // nullable cast keeps links null when field 2 is absent.
                        2 -> links = h_2.u(parcel, header, StreetViewPanoramaLink.CREATOR) as Array<StreetViewPanoramaLink>?
                        3 -> position = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        4 -> panoId = h_2.r(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                StreetViewPanoramaLocation(links, position, panoId)
            }
            // Tilt comes as id 2 and bearing as id 3; the constructor takes tilt first, and both
            // default to 0 when absent.
            7 -> {
                var bearing: Float = 0.0f
                var tilt: Float = 0.0f
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> tilt = h_2.R(parcel, header)
                        3 -> bearing = h_2.R(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                StreetViewPanoramaOrientation(tilt, bearing)
            }
            8 -> {
                var type: Int = 0
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    // With only one known field, an if replaces the when: id 2 sets type, anything
                    // else goes to h_2.b0, and type stays 0 if the field is absent.
                    if ((65535 and header) != 2) {
                        h_2.b0(parcel, header)
                    } else {
                        type = h_2.U(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                StreetViewSource(type)
            }
            // Width is id 2 and height is id 3, both ints defaulting to 0, while data (id 4) stays
            // null if it is missing.
            9 -> {
                var height: Int = 0
                var width: Int = 0
                var data: ByteArray? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> width = h_2.U(parcel, header)
                        3 -> height = h_2.U(parcel, header)
                        4 -> data = h_2.m(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                Tile(width, height, data)
            }
            10 -> {
                var zIndex: Float = 0.0f
                var visible: Boolean = false
                var providerBinder: IBinder? = null
                // fadeIn defaults to true, unlike visible, so a parcel without field 5 yields
                // options whose fadeIn is true.
                var fadeIn: Boolean = true
                var transparency: Float = 0.0f
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> providerBinder = h_2.T(parcel, header)
                        3 -> visible = h_2.O(parcel, header)
                        4 -> zIndex = h_2.R(parcel, header)
                        5 -> fadeIn = h_2.O(parcel, header)
                        6 -> transparency = h_2.R(parcel, header)
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                val options = TileOverlayOptions()
                options.c = true
                options.e = true
                options.f = 0.0f
                val descriptorCode = TileProviderDescriptor.code
                val provider: TileProviderDelegate?
                if (providerBinder == null) {
                    provider = null
                } else {
                    // queryLocalInterface returns the in-process object when the binder lives in
                    // this process under that descriptor. If that object is a TileProviderDelegate
                    // it is used directly; otherwise TileProviderProxy wraps the binder so calls
                    // go through it.
                    val localInterface = providerBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate")
                    provider = if (localInterface is TileProviderDelegate) localInterface else TileProviderProxy(providerBinder)
                }
                options.b = provider
                options.c = visible
                options.d = zIndex
                options.e = fadeIn
                options.f = transparency
                options
            }
            // Ids 2 to 5 fill the four LatLng corners in order and id 6 the bounds; any missing
            // one reaches the constructor as null.
            11 -> {
                var latLng: LatLng? = null
                var latLng2: LatLng? = null
                var latLng3: LatLng? = null
                var latLng4: LatLng? = null
                var latLngBounds: LatLngBounds? = null
                val end = h_2.d0(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    when (65535 and header) {
                        2 -> latLng = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        3 -> latLng2 = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        4 -> latLng3 = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        5 -> latLng4 = h_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        6 -> latLngBounds = h_2.q(parcel, header, LatLngBounds.CREATOR) as LatLngBounds?
                        else -> h_2.b0(parcel, header)
                    }
                }
                h_2.y(parcel, end)
                VisibleRegion(latLng, latLng2, latLng3, latLng4, latLngBounds)
            }
            // From here on there are no headers: values are read in a fixed order that must match
            // exactly how they were written. Amount is a BigDecimal followed by a Currency, both
            // through Java serialization; a null or a different type throws at the cast.
            12 -> Amount(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as Currency
            )
            13 -> {
                // A count prefix is followed by that many enum names. A count of zero gives an
                // empty set, while a negative count throws from the LinkedHashSet constructor.
                val count = parcel.readInt()
                // LinkedHashSet keeps the written order and drops repeats, so three names
                // containing one duplicate give a two-element set.
                val cardNetworks = LinkedHashSet<GooglePayCardNetwork>(count)
                // An unknown name throws IllegalArgumentException from valueOf, and a null string
                // throws at !!.
                for (index in 0 until count) {
                    cardNetworks.add(
                        GooglePayCardNetwork.valueOf(parcel.readString()!!)
                    )
                }
                GooglePayParameters(cardNetworks)
            }
            // Four nullable strings are read back to back in constructor order.
            14 -> HostParameters(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Two booleans stored as ints (any non-zero value is true), a plain int, then a
            // presence flag: 0 means no Amount follows, and anything else makes Amount.CREATOR
            // read one inline.
            15 -> MockConfiguration(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)
            )
            16 -> {
                // The nested Amount is read first by its own creator, which advances this same
                // parcel, so every later read starts where that creator stopped.
                val amount = Amount.CREATOR.createFromParcel(parcel)
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val clientApplicationKey = parcel.readString()
                val shopId = parcel.readString()
                // savePaymentMethod is required: a null string fails at !! and an unknown name
                // fails at valueOf.
                val savePaymentMethod = SavePaymentMethod.valueOf(parcel.readString()!!)
                // Payment method types use the same count-then-names pattern as kind 13, with the
                // same handling of negative counts and duplicates.
                val count = parcel.readInt()
                val paymentMethodTypes = LinkedHashSet<PaymentMethodType>(count)
                for (index in 0 until count) {
                    paymentMethodTypes.add(
                        PaymentMethodType.valueOf(parcel.readString()!!)
                    )
                }
                val gatewayId = parcel.readString()
                val customReturnUrl = parcel.readString()
                val userPhoneNumber = parcel.readString()
                // GooglePayParameters is read inline with no presence flag, so the parcel must
                // always contain one at this point.
                val googlePayParameters = GooglePayParameters.CREATOR.createFromParcel(parcel)
                // The last two strings are read while the arguments are evaluated, which Kotlin
                // does left to right, so they come after googlePayParameters.
                PaymentParameters(
                    amount, title, subtitle, clientApplicationKey,
                    shopId, savePaymentMethod, paymentMethodTypes, gatewayId,
                    customReturnUrl, userPhoneNumber, googlePayParameters,
                    parcel.readString(), parcel.readString()
                )
            }
            // Reads an Amount inline, then two non-null strings, three nullable ones, a
            // SavePaymentMethod name and a final non-null string; arguments are evaluated left to
            // right, so this list is also the read order.
            17 -> SavedBankCardPaymentParameters(
                Amount.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                SavePaymentMethod.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
            // Uses the same left-to-right rule: two int booleans, a flag-guarded
            // MockConfiguration, a HostParameters that is always read, then a nullable string.
            18 -> TestParameters(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else MockConfiguration.CREATOR.createFromParcel(parcel),
                HostParameters.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
            // The ColorScheme is read through readParcelable with UiParameters' class loader and
            // must not be null, or !! throws.
            19 -> UiParameters(
                parcel.readInt() != 0,
                parcel.readParcelable<ColorScheme>(UiParameters::class.java.classLoader)!!
            )
            // Kinds 20 to 26 share a prefix of id, charge Amount, a flag-guarded fee read by
            // r_2.CREATOR, icon and title; their final boolean is read last, inside the
            // constructor call.
            20 -> {
                val id = parcel.readInt()
                val charge = Amount.CREATOR.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                val title = parcel.readString()
                val savePaymentMethodAllowed = parcel.readInt() != 0
                // ConfirmationType names use the count-prefix pattern but go into an ArrayList, so
                // duplicates and written order are both kept.
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                AbstractWallet(
                    id, charge, fee,
                    icon, title, savePaymentMethodAllowed, confirmationTypes,
                    parcel.readInt() != 0
                )
            }
            21 -> {
                val id = parcel.readInt()
                val charge = Amount.CREATOR.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                val title = parcel.readString()
                val savePaymentMethodAllowed = parcel.readInt() != 0
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                // After the confirmation types come a second count and that many z_2 objects, each
                // consumed in turn by z_2.CREATOR.
                val cardCount = parcel.readInt()
                val cards = ArrayList<z_2>(cardCount)
                for (index in 0 until cardCount) {
                    cards.add(z_2.CREATOR.createFromParcel(parcel))
                }
                BankCardPaymentOption(
                    id, charge, fee,
                    icon, title, savePaymentMethodAllowed, confirmationTypes, cards,
                    parcel.readInt() != 0
                )
            }
            // Same layout as kind 20 with no extra fields, feeding the GooglePay constructor
            // instead.
            22 -> {
                val id = parcel.readInt()
                val charge = Amount.CREATOR.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                val title = parcel.readString()
                val savePaymentMethodAllowed = parcel.readInt() != 0
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                GooglePay(
                    id, charge, fee,
                    icon, title, savePaymentMethodAllowed, confirmationTypes,
                    parcel.readInt() != 0
                )
            }
            23 -> {
                val id = parcel.readInt()
                val charge = Amount.CREATOR.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                val title = parcel.readString()
                val cardId = parcel.readString()
                // Here the card fields sit between title and savePaymentMethodAllowed: cardId, a
                // required B_2 name, pan, cardName and a boolean read as a non-zero int.
                val brand = B_2.valueOf(parcel.readString()!!)
                val pan = parcel.readString()
                val cardName = parcel.readString()
                val linkedFlag = parcel.readInt() != 0
                val savePaymentMethodAllowed = parcel.readInt() != 0
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                LinkedCard(
                    id, charge, fee,
                    icon, title, cardId, brand,
                    pan, cardName, linkedFlag, savePaymentMethodAllowed, confirmationTypes,
                    parcel.readInt() != 0
                )
            }
            24 -> {
                val id = parcel.readInt()
                val charge = Amount.CREATOR.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                val title = parcel.readString()
                val paymentMethodId = parcel.readString()
                val cardFirst = parcel.readString()
                val cardLast = parcel.readString()
                val expiryYear = parcel.readString()
                val expiryMonth = parcel.readString()
                // Five nullable strings precede this required B_2 name, which throws on null or on
                // an unknown value.
                val brand = B_2.valueOf(parcel.readString()!!)
                val savePaymentMethodAllowed = parcel.readInt() != 0
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                PaymentIdCscConfirmation(
                    id, charge, fee,
                    icon, title, paymentMethodId, cardFirst,
                    cardLast, expiryYear, expiryMonth, brand, savePaymentMethodAllowed, confirmationTypes,
                    parcel.readInt() != 0
                )
            }
            // Same layout as kind 20 again, this time building a SberBank.
            25 -> {
                val id = parcel.readInt()
                val charge = Amount.CREATOR.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                val title = parcel.readString()
                val savePaymentMethodAllowed = parcel.readInt() != 0
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                SberBank(
                    id, charge, fee,
                    icon, title, savePaymentMethodAllowed, confirmationTypes,
                    parcel.readInt() != 0
                )
            }
            26 -> {
                val id = parcel.readInt()
                // The creator is held in a local because it is used twice, once for charge and
                // once for balance.
                val creator = Amount.CREATOR
                val charge = creator.createFromParcel(parcel)
                val fee = if (parcel.readInt() == 0) null
                else r_2.CREATOR.createFromParcel(parcel)
                val icon = parcel.readString()
                // balance is read between icon and title, unlike the other payment branches, so
                // the read order here differs from kind 20.
                val balance = creator.createFromParcel(parcel)
                val title = parcel.readString()
                val walletId = parcel.readString()
                val savePaymentMethodAllowed = parcel.readInt() != 0
                val count = parcel.readInt()
                val confirmationTypes = ArrayList<ConfirmationType>(count)
                for (index in 0 until count) {
                    confirmationTypes.add(ConfirmationType.valueOf(parcel.readString()!!))
                }
                Wallet(
                    id, charge, fee,
                    icon, balance, title, walletId,
                    savePaymentMethodAllowed, confirmationTypes, parcel.readInt() != 0
                )
            }
            // Reads one string that must not be null and passes it to the e0_2 constructor.
            27 -> e0_2(parcel.readString()!!)
            // Any kind not matched here, including negative values and values above 28, falls to
            // the l0_2 branch, which reads one non-null string.
            28 -> {
                // The int is read only to move past it; its value is dropped, and k0_2.b is
                // returned whatever that value was.
                parcel.readInt()
                k0_2.b
            }
            else -> l0_2(parcel.readString()!!)
        }
    }

    /**
     * Returns an array of nulls of the given size, typed for the same kind numbering as
     * createFromParcel, and any other kind gets an l0_2 array. The unchecked cast works at runtime
     * because JVM arrays are covariant, so an Array<MarkerOptions> is also an Array<Any?>. Storing
     * a value of a different type into it would throw ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        @Suppress("UNCHECKED_CAST")
        return when (this.kind) {
            0 -> arrayOfNulls<MarkerOptions>(size)
            1 -> arrayOfNulls<PatternItem>(size)
            2 -> arrayOfNulls<PointOfInterest>(size)
            3 -> arrayOfNulls<PolylineOptions>(size)
            4 -> arrayOfNulls<StreetViewPanoramaCamera>(size)
            5 -> arrayOfNulls<StreetViewPanoramaLink>(size)
            6 -> arrayOfNulls<StreetViewPanoramaLocation>(size)
            7 -> arrayOfNulls<StreetViewPanoramaOrientation>(size)
            8 -> arrayOfNulls<StreetViewSource>(size)
            9 -> arrayOfNulls<Tile>(size)
            10 -> arrayOfNulls<TileOverlayOptions>(size)
            11 -> arrayOfNulls<VisibleRegion>(size)
            12 -> arrayOfNulls<Amount>(size)
            13 -> arrayOfNulls<GooglePayParameters>(size)
            14 -> arrayOfNulls<HostParameters>(size)
            15 -> arrayOfNulls<MockConfiguration>(size)
            16 -> arrayOfNulls<PaymentParameters>(size)
            17 -> arrayOfNulls<SavedBankCardPaymentParameters>(size)
            18 -> arrayOfNulls<TestParameters>(size)
            19 -> arrayOfNulls<UiParameters>(size)
            20 -> arrayOfNulls<AbstractWallet>(size)
            21 -> arrayOfNulls<BankCardPaymentOption>(size)
            22 -> arrayOfNulls<GooglePay>(size)
            23 -> arrayOfNulls<LinkedCard>(size)
            24 -> arrayOfNulls<PaymentIdCscConfirmation>(size)
            25 -> arrayOfNulls<SberBank>(size)
            26 -> arrayOfNulls<Wallet>(size)
            27 -> arrayOfNulls<e0_2>(size)
            28 -> arrayOfNulls<k0_2>(size)
            else -> arrayOfNulls<l0_2>(size)
        } as Array<Any?>
    }
}
