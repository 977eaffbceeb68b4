/*
 * Decodes 29 numbered kinds of location, activity, sleep, place and map objects from an Android
 * Parcel, plus a default kind, choosing among them by an integer fixed when the creator is built.
 * Every branch of createFromParcel follows one pattern. It calls h_2.d0 to get an end value, then
 * reads one int header per field while the parcel position stays below that end. It switches on
 * the header's low 16 bits as a field id and calls h_2.y with the same end before it builds the
 * object. newArray uses the same kind numbering to allocate typed arrays, so the two switches must
 * be kept in step. The only state is the final kind, so one instance can decode any number of
 * parcels in turn.
 */
package app.location.parcel;

import common.Checks;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import com.google.gson.internal.e_2;

import ru.evtatia.sdk.kassa.payments.extensions.h_2;

import binder.BinderAdapter;
import binder.BinderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A creator whose kind lies outside 0 to 28, including any negative kind, goes to the default
 * branch of both methods and so produces MapStyleOptions objects and arrays.
 */
public final class LocationParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates.
    private final int kind;

    /**
     * No range check is done on kind here; the value is first looked at when createFromParcel or
     * newArray runs, and any unmatched value simply selects the default branch.
     */
    public LocationParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Decoded values are kept in locals that are declared inside each branch, so nothing from one
     * call leaks into the next. Each branch begins by calling h_2.d0 and then reads headers from
     * wherever the parcel currently stands, so the caller must hand over a parcel positioned at
     * the start of this object's data. Fields may arrive in any order, since each is matched by id
     * inside the loop rather than by position, and a field that appears twice leaves the later
     * value in its local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The numbering used here must match the switch in newArray; for example, kind 7 builds
        // zzbo here and allocates zzbo[] there.
        switch (kind) {

            // LocationAvailability. Locals start at 1000, 0, null, 1 and 1, so a parcel that lacks
            // field 4 still yields 1000 for field e, and a parcel without field 5 leaves f null.
            case 0:
                int locationAvailabilityEnd = h_2.d0(parcel);
                int locationAvailabilityInt1 = 1000;
                long locationAvailabilityLong = 0L;
                zzbo[] locationAvailabilityLocationArray = null;
                int locationAvailabilityInt2 = 1;
                int locationAvailabilityInt3 = 1;
                // The loop condition is the only bound on reading. Once dataPosition reaches the
                // end value from h_2.d0, any bytes after it are left for the caller, and an empty
                // object (end equal to the start position) skips the loop and keeps every default.
                while (parcel.dataPosition() < locationAvailabilityEnd) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id.
                    // For example, a header of 0x00140005 becomes 5 and selects the zzbo array
                    // case, while the full header, upper bits included, is still passed on to the
                    // reader.
                    switch ((char) header) {
                        case 1:
                            locationAvailabilityInt2 = h_2.U(parcel, header);
                            break;
                        case 2:
                            locationAvailabilityInt3 = h_2.U(parcel, header);
                            break;
                        case 3:
                            locationAvailabilityLong = h_2.V(parcel, header);
                            break;
                        case 4:
                            locationAvailabilityInt1 = h_2.U(parcel, header);
                            break;
                        case 5:
                            locationAvailabilityLocationArray = (zzbo[]) h_2.u(parcel, header, zzbo.CREATOR);
                            break;
                        default:
                            // Any id not listed, for example 6 or 7 in this branch, is handed to
                            // h_2.b0 with its whole header instead of being stored, so
                            // unrecognised fields leave the defaults untouched.
                            h_2.b0(parcel, header);
                    }
                }

                // h_2.y receives the same end value that bounded the loop; every branch makes this
                // call after its loop and before constructing its result.
                h_2.y(parcel, locationAvailabilityEnd);
                // Built with the no-argument constructor and then filled field by field. Ids 1, 2,
                // 3, 4 and 5 land in b, c, d, e and f, so id 4 maps to e even though its local is
                // named Int1.
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.b = locationAvailabilityInt2;
                locationAvailability.c = locationAvailabilityInt3;
                locationAvailability.d = locationAvailabilityLong;
                locationAvailability.e = locationAvailabilityInt1;
                locationAvailability.f = locationAvailabilityLocationArray;
                return locationAvailability;

            // LocationRequest. Defaults are 102, 3600000, 600000, false, Long.MAX_VALUE, 0, false,
            // Integer.MAX_VALUE and 0.0. A parcel carrying only field 1 therefore still gives c
            // 3600000 and d 600000.
            case 1:
                int locationRequestEnd = h_2.d0(parcel);
                int requestInt1 = 102;
                long requestLong2 = 3600000L;
                long requestLong3 = 600000L;
                boolean requestFlag4 = false;
                long requestLong5 = Long.MAX_VALUE;
                long requestLong8 = 0L;
                boolean requestFlag9 = false;
                int requestInt6 = Integer.MAX_VALUE;
                float requestFloat7 = 0.0F;
                // Ids 1 to 9 are accepted. Ids 1 and 6 are ints, 2, 3, 5 and 8 are longs, 4 and 9
                // are booleans, and 7 is a float, each read through the h_2 helper matching that
                // local's type.
                while (parcel.dataPosition() < locationRequestEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            requestInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            requestLong2 = h_2.V(parcel, header);
                            break;
                        case 3:
                            requestLong3 = h_2.V(parcel, header);
                            break;
                        case 4:
                            requestFlag4 = h_2.O(parcel, header);
                            break;
                        case 5:
                            requestLong5 = h_2.V(parcel, header);
                            break;
                        case 6:
                            requestInt6 = h_2.U(parcel, header);
                            break;
                        case 7:
                            requestFloat7 = h_2.R(parcel, header);
                            break;
                        case 8:
                            requestLong8 = h_2.V(parcel, header);
                            break;
                        case 9:
                            requestFlag9 = h_2.O(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, locationRequestEnd);
                // The object is made with the int constructor and then every one of the nine
                // fields is overwritten in id order, ids 1 to 9 going to b through j. Its final
                // state therefore depends only on the locals, not on what that constructor sets.
                LocationRequest locationRequest = new LocationRequest(0);
                locationRequest.b = requestInt1;
                locationRequest.c = requestLong2;
                locationRequest.d = requestLong3;
                locationRequest.e = requestFlag4;
                locationRequest.f = requestLong5;
                locationRequest.g = requestInt6;
                locationRequest.h = requestFloat7;
                locationRequest.i = requestLong8;
                locationRequest.j = requestFlag9;
                return locationRequest;

            // LocationResult. locations starts as the static LocationResult.c, so a parcel without
            // field 1 passes that shared list to the constructor instead of null.
            case 2:
                int locationResultEnd = h_2.d0(parcel);
                List locations = LocationResult.c;
                while (parcel.dataPosition() < locationResultEnd) {
                    int header = parcel.readInt();
                    // Only id 1 is recognised here. Its list is read through h_2.v with the
                    // platform Location.CREATOR, and every other id goes to h_2.b0.
                    if ((char) header != 1) {
                        h_2.b0(parcel, header);
                    } else {
                        locations = h_2.v(parcel, header, Location.CREATOR);
                    }
                }

                h_2.y(parcel, locationResultEnd);
                return new LocationResult(locations);

            // zzbj with three string fields. Ids 1, 2 and 5 are read, while ids 3 and 4 fall to
            // the default branch. Each string keeps its literal starting value when its id is
            // missing, so none of the three is null unless h_2.r returns null.
            case 3:
                int detailsEnd = h_2.d0(parcel);
                String nonce = "";
                String data = "";
                String signature = "";
                while (parcel.dataPosition() < detailsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            nonce = h_2.r(parcel, header);
                            break;
                        case 2:
                            signature = h_2.r(parcel, header);
                            break;
                        case 5:
                            data = h_2.r(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, detailsEnd);

                // The constructor takes id 5 first, then id 1, then id 2 (data, nonce, signature),
                // so its argument order differs from the wire order of the ids.
                return new zzbj(data, nonce, signature);

            // LocationSettingsRequest. Id 1 is a list built with LocationRequest.CREATOR, ids 2
            // and 3 are booleans, and id 5 is a single zzbj built with zzbj.CREATOR. Id 4 is not
            // read, and the list and zzbj stay null when their ids are absent.
            case 4:
                int locationSettingRequestEnd = h_2.d0(parcel);
                ArrayList settingsRequestList = null;
                boolean settingsRequestFlag2 = false;
                boolean settingsRequestFlag3 = false;
                zzbj settingsRequestDetails = null;
                while (parcel.dataPosition() < locationSettingRequestEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            settingsRequestList = h_2.v(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            settingsRequestFlag2 = h_2.O(parcel, header);
                            break;
                        case 3:
                            settingsRequestFlag3 = h_2.O(parcel, header);
                            break;
                        case 5:
                            settingsRequestDetails = (zzbj) h_2.q(parcel, header, zzbj.CREATOR);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, locationSettingRequestEnd);
                return new LocationSettingsRequest(settingsRequestList, settingsRequestFlag2, settingsRequestFlag3,
                        settingsRequestDetails);

            // LocationSettingsResult. Both parts are single nested objects read with their own
            // CREATORs. A parcel lacking id 1 or id 2 passes null for that argument, and the
            // constructor receives them in id order.
            case 5:
                int locationSettingsResultEnd = h_2.d0(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < locationSettingsResultEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) h_2.q(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            locationSettingsStates = (LocationSettingsStates) h_2.q(parcel, header,
                                    LocationSettingsStates.CREATOR);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, locationSettingsResultEnd);
                return new LocationSettingsResult(status, locationSettingsStates);

            // LocationSettingsStates: six booleans, ids 1 to 6, all defaulting to false and passed
            // to the constructor in id order.
            case 6:
                int locationSettingsEnd = h_2.d0(parcel);
                boolean statesFlag1 = false;
                boolean statesFlag2 = false;
                boolean statesFlag3 = false;
                boolean statesFlag4 = false;
                boolean statesFlag5 = false;
                boolean statesFlag6 = false;
                while (parcel.dataPosition() < locationSettingsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            statesFlag1 = h_2.O(parcel, header);
                            break;
                        case 2:
                            statesFlag2 = h_2.O(parcel, header);
                            break;
                        case 3:
                            statesFlag3 = h_2.O(parcel, header);
                            break;
                        case 4:
                            statesFlag4 = h_2.O(parcel, header);
                            break;
                        case 5:
                            statesFlag5 = h_2.O(parcel, header);
                            break;
                        case 6:
                            statesFlag6 = h_2.O(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, locationSettingsEnd);
                return new LocationSettingsStates(statesFlag1, statesFlag2, statesFlag3, statesFlag4, statesFlag5,
                        statesFlag6);

            // zzbo. The ints start at 1 and the longs at -1. The constructor takes ids in the
            // order 1, 3, 4, 2, so a parcel with id 1 = 9, id 2 = 8, id 3 = 7 and id 4 = 6 yields
            // zzbo(9, 7, 6, 8).
            case 7:
                int entryEnd = h_2.d0(parcel);
                int entryInt1 = 1;
                long entryLong3 = -1L;
                long entryLong4 = -1L;
                int entryInt2 = 1;
                while (parcel.dataPosition() < entryEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            entryInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            entryInt2 = h_2.U(parcel, header);
                            break;
                        case 3:
                            entryLong3 = h_2.V(parcel, header);
                            break;
                        case 4:
                            entryLong4 = h_2.V(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, entryEnd);
                return new zzbo(entryInt1, entryLong3, entryLong4, entryInt2);

            // zzbq. Id 1 is a list read with h_2.t, which, unlike h_2.v, is given no CREATOR. Id 2
            // is a PendingIntent read with the platform CREATOR, and id 3 is a string whose
            // literal default stands when it is absent.
            case 8:
                int listRequestEnd = h_2.d0(parcel);
                String str = "";
                ArrayList arrayList = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < listRequestEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            arrayList = h_2.t(parcel, header);
                            break;
                        case 2:
                            pendingIntent = (PendingIntent) h_2.q(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            str = h_2.r(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, listRequestEnd);
                // Arguments go in id order, and the list and PendingIntent are null when ids 1 and
                // 2 are missing.
                return new zzbq(arrayList, pendingIntent, str);

            // SleepClassifyEvent: ids 1 to 7 and 9 are ints and id 8 is a boolean. Everything
            // defaults to 0 or false, and all nine are passed to the constructor in id order.
            case 9:
                int sleepClassifyEnd = h_2.d0(parcel);
                int classifyInt1 = 0;
                int classifyInt2 = 0;
                int classifyInt3 = 0;
                int classifyInt4 = 0;
                int classifyInt5 = 0;
                int classifyInt6 = 0;
                int classifyInt7 = 0;
                boolean classifyFlag8 = false;
                int classifyInt9 = 0;
                while (parcel.dataPosition() < sleepClassifyEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            classifyInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            classifyInt2 = h_2.U(parcel, header);
                            break;
                        case 3:
                            classifyInt3 = h_2.U(parcel, header);
                            break;
                        case 4:
                            classifyInt4 = h_2.U(parcel, header);
                            break;
                        case 5:
                            classifyInt5 = h_2.U(parcel, header);
                            break;
                        case 6:
                            classifyInt6 = h_2.U(parcel, header);
                            break;
                        case 7:
                            classifyInt7 = h_2.U(parcel, header);
                            break;
                        case 8:
                            classifyFlag8 = h_2.O(parcel, header);
                            break;
                        case 9:
                            classifyInt9 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, sleepClassifyEnd);
                return new SleepClassifyEvent(classifyInt1, classifyInt2, classifyInt3, classifyInt4, classifyInt5,
                        classifyInt6, classifyInt7, classifyFlag8, classifyInt9);

            // SleepSegmentEvent. Ids 1 and 2 are longs and ids 3 to 5 are ints, all defaulting to
            // zero.
            case 10:
                int sleepSegmentEventEnd = h_2.d0(parcel);
                long segmentLong1 = 0L;
                long segmentLong2 = 0L;
                int segmentInt3 = 0;
                int segmentInt4 = 0;
                int segmentInt5 = 0;
                while (parcel.dataPosition() < sleepSegmentEventEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            segmentLong1 = h_2.V(parcel, header);
                            break;
                        case 2:
                            segmentLong2 = h_2.V(parcel, header);
                            break;
                        case 3:
                            segmentInt3 = h_2.U(parcel, header);
                            break;
                        case 4:
                            segmentInt4 = h_2.U(parcel, header);
                            break;
                        case 5:
                            segmentInt5 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, sleepSegmentEventEnd);
                // The ints go first and the longs last. For example, ids 1 = 100, 2 = 200, 3 = 1,
                // 4 = 2 and 5 = 3 give SleepSegmentEvent(1, 2, 3, 100, 200).
                return new SleepSegmentEvent(segmentInt3, segmentInt4, segmentInt5, segmentLong1, segmentLong2);

            // SleepSegmentRequest. Id 1 is a list of zzbx read with zzbx.CREATOR and id 2 is an
            // int. The constructor takes the int first, and the list is null when id 1 is missing.
            case 11:
                int sleepSegmentRequestEnd = h_2.d0(parcel);
                ArrayList segmentRequestList = null;
                int segmentRequestInt2 = 0;
                while (parcel.dataPosition() < sleepSegmentRequestEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            segmentRequestList = h_2.v(parcel, header, zzbx.CREATOR);
                            break;
                        case 2:
                            segmentRequestInt2 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, sleepSegmentRequestEnd);
                return new SleepSegmentRequest(segmentRequestInt2, segmentRequestList);

            // zzbx: four ints, ids 1 to 4, each defaulting to 0 and passed to the constructor in
            // id order.
            case 12:
                int segmentEntryEnd = h_2.d0(parcel);
                int segmentEntryInt1 = 0;
                int segmentEntryInt2 = 0;
                int segmentEntryInt3 = 0;
                int segmentEntryInt4 = 0;
                while (parcel.dataPosition() < segmentEntryEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            segmentEntryInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            segmentEntryInt2 = h_2.U(parcel, header);
                            break;
                        case 3:
                            segmentEntryInt3 = h_2.U(parcel, header);
                            break;
                        case 4:
                            segmentEntryInt4 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, segmentEntryEnd);
                return new zzbx(segmentEntryInt1, segmentEntryInt2, segmentEntryInt3, segmentEntryInt4);

            // ActivityRecognitionResult. Id 1 is a list of DetectedActivity, ids 2 and 3 are
            // longs, id 4 is an int and id 5 is a Bundle. timesSet is not read from the parcel; it
            // is derived after the loop.
            case 13:
                int activityRecognitionResultEnd = h_2.d0(parcel);
                List activities = null;
                boolean timesSet = false;
                Bundle recognitionExtras = null;
                long recognitionLong2 = 0L;
                long recognitionLong3 = 0L;
                int recognitionInt4 = 0;
                while (parcel.dataPosition() < activityRecognitionResultEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            activities = h_2.v(parcel, header, DetectedActivity.CREATOR);
                            break;
                        case 2:
                            recognitionLong2 = h_2.V(parcel, header);
                            break;
                        case 3:
                            recognitionLong3 = h_2.V(parcel, header);
                            break;
                        case 4:
                            recognitionInt4 = h_2.U(parcel, header);
                            break;
                        case 5:
                            recognitionExtras = h_2.l(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, activityRecognitionResultEnd);
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                // The condition is false when field 1 was absent (activities null) or its list was
                // empty. The result instance already exists at this point, but none of its fields
                // have been assigned yet.
                Checks.check("Must have at least 1 detected activity", activities != null && activities.size() > 0);
                // timesSet becomes true only when both longs are strictly positive. For example, 5
                // and 0 leave it false, as does a parcel lacking id 2 or id 3, since both default
                // to 0.
                if (recognitionLong2 > 0 && recognitionLong3 > 0) {
                    timesSet = true;
                }
                Checks.check("Must set times", timesSet);
                // Reached after both Checks.check calls, so the fields are filled only after the
                // two conditions have been passed to Checks. Ids 1 to 5 map to b through f.
                activityRecognitionResult.b = activities;
                activityRecognitionResult.c = recognitionLong2;
                activityRecognitionResult.d = recognitionLong3;
                activityRecognitionResult.e = recognitionInt4;
                activityRecognitionResult.f = recognitionExtras;
                return activityRecognitionResult;

            // ActivityTransition: ids 1 and 2 are ints defaulting to 0, and the constructor
            // receives them in id order.
            case 14:
                int activityTransitionEnd = h_2.d0(parcel);
                int transitionInt1 = 0;
                int transitionInt2 = 0;
                while (parcel.dataPosition() < activityTransitionEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            transitionInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            transitionInt2 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, activityTransitionEnd);
                return new ActivityTransition(transitionInt1, transitionInt2);

            // ActivityTransitionEvent: ints at ids 1 and 2 and a long at id 3, passed to the
            // constructor as (id 1, id 2, id 3).
            case 15:
                int activityTransitionEventEnd = h_2.d0(parcel);
                int eventInt1 = 0;
                long eventLong3 = 0L;
                int eventInt2 = 0;
                while (parcel.dataPosition() < activityTransitionEventEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            eventInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            eventInt2 = h_2.U(parcel, header);
                            break;
                        case 3:
                            eventLong3 = h_2.V(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, activityTransitionEventEnd);
                return new ActivityTransitionEvent(eventInt1, eventInt2, eventLong3);

            // ActivityTransitionRequest. The if chain on the char id works like a switch. Ids 1
            // and 3 are lists read with the ActivityTransition and ClientIdentity CREATORs, and
            // ids 2 and 4 are strings. Each stays null when absent.
            case 16:
                int activityTransitionRequestEnd = h_2.d0(parcel);
                ArrayList transitions = null;
                String transitionRequestString2 = null;
                ArrayList clientIdentities = null;
                String transitionRequestString4 = null;
                while (parcel.dataPosition() < activityTransitionRequestEnd) {
                    int header = parcel.readInt();
                    char requestField = (char) header;
                    if (requestField == 1) {
                        transitions = h_2.v(parcel, header, ActivityTransition.CREATOR);
                    } else if (requestField == 2) {
                        transitionRequestString2 = h_2.r(parcel, header);
                    } else if (requestField == 3) {
                        clientIdentities = h_2.v(parcel, header, ClientIdentity.CREATOR);
                    } else if (requestField == 4) {
                        transitionRequestString4 = h_2.r(parcel, header);
                    } else {
                        h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, activityTransitionRequestEnd);
                return new ActivityTransitionRequest(transitions, transitionRequestString2, clientIdentities,
                        transitionRequestString4);

            // ActivityTransitionResult. In the nested tests, id 1 reads the event list, id 2 reads
            // a Bundle with h_2.l, and anything else goes to h_2.b0. Both values are null when
            // absent.
            case 17:
                int activityTransitionResultEnd = h_2.d0(parcel);
                ArrayList transitionEvents = null;
                Bundle transitionExtras = null;
                while (parcel.dataPosition() < activityTransitionResultEnd) {
                    int header = parcel.readInt();
                    char resultField = (char) header;
                    if (resultField != 1) {
                        if (resultField != 2) {
                            h_2.b0(parcel, header);
                        } else {
                            transitionExtras = h_2.l(parcel, header);
                        }
                    } else {
                        transitionEvents = h_2.v(parcel, header, ActivityTransitionEvent.CREATOR);
                    }
                }

                h_2.y(parcel, activityTransitionResultEnd);
                return new ActivityTransitionResult(transitionEvents, transitionExtras);

            // DetectedActivity: two ints from ids 1 and 2, placed in b and c after the no-argument
            // constructor runs.
            case 18:
                int detectedActivityEnd = h_2.d0(parcel);
                int detectedInt1 = 0;
                int detectedInt2 = 0;
                while (parcel.dataPosition() < detectedActivityEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            detectedInt1 = h_2.U(parcel, header);
                            break;
                        case 2:
                            detectedInt2 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, detectedActivityEnd);
                DetectedActivity detectedActivity = new DetectedActivity();
                detectedActivity.b = detectedInt1;
                detectedActivity.c = detectedInt2;
                return detectedActivity;

            // zzs. Defaults are true, 50, 0.0, Long.MAX_VALUE and Integer.MAX_VALUE for ids 1 to
            // 5. A parcel with only id 1 therefore still yields 50 for the second constructor
            // argument.
            case 19:
                int stateEnd = h_2.d0(parcel);
                long stateLong2 = 50L;
                long stateLong4 = Long.MAX_VALUE;
                boolean stateFlag1 = true;
                float stateFloat3 = 0.0F;
                int stateInt5 = Integer.MAX_VALUE;
                while (parcel.dataPosition() < stateEnd) {
                    int header = parcel.readInt();
                    char stateField = (char) header;
                    // The ids dispatch by type: 1 to a boolean, 2 and 4 to longs, 3 to a float and
                    // 5 to an int. The constructor receives them in id order.
                    switch (stateField) {
                        case 1:
                            stateFlag1 = h_2.O(parcel, header);
                            break;
                        case 2:
                            stateLong2 = h_2.V(parcel, header);
                            break;
                        case 3:
                            stateFloat3 = h_2.R(parcel, header);
                            break;
                        case 4:
                            stateLong4 = h_2.V(parcel, header);
                            break;
                        case 5:
                            stateInt5 = h_2.U(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }
                h_2.y(parcel, stateEnd);
                return new zzs(stateFlag1, stateLong2, stateFloat3, stateLong4, stateInt5);

            // PlaceReport: an int at id 1 and strings at ids 2 to 4, written as an if chain. The
            // strings stay null when absent.
            case 20:
                int placeReportEnd = h_2.d0(parcel);
                int reportInt1 = 0;
                String reportString2 = null;
                String reportString3 = null;
                String reportString4 = null;
                while (parcel.dataPosition() < placeReportEnd) {
                    int header = parcel.readInt();
                    char reportField = (char) header;
                    if (reportField == 1) {
                        reportInt1 = h_2.U(parcel, header);
                    } else if (reportField == 2) {
                        reportString2 = h_2.r(parcel, header);
                    } else if (reportField == 3) {
                        reportString3 = h_2.r(parcel, header);
                    } else if (reportField == 4) {
                        reportString4 = h_2.r(parcel, header);
                    } else {
                        h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, placeReportEnd);
                return new PlaceReport(reportInt1, reportString2, reportString3, reportString4);

            // GoogleMapOptions. Most settings travel as single bytes that start at -1 and are
            // converted through D_2.M when assigned. Ids 1 and 13 are not listed, so they go to
            // h_2.b0. Ids 16 and 17 use the boxed Float reader h_2.S, so they can stay null.
            case 21:
                int googleMapOptionsEnd = h_2.d0(parcel);
                int mapInt4 = 0;
                byte mapFlag2 = -1;
                byte mapFlag3 = -1;
                CameraPosition mapCamera = null;
                byte mapFlag6 = -1;
                byte mapFlag7 = -1;
                byte mapFlag8 = -1;
                byte mapFlag9 = -1;
                byte mapFlag10 = -1;
                byte mapFlag11 = -1;
                byte mapFlag12 = -1;
                byte mapFlag14 = -1;
                byte mapFlag15 = -1;
                Float mapFloat16 = null;
                Float mapFloat17 = null;
                LatLngBounds mapBounds = null;
                byte mapFlag19 = -1;
                while (parcel.dataPosition() < googleMapOptionsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mapFlag2 = h_2.P(parcel, header);
                            break;
                        case 3:
                            mapFlag3 = h_2.P(parcel, header);
                            break;
                        case 4:
                            mapInt4 = h_2.U(parcel, header);
                            break;
                        case 5:
                            mapCamera = (CameraPosition) h_2.q(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            mapFlag6 = h_2.P(parcel, header);
                            break;
                        case 7:
                            mapFlag7 = h_2.P(parcel, header);
                            break;
                        case 8:
                            mapFlag8 = h_2.P(parcel, header);
                            break;
                        case 9:
                            mapFlag9 = h_2.P(parcel, header);
                            break;
                        case 10:
                            mapFlag10 = h_2.P(parcel, header);
                            break;
                        case 11:
                            mapFlag11 = h_2.P(parcel, header);
                            break;
                        case 12:
                            mapFlag12 = h_2.P(parcel, header);
                            break;
                        case 14:
                            mapFlag14 = h_2.P(parcel, header);
                            break;
                        case 15:
                            mapFlag15 = h_2.P(parcel, header);
                            break;
                        case 16:
                            mapFloat16 = h_2.S(parcel, header);
                            break;
                        case 17:
                            mapFloat17 = h_2.S(parcel, header);
                            break;
                        case 18:
                            mapBounds = (LatLngBounds) h_2.q(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            mapFlag19 = h_2.P(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }
                h_2.y(parcel, googleMapOptionsEnd);
                // Field d ends as mapInt4, so it is 0 when id 4 is absent. o, p and q end as the
                // id 16, 17 and 18 values, or null when those ids are missing.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions();
                googleMapOptions.d = -1;
                googleMapOptions.o = null;
                googleMapOptions.p = null;
                googleMapOptions.q = null;
                // Each byte local passes through D_2.M. The assignments follow id order, skipping
                // 4, 5 and 13: ids 2, 3, 6 to 12, 14 and 15 go to b, c, f to l, m and n, and id 19
                // goes to r.
                googleMapOptions.b = D_2.M(mapFlag2);
                googleMapOptions.c = D_2.M(mapFlag3);
                googleMapOptions.d = mapInt4;
                googleMapOptions.e = mapCamera;
                googleMapOptions.f = D_2.M(mapFlag6);
                googleMapOptions.g = D_2.M(mapFlag7);
                googleMapOptions.h = D_2.M(mapFlag8);
                googleMapOptions.i = D_2.M(mapFlag9);
                googleMapOptions.j = D_2.M(mapFlag10);
                googleMapOptions.k = D_2.M(mapFlag11);
                googleMapOptions.l = D_2.M(mapFlag12);
                googleMapOptions.m = D_2.M(mapFlag14);
                googleMapOptions.n = D_2.M(mapFlag15);
                googleMapOptions.o = mapFloat16;
                googleMapOptions.p = mapFloat17;
                googleMapOptions.q = mapBounds;
                googleMapOptions.r = D_2.M(mapFlag19);
                return googleMapOptions;

            // StreetViewPanoramaOptions. Unlike the map options, the byte locals here start at 0.
            // Ids 2 to 11 are read, and id 1 falls to h_2.b0.
            case 22:
                int streetViewPanoramaOptionsEnd = h_2.d0(parcel);
                StreetViewPanoramaCamera panoramaCamera = null;
                String panoramaString3 = null;
                LatLng panoramaPosition = null;
                Integer panoramaInteger5 = null;
                StreetViewSource panoramaSource = null;
                byte panoramaFlag6 = 0;
                byte panoramaFlag7 = 0;
                byte panoramaFlag8 = 0;
                byte panoramaFlag9 = 0;
                byte panoramaFlag10 = 0;
                while (parcel.dataPosition() < streetViewPanoramaOptionsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            panoramaCamera = (StreetViewPanoramaCamera) h_2.q(parcel, header,
                                    StreetViewPanoramaCamera.CREATOR);
                            break;
                        case 3:
                            panoramaString3 = h_2.r(parcel, header);
                            break;
                        case 4:
                            panoramaPosition = (LatLng) h_2.q(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            // A zero-sized field means the value is absent.
                            int integerSize = h_2.W(parcel, header);
                            // The size comes from h_2.W on the header. A non-zero size is passed
                            // to h_2.i0 together with 4, and then one raw int is read straight
                            // from the parcel and boxed into panoramaInteger5.
                            if (integerSize != 0) {
                                h_2.i0(parcel, integerSize, 4);
                                panoramaInteger5 = parcel.readInt();
                                break;
                            } else {
                                panoramaInteger5 = null;
                                break;
                            }
                        case 6:
                            panoramaFlag6 = h_2.P(parcel, header);
                            break;
                        case 7:
                            panoramaFlag7 = h_2.P(parcel, header);
                            break;
                        case 8:
                            panoramaFlag8 = h_2.P(parcel, header);
                            break;
                        case 9:
                            panoramaFlag9 = h_2.P(parcel, header);
                            break;
                        case 10:
                            panoramaFlag10 = h_2.P(parcel, header);
                            break;
                        case 11:
                            panoramaSource = (StreetViewSource) h_2.q(parcel, header, StreetViewSource.CREATOR);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }
                h_2.y(parcel, streetViewPanoramaOptionsEnd);
                // The constructor-time values are replaced by the assignments that follow. k ends
                // as panoramaSource, so a parcel without id 11 leaves k null rather than
                // StreetViewSource.c, and f to j come from D_2.M applied to bytes that default to
                // 0.
                StreetViewPanoramaOptions streetViewPanoramaOptions = new StreetViewPanoramaOptions();
                streetViewPanoramaOptions.f = Boolean.TRUE;
                streetViewPanoramaOptions.g = Boolean.TRUE;
                streetViewPanoramaOptions.h = Boolean.TRUE;
                streetViewPanoramaOptions.i = Boolean.TRUE;
                streetViewPanoramaOptions.k = StreetViewSource.c;
                // Id 2 goes to b, id 4 to d, id 5 to e and id 3 to c. The assignment order differs
                // from the id order, but each local is written exactly once.
                streetViewPanoramaOptions.b = panoramaCamera;
                streetViewPanoramaOptions.d = panoramaPosition;
                streetViewPanoramaOptions.e = panoramaInteger5;
                streetViewPanoramaOptions.c = panoramaString3;
                streetViewPanoramaOptions.f = D_2.M(panoramaFlag6);
                streetViewPanoramaOptions.g = D_2.M(panoramaFlag7);
                streetViewPanoramaOptions.h = D_2.M(panoramaFlag8);
                streetViewPanoramaOptions.i = D_2.M(panoramaFlag9);
                streetViewPanoramaOptions.j = D_2.M(panoramaFlag10);
                streetViewPanoramaOptions.k = panoramaSource;
                return streetViewPanoramaOptions;

            // CameraPosition. The nested tests pick id 2 for the LatLng target and ids 3, 4 and 5
            // for three floats defaulting to 0.0. The constructor gets them in id order, and the
            // target is null when id 2 is missing.
            case 23:
                int cameraPositionEnd = h_2.d0(parcel);
                LatLng cameraTarget = null;
                float cameraFloat3 = 0.0F;
                float cameraFloat4 = 0.0F;
                float cameraFloat5 = 0.0F;
                while (parcel.dataPosition() < cameraPositionEnd) {
                    int header = parcel.readInt();
                    char cameraField = (char) header;
                    if (cameraField != 2) {
                        if (cameraField != 3) {
                            if (cameraField != 4) {
                                if (cameraField != 5) {
                                    h_2.b0(parcel, header);
                                } else {
                                    cameraFloat5 = h_2.R(parcel, header);
                                }
                            } else {
                                cameraFloat4 = h_2.R(parcel, header);
                            }
                        } else {
                            cameraFloat3 = h_2.R(parcel, header);
                        }
                    } else {
                        cameraTarget = (LatLng) h_2.q(parcel, header, LatLng.CREATOR);
                    }
                }

                h_2.y(parcel, cameraPositionEnd);
                return new CameraPosition(cameraTarget, cameraFloat3, cameraFloat4, cameraFloat5);

            // Cap. Id 2 is an int, id 3 an IBinder read with h_2.T, and id 4 a boxed Float. No id
            // maps to capDescriptor directly; it is built from the binder after the loop.
            case 24:
                int capEnd = h_2.d0(parcel);
                int capInt2 = 0;
                e_2 capDescriptor = null;
                IBinder capBinder = null;
                Float capFloat4 = null;
                while (parcel.dataPosition() < capEnd) {
                    int header = parcel.readInt();
                    char capField = (char) header;
                    if (capField == 2) {
                        capInt2 = h_2.U(parcel, header);
                    } else if (capField == 3) {
                        capBinder = h_2.T(parcel, header);
                    } else if (capField == 4) {
                        capFloat4 = h_2.S(parcel, header);
                    } else {
                        h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, capEnd);
                // The binder is wrapped only when id 3 was present. It goes through
                // BinderAdapter.fromBinder into an e_2, and capDescriptor stays null when no
                // binder arrived.
                if (capBinder != null) {
                    BinderInterface capInterface = BinderAdapter.fromBinder(capBinder);
                    capDescriptor = new e_2(capInterface);
                }
                return new Cap(capInt2, capDescriptor, capFloat4);

            // CircleOptions. Ids 2 to 10 cover a LatLng, a double, floats, ints, booleans and a
            // PatternItem list. Numeric fields default to zero, the center and pattern list to
            // null.
            case 25:
                int circleOptionsEnd = h_2.d0(parcel);
                LatLng circleCenter = null;
                double circleDouble3 = 0.0;
                float circleFloat4 = 0.0F;
                float circleFloat7 = 0.0F;
                int circleInt5 = 0;
                int circleInt6 = 0;
                boolean circleFlag8 = false;
                boolean circleFlag9 = false;
                ArrayList circlePattern = null;
                while (parcel.dataPosition() < circleOptionsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            circleCenter = (LatLng) h_2.q(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            circleDouble3 = h_2.Q(parcel, header);
                            break;
                        case 4:
                            circleFloat4 = h_2.R(parcel, header);
                            break;
                        case 5:
                            circleInt5 = h_2.U(parcel, header);
                            break;
                        case 6:
                            circleInt6 = h_2.U(parcel, header);
                            break;
                        case 7:
                            circleFloat7 = h_2.R(parcel, header);
                            break;
                        case 8:
                            circleFlag8 = h_2.O(parcel, header);
                            break;
                        case 9:
                            circleFlag9 = h_2.O(parcel, header);
                            break;
                        case 10:
                            circlePattern = h_2.v(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }

                h_2.y(parcel, circleOptionsEnd);
                // The fields are filled after the no-argument constructor, ids 2 to 10 going to b
                // through j in order.
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.b = circleCenter;
                circleOptions.c = circleDouble3;
                circleOptions.d = circleFloat4;
                circleOptions.e = circleInt5;
                circleOptions.f = circleInt6;
                circleOptions.g = circleFloat7;
                circleOptions.h = circleFlag8;
                circleOptions.i = circleFlag9;
                circleOptions.j = circlePattern;
                return circleOptions;

            // GroundOverlayOptions. Id 2 is a binder, ids 3 and 6 are a LatLng position and
            // LatLngBounds, ids 9 and 13 are booleans, and the rest are floats. Every float
            // defaults to 0.0 and every flag to false.
            case 26:
                int groundOverlayOptionsEnd = h_2.d0(parcel);
                IBinder overlayBinder = null;
                LatLng overlayPosition = null;
                LatLngBounds overlayBounds = null;
                float overlayFloat4 = 0.0F;
                float overlayFloat5 = 0.0F;
                float overlayFloat7 = 0.0F;
                float overlayFloat8 = 0.0F;
                boolean overlayFlag9 = false;
                float overlayFloat10 = 0.0F;
                float overlayFloat11 = 0.0F;
                float overlayFloat12 = 0.0F;
                boolean overlayFlag13 = false;
                while (parcel.dataPosition() < groundOverlayOptionsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            overlayBinder = h_2.T(parcel, header);
                            break;
                        case 3:
                            overlayPosition = (LatLng) h_2.q(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            overlayFloat4 = h_2.R(parcel, header);
                            break;
                        case 5:
                            overlayFloat5 = h_2.R(parcel, header);
                            break;
                        case 6:
                            overlayBounds = (LatLngBounds) h_2.q(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            overlayFloat7 = h_2.R(parcel, header);
                            break;
                        case 8:
                            overlayFloat8 = h_2.R(parcel, header);
                            break;
                        case 9:
                            overlayFlag9 = h_2.O(parcel, header);
                            break;
                        case 10:
                            overlayFloat10 = h_2.R(parcel, header);
                            break;
                        case 11:
                            overlayFloat11 = h_2.R(parcel, header);
                            break;
                        case 12:
                            overlayFloat12 = h_2.R(parcel, header);
                            break;
                        case 13:
                            overlayFlag13 = h_2.O(parcel, header);
                            break;
                        default:
                            h_2.b0(parcel, header);
                    }
                }
                h_2.y(parcel, groundOverlayOptionsEnd);
                // i to m receive constant values and are then reassigned from locals further down.
                // For example, k ends as overlayFloat11, which is 0.0 when id 11 is absent, not
                // 0.5.
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
                groundOverlayOptions.i = true;
                groundOverlayOptions.j = 0.0F;
                groundOverlayOptions.k = 0.5F;
                groundOverlayOptions.l = 0.5F;
                groundOverlayOptions.m = false;
                // overlayBinder is passed as read, so it is null when id 2 is absent. The adapter
                // it yields is wrapped in an e_2 stored as b.
                BinderInterface overlayInterface = BinderAdapter.fromBinder(overlayBinder);
                groundOverlayOptions.b = new e_2(overlayInterface);
                // Ids 3 to 13 map in order to c through m, so id 6, the bounds, lands in f between
                // the id 5 float and the id 7 float.
                groundOverlayOptions.c = overlayPosition;
                groundOverlayOptions.d = overlayFloat4;
                groundOverlayOptions.e = overlayFloat5;
                groundOverlayOptions.f = overlayBounds;
                groundOverlayOptions.g = overlayFloat7;
                groundOverlayOptions.h = overlayFloat8;
                groundOverlayOptions.i = overlayFlag9;
                groundOverlayOptions.j = overlayFloat10;
                groundOverlayOptions.k = overlayFloat11;
                groundOverlayOptions.l = overlayFloat12;
                groundOverlayOptions.m = overlayFlag13;
                return groundOverlayOptions;

            // LatLngBounds. Id 2 is the first LatLng and id 3 the second, both read with
            // LatLng.CREATOR, and the constructor receives them in that order. Either is null when
            // its id is missing.
            case 27:
                int latLngBoundsEnd = h_2.d0(parcel);
                LatLng boundsFirst = null;
                LatLng boundsSecond = null;
                while (parcel.dataPosition() < latLngBoundsEnd) {
                    int header = parcel.readInt();
                    char boundsField = (char) header;
                    if (boundsField != 2) {
                        if (boundsField != 3) {
                            h_2.b0(parcel, header);
                        } else {
                            boundsSecond = (LatLng) h_2.q(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        boundsFirst = (LatLng) h_2.q(parcel, header, LatLng.CREATOR);
                    }
                }

                h_2.y(parcel, latLngBoundsEnd);
                return new LatLngBounds(boundsFirst, boundsSecond);

            // LatLng. Id 2 gives latitude and id 3 longitude, both doubles read with h_2.Q and
            // defaulting to 0.0, so an empty parcel yields LatLng(0.0, 0.0).
            case 28:
                int latLngEnd = h_2.d0(parcel);
                double latitude = 0.0;
                double longitude = 0.0;
                while (parcel.dataPosition() < latLngEnd) {
                    int header = parcel.readInt();
                    char latLngField = (char) header;
                    if (latLngField != 2) {
                        if (latLngField != 3) {
                            h_2.b0(parcel, header);
                        } else {
                            longitude = h_2.Q(parcel, header);
                        }
                    } else {
                        latitude = h_2.Q(parcel, header);
                    }
                }
                h_2.y(parcel, latLngEnd);
                return new LatLng(latitude, longitude);

            // MapStyleOptions, reached for any kind not matched above. Only id 2, a string, is
            // read, and it stays null when absent.
            default:
                int mapStyleOptionsEnd = h_2.d0(parcel);
                String styleString = null;
                while (parcel.dataPosition() < mapStyleOptionsEnd) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        h_2.b0(parcel, header);
                    } else {
                        styleString = h_2.r(parcel, header);
                    }
                }

                h_2.y(parcel, mapStyleOptionsEnd);
                // The string is placed in field b after the no-argument constructor.
                MapStyleOptions mapStyleOptions = new MapStyleOptions();
                mapStyleOptions.b = styleString;
                return mapStyleOptions;
        }
    }

    /**
     * Allocates an array of the type that createFromParcel builds for the same kind. The size goes
     * straight into the array creation expression, so a negative size makes Java throw
     * NegativeArraySizeException, while zero gives an empty array.
     */
    @Override
    public final Object[] newArray(int size) {
        // Kept in step with the createFromParcel switch; adding or renumbering a kind means
        // changing both switches together.
        switch (kind) {
            case 0:
                return new LocationAvailability[size];

            case 1:
                return new LocationRequest[size];

            case 2:
                return new LocationResult[size];

            case 3:
                return new zzbj[size];

            case 4:
                return new LocationSettingsRequest[size];

            case 5:
                return new LocationSettingsResult[size];

            case 6:
                return new LocationSettingsStates[size];

            case 7:
                return new zzbo[size];

            case 8:
                return new zzbq[size];

            case 9:
                return new SleepClassifyEvent[size];

            case 10:
                return new SleepSegmentEvent[size];

            case 11:
                return new SleepSegmentRequest[size];

            case 12:
                return new zzbx[size];

            case 13:
                return new ActivityRecognitionResult[size];

            case 14:
                return new ActivityTransition[size];

            case 15:
                return new ActivityTransitionEvent[size];

            case 16:
                return new ActivityTransitionRequest[size];

            case 17:
                return new ActivityTransitionResult[size];

            case 18:
                return new DetectedActivity[size];

            case 19:
                return new zzs[size];

            case 20:
                return new PlaceReport[size];

            case 21:
                return new GoogleMapOptions[size];

            case 22:
                return new StreetViewPanoramaOptions[size];

            case 23:
                return new CameraPosition[size];

            case 24:
                return new Cap[size];

            case 25:
                // Fully qualified names here refer to the same classes that are imported at the
                // top, so the result matches the CircleOptions that kind 25 decodes.
                return new com.google.android.gms.maps.model.CircleOptions[size];

            case 26:
                return new com.google.android.gms.maps.model.GroundOverlayOptions[size];

            case 27:
                return new com.google.android.gms.maps.model.LatLngBounds[size];

            case 28:
                return new com.google.android.gms.maps.model.LatLng[size];

            // Matches the default branch of createFromParcel, so any unmatched kind gets
            // MapStyleOptions arrays.
            default:
                return new com.google.android.gms.maps.model.MapStyleOptions[size];
        }
    }
}
