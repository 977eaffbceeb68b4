/*
 * Turns Parcel contents back into objects of many unrelated Parcelable types and allocates typed
 * arrays for them; the constructor's kind picks the branch in both methods, and kind is the only
 * state. Most Google-services kinds walk a block of tagged fields: an end position comes from
 * h_2.d0, each field starts with an int whose low 16 bits pick the target variable, and the loop
 * runs until dataPosition reaches that end. The UI, media and sparse-array kinds read values by
 * position instead, so their read order must match the writer's. Kinds 0–28 each map to one type,
 * and any other kind, negatives included, is treated as ParcelableSparseBooleanArray in both
 * methods, so the two whens must change together.
 */
package parcel

import android.app.PendingIntent
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import android.text.TextUtils

import resultcallback.RemoteResultCallbackProxy
import resultcallback.RemoteResultCallback
import resultcallback.RemoteConstants

import com.google.android.gms.common.Feature
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.android.gms.identity.intents.UserAddressRequest
import com.google.android.gms.identity.intents.model.CountrySpecification
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.material.internal.ParcelableSparseBooleanArray

import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.evtatia.sdk.gui.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.kassa.payments.extensions.h_2

/**
 * Parcelable creator shared by several types; [kind] selects which type
 * [createFromParcel] reads and which array [newArray] builds.
 */
class SwitchingParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch reads from the parcel's current position onward, so the creator must be built
     * with the kind matching what was written. Kind 21 can yield null; every other branch
     * constructs and returns a new object.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            var pendingIntent: PendingIntent? = null
            // The value from h_2.d0 serves as the end position of this block: fields are read only
            // while dataPosition is below it.
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // toChar keeps the low 16 bits of the field int, so an int of 0x00040001 selects
                // id 1. Only id 1 fills the PendingIntent; every other id goes to h_2.b0, and the
                // PendingIntent stays null if id 1 never appears.
                if (readInt.toChar() != '\u0001') {
                    h_2.b0(parcel, readInt)
                } else {
                    pendingIntent = h_2.q(parcel, readInt, PendingIntent.CREATOR)
                }
            }
            // Called with the same end position once the loop has stopped and before the object is
            // built; new fields belong inside the loop, not after this call.
            h_2.y(parcel, readHeader)
            ModuleInstallIntentResponse(pendingIntent)
        }
        1 -> {
            // Absent ids keep these defaults, 0 and false. A repeated id overwrites the earlier
            // value because each case is a plain assignment.
            var num = 0; var flag = false
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // Id 1 fills the int and id 2 the boolean, passed to ModuleInstallResponse in that
                // order.
                when (readInt.toChar()) {
                    '\u0001' -> num = h_2.U(parcel, readInt)
                    '\u0002' -> flag = h_2.O(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            ModuleInstallResponse(num, flag)
        }
        2 -> {
            // The two Long values stay null both when their ids are absent and when their field
            // size is zero.
            var valueOf: Long? = null
            var valueOf2: Long? = null
            var num = 0; var num2 = 0; var num3 = 0
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num = h_2.U(parcel, readInt)
                    '\u0002' -> num2 = h_2.U(parcel, readInt)
                    '\u0003' -> {
                        // A nonzero size from h_2.W leads to h_2.i0 with 8, the byte width of the
                        // long that readLong consumes next; a size of 0 gives null without reading
                        // a long.
                        val readSize = h_2.W(parcel, readInt)
                        if (readSize != 0) {
                            h_2.i0(parcel, readSize, 8)
                            valueOf = java.lang.Long.valueOf(parcel.readLong())
                        } else {
                            valueOf = null
                        }
                    }
                    '\u0004' -> {
                        val readSize2 = h_2.W(parcel, readInt)
                        if (readSize2 != 0) {
                            h_2.i0(parcel, readSize2, 8)
                            valueOf2 = java.lang.Long.valueOf(parcel.readLong())
                        } else {
                            valueOf2 = null
                        }
                    }
                    '\u0005' -> num3 = h_2.U(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Ids 1, 2 and 5 feed the first, second and fifth arguments, and ids 3 and 4 the
            // nullable Longs between them.
            ModuleInstallStatusUpdate(num, num2, valueOf, valueOf2, num3)
        }
        // Kotlin evaluates arguments left to right, so the parcel is read in argument order:
        // string, optional int, then three strings. The optional int is a flag followed by the
        // value only when the flag is nonzero: 1 then 42 gives 42, while 0 gives null and consumes
        // a single int.
        3 -> PopupContent(
            parcel.readString(),
            if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        4 -> {
            val readString = parcel.readString()
            // Same leading layout as kind 3: string, flag-prefixed int, then two strings.
            val valueOf = if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            var arrayList: ArrayList<CharSequence>? = null
            // A zero flag leaves the list null and reads no count; otherwise the count sizes the
            // list and sets how many CharSequences follow. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            if (parcel.readInt() != 0) {
                var num4 = parcel.readInt()
                arrayList = ArrayList<CharSequence>(num4)
                while (num4 != 0) {
                    arrayList.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
                    num4--
                }
            }
            // The trailing string is read only after the whole list, because arrayList is already
            // built when this argument is evaluated.
            PopupContent.ListContent(readString, valueOf, readString2, readString3, arrayList, parcel.readString())
        }
        5 -> {
            val readString = parcel.readString()
            val valueOf = if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val readString4 = parcel.readString()
            // Reads the same five values as kind 3 and passes them to the constructor; the fields
            // are then assigned those same values again.
            val popupContent = PopupContent.PromoContent(readString, valueOf, readString2, readString3, readString4)
            popupContent.g = readString
            popupContent.h = valueOf
            popupContent.i = readString2
            popupContent.j = readString3
            popupContent.k = readString4
            popupContent
        }
        6 -> {
            val readString = parcel.readString()
            val valueOf = if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            var arrayList: ArrayList<PopupContent.TitleListItem>? = null
            // Same flag-then-count layout as kind 4, with each item read in turn by
            // PopupContent.TitleListItem.CREATOR, so all item bytes come before the trailing
            // string.
            if (parcel.readInt() != 0) {
                var num5 = parcel.readInt()
                arrayList = ArrayList<PopupContent.TitleListItem>(num5)
                while (num5 != 0) {
                    arrayList.add(PopupContent.TitleListItem.CREATOR.createFromParcel(parcel))
                    num5--
                }
            }
            PopupContent.TitleListContent(readString, valueOf, readString2, readString3, arrayList, parcel.readString())
        }
        // Layout is one int followed by two CharSequences read with
        // TextUtils.CHAR_SEQUENCE_CREATOR, in argument order.
        7 -> PopupContent.TitleListItem(
            parcel.readInt(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
        )
        8 -> {
            val readString = parcel.readString()
            // Unlike kinds 4 and 6 there is no presence flag: the count follows the string
            // directly, and the list is never null, only empty for a count of 0. A negative count
            // throws from the ArrayList constructor.
            var num6 = parcel.readInt()
            val arrayList2 = ArrayList<YmBottomSheetDialog.DialogItem>(num6)
            while (num6 != 0) {
                arrayList2.add(YmBottomSheetDialog.DialogItem.CREATOR.createFromParcel(parcel))
                num6--
            }
            // The content object is created empty, and b and c are assigned the string and list
            // afterwards.
            val dialogContent = YmBottomSheetDialog.DialogContent()
            dialogContent.b = readString
            dialogContent.c = arrayList2
            dialogContent
        }
        // Seven values in argument order: a boolean stored as a nonzero int, a flag-prefixed
        // optional int, three strings, another int-encoded boolean and a last string. For example
        // leading ints 0, 0 give false and null and consume two ints.
        9 -> YmBottomSheetDialog.DialogItem(
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        )
        10 -> {
            // Id 1 fills the Feature list, 2 the boolean, 3 and 4 the two strings, passed to
            // ApiFeatureRequest in that order.
            var flag = false; var arrayList3: ArrayList<Feature>? = null; var str: String? = null; var str2: String? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> arrayList3 = h_2.v(parcel, readInt, Feature.CREATOR)
                    '\u0002' -> flag = h_2.O(parcel, readInt)
                    '\u0003' -> str = h_2.r(parcel, readInt)
                    '\u0004' -> str2 = h_2.r(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            ApiFeatureRequest(arrayList3, flag, str, str2)
        }
        11 -> {
            var str: String? = null; var num10 = 0; var num11 = 0
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num10 = h_2.U(parcel, readInt)
                    '\u0002' -> str = h_2.r(parcel, readInt)
                    '\u0003' -> num11 = h_2.U(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Id 2's string becomes the middle argument, between the ints from ids 1 and 3.
            FavaDiagnosticsEntity(num10, str, num11)
        }
        12 -> {
            var num12 = 0; var converter: StringToIntConverter? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num12 = h_2.U(parcel, readInt)
                    '\u0002' -> converter = h_2.q(parcel, readInt, StringToIntConverter.CREATOR)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Id 1's int and id 2's StringToIntConverter become zaa's two arguments; the converter
            // stays null when id 2 never appears.
            zaa(num12, converter)
        }
        13 -> {
            var arrayList: ArrayList<zac>? = null; var num13 = 0
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num13 = h_2.U(parcel, readInt)
                    '\u0002' -> arrayList = h_2.v(parcel, readInt, zac.CREATOR)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Id 1 supplies the int and id 2 a list built with zac.CREATOR.
            StringToIntConverter(num13, arrayList)
        }
        14 -> {
            var str: String? = null; var num14 = 0; var num15 = 0
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num14 = h_2.U(parcel, readInt)
                    '\u0002' -> str = h_2.r(parcel, readInt)
                    '\u0003' -> num15 = h_2.U(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Same id-to-argument shape as kind 11: int, string, int.
            zac(num14, str, num15)
        }
        15 -> {
            var num16 = 0; var field: FastJsonResponse.Field? = null; var str3: String? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num16 = h_2.U(parcel, readInt)
                    '\u0002' -> str3 = h_2.r(parcel, readInt)
                    '\u0003' -> field = h_2.q(parcel, readInt, FastJsonResponse.Field.CREATOR)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Ids arrive as 1 int, 2 string and 3 Field, and the constructor takes them in that
            // order.
            zam(num16, str3, field)
        }
        16 -> {
            var str: String? = null; var num17 = 0; var arrayList4: ArrayList<zal>? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num17 = h_2.U(parcel, readInt)
                    '\u0002' -> arrayList4 = h_2.v(parcel, readInt, zal.CREATOR)
                    '\u0003' -> str = h_2.r(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Here id 3 holds the string and id 2 the zal list, yet the string is passed second
            // and the list third, so the argument order does not follow the ids.
            zan(num17, str, arrayList4)
        }
        17 -> {
            var num18 = 0; var arrayList5: ArrayList<zam>? = null; var str4: String? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num18 = h_2.U(parcel, readInt)
                    '\u0002' -> str4 = h_2.r(parcel, readInt)
                    '\u0003' -> arrayList5 = h_2.v(parcel, readInt, zam.CREATOR)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Ids map straight to arguments: 1 the int, 2 the string, 3 the zam list.
            zal(num18, str4, arrayList5)
        }
        18 -> {
            // The types nest: zal values carry lists of zam, zan values carry lists of zal, and
            // this kind carries a zan plus a separately copied Parcel.
            var num19 = 0; var parcel2: Parcel? = null; var zanVar: zan? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> num19 = h_2.U(parcel, readInt)
                    '\u0002' -> {
                        val readSize3 = h_2.W(parcel, readInt)
                        // The position is captured after h_2.W returns, so the copy starts at the
                        // first byte after whatever that call consumed.
                        val dataPosition = parcel.dataPosition()
                        if (readSize3 != 0) {
                            parcel2 = Parcel.obtain()
                            // Copies size bytes from the captured position into a fresh Parcel
                            // from Parcel.obtain; a size of 0 gives null and copies nothing.
                            parcel2.appendFrom(parcel, dataPosition, readSize3)
                            // Moves the source past the copied range so the next readInt lands on
                            // the following field; a position of 100 with size 40 continues at
                            // 140.
                            parcel.setDataPosition(dataPosition + readSize3)
                        } else {
                            parcel2 = null
                        }
                    }
                    '\u0003' -> zanVar = h_2.q(parcel, readInt, zan.CREATOR)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // The copied Parcel goes to SafeParcelResponse with the int from id 1 and the zan from
            // id 3.
            SafeParcelResponse(num19, parcel2, zanVar)
        }
        19 -> {
            // Fifteen values, each keeping its default of 0, 0f, false or null when its id never
            // appears.
            var num20 = 0; var j2: Long = 0; var num21 = 0; var str5: String? = null; var num22 = 0; var arrayList6: ArrayList<String>? = null; var num23 = 0; var j3: Long = 0; var str6: String? = null; var str7: String? = null; var f = 0f; var j4: Long = 0
            var str8: String? = null; var str2: String? = null; var flag2 = false
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // Ids do not follow constructor order: ids 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13,
                // 15, 16, 17 and 18 feed the first through fifteenth arguments, so id 11 lands in
                // the third slot. Ids 3, 7 and 9 have no case and go to h_2.b0.
                when (readInt.toChar()) {
                    '\u0001' -> num20 = h_2.U(parcel, readInt)
                    '\u0002' -> j2 = h_2.V(parcel, readInt)
                    '\u0005' -> num22 = h_2.U(parcel, readInt)
                    '\u0006' -> arrayList6 = h_2.t(parcel, readInt)
                    '\b' -> j3 = h_2.V(parcel, readInt)
                    '\u0004' -> {
                        str5 = h_2.r(parcel, readInt)
                        // continue returns to the loop test, which branches without it reach
                        // anyway, so both kinds of branch behave alike.
                        continue
                    }
                    '\n' -> {
                        str6 = h_2.r(parcel, readInt)
                        continue
                    }
                    '\u000b' -> {
                        num21 = h_2.U(parcel, readInt)
                        continue
                    }
                    '\u000c' -> str7 = h_2.r(parcel, readInt)
                    '\r' -> str8 = h_2.r(parcel, readInt)
                    '\u000e' -> {
                        num23 = h_2.U(parcel, readInt)
                        continue
                    }
                    '\u000f' -> {
                        f = h_2.R(parcel, readInt)
                        continue
                    }
                    '\u0010' -> {
                        j4 = h_2.V(parcel, readInt)
                        continue
                    }
                    '\u0011' -> {
                        str2 = h_2.r(parcel, readInt)
                        continue
                    }
                    '\u0012' -> {
                        flag2 = h_2.O(parcel, readInt)
                        continue
                    }
                    else -> {
                        h_2.b0(parcel, readInt)
                        continue
                    }
                }
            }
            h_2.y(parcel, readHeader)
            // The arguments must keep the mapping above; swapping two same-typed values such as j2
            // and j3 would still compile but mix them up.
            WakeLockEvent(num20, j2, num21, str5, num22, arrayList6, str7, j3, num23, str6, str8, f, j4, str2, flag2)
        }
        // Kinds 20 and 22 let the support-library classes read their own layout through
        // constructors that take the parcel.
        20 -> MediaBrowserCompat.MediaItem(parcel)
        21 -> {
            val sDK_INT = Build.VERSION.SDK_INT
            // The platform MediaDescription is read first, and its parts are then pulled out with
            // a_2 helpers and assembled into a compat object.
            val o1 = MediaDescription.CREATOR.createFromParcel(parcel)
            var compat: MediaDescriptionCompat? = null
            if (o1 != null) {
                val obj = o1 as MediaDescription
                val str9 = android.support.v4.media.a_2.g(obj)
                val potentialCharSequence0 = android.support.v4.media.a_2.i(obj)
                val potentialCharSequence1 = android.support.v4.media.a_2.h(obj)
                val potentialCharSequence2 = android.support.v4.media.a_2.c(obj)
                val bitmap = android.support.v4.media.a_2.e(obj)
                val uri = android.support.v4.media.a_2.f(obj)
                var d: Bundle? = android.support.v4.media.a_2.d(obj)
                // Only a non-null extras Bundle is passed through b_2.a, and the result replaces
                // d.
                if (d != null) {
                    d = android.support.v4.media.session.b_2.a(d)
                }
                // A MEDIA_URI entry in the extras takes priority over any URI obtained from the
                // description itself.
                val uri2 = if (d != null) d.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI") else null
                if (uri2 != null) {
                    // d is non-null here because uri2 came from it. When the extras hold exactly
                    // the MEDIA_URI and NULL_BUNDLE_FLAG keys, extras become null; otherwise both
                    // keys are removed, so three keys including both markers leave a one-key
                    // Bundle.
                    if (d!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && d.size() == 2) {
                        d = null
                    } else {
                        d.remove("android.support.v4.media.description.MEDIA_URI")
                        d.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // Media URI order: the extras entry, then on API 23 and above b_2.a on the
                // description, otherwise null.
                val uri3 = if (uri2 != null) {
                    uri2
                } else if (sDK_INT >= 23) {
                    android.support.v4.media.b_2.a(obj)
                } else {
                    null
                }
                val compatTemp = MediaDescriptionCompat(str9, potentialCharSequence0, potentialCharSequence1, potentialCharSequence2, bitmap, uri, d, uri3)
                compatTemp.j = obj
                compat = compatTemp
            }
            // Null when the platform creator returned null; otherwise the assembled compat object.
            compat
        }
        22 -> MediaMetadataCompat(parcel)
        // Reads an int then a float, in that order, for the two RatingCompat constructor
        // arguments.
        23 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        24 -> {
            // The receiver is created empty and gets its callback only after the binder is
            // resolved; a null binder leaves that callback null.
            val resultReceiver = ResultReceiver()
            val readStrongBinder = parcel.readStrongBinder()
            val stubCode = RemoteConstants.stubCode
            var iInterfaceVar: RemoteResultCallback? = null
            if (readStrongBinder != null) {
                val queryLocalInterface = readStrongBinder.queryLocalInterface(RemoteResultCallback.DESCRIPTOR)
                // queryLocalInterface returns an in-process implementation when the binder lives
                // in this process; when there is none, or it is not a RemoteResultCallback, the
                // binder is wrapped in a RemoteResultCallbackProxy.
                if (queryLocalInterface == null || queryLocalInterface !is RemoteResultCallback) {
                    iInterfaceVar = RemoteResultCallbackProxy()
                    iInterfaceVar.binder = readStrongBinder
                } else {
                    iInterfaceVar = queryLocalInterface
                }
            }
            resultReceiver.b = iInterfaceVar
            resultReceiver
        }
        25 -> {
            var arrayList7: ArrayList<CountrySpecification>? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // Only id 2 is kept, as a CountrySpecification list; other ids go to h_2.b0, and a
                // missing id 2 leaves the list null.
                if (readInt.toChar() != '\u0002') {
                    h_2.b0(parcel, readInt)
                } else {
                    arrayList7 = h_2.v(parcel, readInt, CountrySpecification.CREATOR)
                }
            }
            h_2.y(parcel, readHeader)
            // The request is created empty and the list is assigned to b afterwards.
            val bundle = UserAddressRequest()
            bundle.b = arrayList7
            bundle
        }
        26 -> {
            var str: String? = null
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // As in kind 25 only id 2 matters, here a single string assigned after
                // construction.
                if (readInt.toChar() != '\u0002') {
                    h_2.b0(parcel, readInt)
                } else {
                    str = h_2.r(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            val countrySpecification = CountrySpecification()
            countrySpecification.b =str
            countrySpecification
        }
        27 -> {
            var str: String? = null; var str9: String? = null; var str10: String? = null; var str11: String? = null; var str12: String? = null; var str13: String? = null; var str14: String? = null; var str15: String? = null; var str16: String? = null; var str17: String? = null; var str18: String? = null; var str19: String? = null; var str20: String? = null; var str2: String? = null;var flag3 = false
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // Ids 2 through 13 fill twelve strings, 14 a boolean, and 15 and 16 two more
                // strings; id 1 and any other id without a case go to h_2.b0.
                when (readInt.toChar()) {
                    '\u0002' -> str = h_2.r(parcel, readInt)
                    '\u0003' -> str9 = h_2.r(parcel, readInt)
                    '\u0004' -> str10 = h_2.r(parcel, readInt)
                    '\u0005' -> str11 = h_2.r(parcel, readInt)
                    '\u0006' -> str12 = h_2.r(parcel, readInt)
                    '\u0007' -> str13 = h_2.r(parcel, readInt)
                    '\b' -> str14 = h_2.r(parcel, readInt)
                    '\t' -> str15 = h_2.r(parcel, readInt)
                    '\n' -> str16 = h_2.r(parcel, readInt)
                    '\u000b' -> str17 = h_2.r(parcel, readInt)
                    '\u000c' -> str18 = h_2.r(parcel, readInt)
                    '\r' -> str19 = h_2.r(parcel, readInt)
                    '\u000e' -> flag3 = h_2.O(parcel, readInt)
                    '\u000f' -> str20 = h_2.r(parcel, readInt)
                    '\u0010' -> str2 = h_2.r(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            // Fields b through p receive the values in id order, 2 to 16, with n taking the
            // boolean from id 14.
            val userAddress = UserAddress()
            userAddress.b = str
            userAddress.c = str9
            userAddress.d = str10
            userAddress.e = str11
            userAddress.f = str12
            userAddress.g = str13
            userAddress.h = str14
            userAddress.i = str15
            userAddress.j = str16
            userAddress.k = str17
            userAddress.l = str18
            userAddress.m = str19
            userAddress.n = flag3
            userAddress.o = str20
            userAddress.p = str2
            userAddress
        }
        28 -> {
            var uri: Uri? = null; var num24 = 0; var num25 = 0; var num26 = 0
            val readHeader = h_2.d0(parcel)
            while (parcel.dataPosition() < readHeader) {
                val readInt = parcel.readInt()
                // Id 2 supplies a Uri read with Uri.CREATOR, and ids 1, 3 and 4 the three ints;
                // the constructor takes them in id order.
                when (readInt.toChar()) {
                    '\u0001' -> num24 = h_2.U(parcel, readInt)
                    '\u0002' -> uri = h_2.q(parcel, readInt, Uri.CREATOR)
                    '\u0003' -> num25 = h_2.U(parcel, readInt)
                    '\u0004' -> num26 = h_2.U(parcel, readInt)
                    else -> h_2.b0(parcel, readInt)
                }
            }
            h_2.y(parcel, readHeader)
            WebImage(num24, uri, num25, num26)
        }
        else -> {
            // Any kind outside 0–28 lands here: a count n, then an int array and a boolean array
            // of n entries each. A negative n throws when the arrays are allocated.
            val readInt2 = parcel.readInt()
            val parcelableSparseBooleanArray = ParcelableSparseBooleanArray(readInt2)
            val iArr = IntArray(readInt2)
            val zArr = BooleanArray(readInt2)
            // readIntArray and readBooleanArray compare the stored length with the given array and
            // throw a RuntimeException on mismatch, so n must equal both written lengths.
            parcel.readIntArray(iArr)
            parcel.readBooleanArray(zArr)
            // Pairs keys and values by index: keys [3, 7] with [true, false] put 3 to true and 7
            // to false, and a repeated key keeps the later value.
            for (i in 0 until readInt2) {
                parcelableSparseBooleanArray.put(iArr[i], zArr[i])
            }
            parcelableSparseBooleanArray
        }
    }

    /**
     * Returns a null-filled array, size entries long, of the type the same kind produces in
     * createFromParcel; kinds outside 0–28 fall to the ParcelableSparseBooleanArray case,
     * mirroring that method's fallback.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ModuleInstallIntentResponse>(size)
        1 -> arrayOfNulls<ModuleInstallResponse>(size)
        2 -> arrayOfNulls<ModuleInstallStatusUpdate>(size)
        3 -> arrayOfNulls<PopupContent>(size)
        4 -> arrayOfNulls<PopupContent.ListContent>(size)
        5 -> arrayOfNulls<PopupContent.PromoContent>(size)
        6 -> arrayOfNulls<PopupContent.TitleListContent>(size)
        7 -> arrayOfNulls<PopupContent.TitleListItem>(size)
        8 -> arrayOfNulls<YmBottomSheetDialog.DialogContent>(size)
        9 -> arrayOfNulls<YmBottomSheetDialog.DialogItem>(size)
        10 -> arrayOfNulls<ApiFeatureRequest>(size)
        11 -> arrayOfNulls<FavaDiagnosticsEntity>(size)
        12 -> arrayOfNulls<zaa>(size)
        13 -> arrayOfNulls<StringToIntConverter>(size)
        14 -> arrayOfNulls<zac>(size)
        15 -> arrayOfNulls<zam>(size)
        16 -> arrayOfNulls<zan>(size)
        17 -> arrayOfNulls<zal>(size)
        18 -> arrayOfNulls<SafeParcelResponse>(size)
        19 -> arrayOfNulls<WakeLockEvent>(size)
        20 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        21 -> arrayOfNulls<MediaDescriptionCompat>(size)
        22 -> arrayOfNulls<MediaMetadataCompat>(size)
        23 -> arrayOfNulls<RatingCompat>(size)
        24 -> arrayOfNulls<ResultReceiver>(size)
        25 -> arrayOfNulls<UserAddressRequest>(size)
        26 -> arrayOfNulls<CountrySpecification>(size)
        27 -> arrayOfNulls<UserAddress>(size)
        28 -> arrayOfNulls<WebImage>(size)
        else -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
    }

}
