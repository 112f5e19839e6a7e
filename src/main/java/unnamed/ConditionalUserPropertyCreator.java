/*
 * Rebuilds a zzac from a parcel in the field-tagged layout that ParcelReader reads.
 * validateObjectHeader gives the end position of the object. The loop then reads one field header
 * at a time and routes its value by field ID into a local. After the loop, finishObjectHeader is
 * called with that end position, and all eleven values go to the zzac constructor in field-ID
 * order, 2 through 12.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlj;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long long11 = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        long long5 = 0;
        long long9 = 0;
        boolean flag6 = false;
        String string2 = null;
        String string3 = null;
        Object parcelable4 = null;
        String string7 = null;
        Object parcelable8 = null;
        Object parcelable10 = null;
        Object parcelable12 = null;
        // Fields may come in any order and any may be missing; a missing field keeps its starting
        // value of 0, false or null, and a repeated ID overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                default:
                    // Skipping by the header's size keeps the read position on the next field
                    // header, so unknown IDs do not misalign later reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    // Nested parcelables are read with their own CREATOR; 8, 10 and 12 all use
                    // zzaw's, and 4 uses zzlj's.
                    parcelable4 = ParcelReader.readParcelable(parcel, header, zzlj.CREATOR);
                    break;
                case 5:
                    long5 = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    parcelable8 = ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                    break;
                case 9:
                    long9 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    parcelable10 = ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                    break;
                case 11:
                    long11 = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    parcelable12 = ParcelReader.readParcelable(parcel, header, zzaw.CREATOR);
                    break;
            }

        }
        ParcelReader.finishObjectHeader(parcel, end);
        // The locals are typed Object and cast here; a field that never arrived passes null into
        // the constructor.
        return new zzac(string2, string3, ((zzlj) parcelable4), long5, flag6, string7, ((zzaw) (parcelable8)), long9, ((zzaw) (parcelable10)), long11, ((zzaw) (parcelable12)));
    }

    @Override
    public final Object[] newArray(int i) {
        // Parcelable.Creator requires newArray to return a typed array of the given length with
        // every slot null.
        return new zzac[i];
    }
}
