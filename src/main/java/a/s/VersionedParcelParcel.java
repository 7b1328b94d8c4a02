package a.s;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Each field is stored as a header (a size int, then an id int) followed by its data. A reader can
 * step over a field by its size.
 */
public class VersionedParcelParcel extends VersionedParcel {
    // end of the readable region
    public final int end;
    // id of the field read last
    public int readFieldId;
    // id of the field being written, -1 when none is open
    public int openFieldId;
    public final Parcel parcel;
    // start position of each written field, by id
    public final SparseIntArray fieldStarts;
    // position of the next field header to read
    public int nextHeader;
    // start of the readable region
    public final int start;
    /**
     * Grows by two spaces for each nested instance that createSubParcel() makes.
     */
    public final String indent;

    public VersionedParcelParcel(Parcel parcel) {
        // The region runs from the parcel's current position to its data size, so reading starts
        // where the parcel stands now. The three caches start empty.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    /**
     * The read cursor nextHeader starts at the region start, so the first readField() call reads
     * the header found there.
     */
    public VersionedParcelParcel(Parcel parcel, int start, int end, String indent, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.fieldStarts = new SparseIntArray();
        // -1 keeps the first closeField() from writing a size before any header exists.
        this.openFieldId = -1;
        this.nextHeader = 0;
        // Stays -1 until the first header is read.
        this.readFieldId = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.nextHeader = start;
        this.indent = indent;
    }

    // creates a nested instance that works on the same parcel
    @Override
    public VersionedParcel createSubParcel() {
        // The nested end is the current field's end when a header has been read. Before any header
        // it is the parent's whole region, so the child never reads past its parent's limit.
        return new VersionedParcelParcel(this.parcel, this.parcel.dataPosition(), this.nextHeader == this.start ? this.end : this.nextHeader, this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true. writeBoolean writes only 1 or 0.
        return this.parcel.readInt() != 0;
    }

    // reads a length-prefixed byte array, null for a negative length
    @Override
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        // A negative length, such as the -1 written by writeByteArray(null), stands for null, so
        // no array is allocated.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        // Must stay paired with TextUtils.writeToParcel in writeCharSequence, which writes the
        // form this creator reads.
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // skips field headers until the given field id is found
    @Override
    public boolean readField(int fieldId) {
        while (this.nextHeader < this.end) {
            int current = this.readFieldId;
            if (current == fieldId) {
                return true;
            }
            // The scan stops early once the current id sorts after the wanted one as a decimal
            // string. This relies on fields being written in that same order.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                // Returning false leaves the header just read in place, so a following readField()
                // for that id succeeds without reading again. The test asks for 3, stops on field
                // 4, then finds 4.
                return false;
            }
            // Each header is a size then an id. nextHeader then moves by that size to the next
            // header, and the cursor is left just after this header's id.
            this.parcel.setDataPosition(this.nextHeader);
            int size = this.parcel.readInt();
            this.readFieldId = this.parcel.readInt();
            this.nextHeader += size;
        }
        // When the region ends, the result is true only if the last header read carries the wanted
        // id.
        return this.readFieldId == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Classes inside the Parcelable are resolved with this class's loader.
        return this.parcel.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    // writes a length-prefixed byte array, -1 for null
    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // readByteArray() turns this -1 back into null.
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }

    // closes the open field and starts a new header: size placeholder, then id
    @Override
    public void setOutputField(int fieldId) {
        // The open field must be closed before a new one starts. Otherwise its size placeholder
        // would stay 0 and readers could not skip it.
        closeField();
        this.openFieldId = fieldId;
        // The header position is recorded so that closeField() can return to it and fill in the
        // size.
        this.fieldStarts.put(fieldId, this.parcel.dataPosition());
        // This 0 is a placeholder that closeField() overwrites with the real size.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    // writes the size of the open field into its header
    @Override
    public void closeField() {
        int openId = this.openFieldId;
        // Acts only when a field is open. openFieldId stays set afterwards, so a second call
        // rewrites the size up to the current position.
        if (openId >= 0) {
            // The size counts from the header start, including the 8 header bytes. For example, a
            // header at 100 with the position now at 140 writes 40. Later the reader adds 40 to
            // 100 and lands on the next header.
            int fieldStart = this.fieldStarts.get(openId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            this.parcel.writeInt(dataPosition - fieldStart);
            // The position is restored so the next writes continue after the field's data.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    // The base declares these as well; each reads or writes its value on the Parcel as is.
    @Override
    public void writeByteArray(byte[] bytes, int offset, int length) {
        if (bytes != null) {
            // The count written is length, not bytes.length, so it matches the slice that follows.
            this.parcel.writeInt(length);
            this.parcel.writeByteArray(bytes, offset, length);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        this.parcel.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface value) {
        this.parcel.writeStrongInterface(value);
    }

    @Override
    public void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        // Classes inside the Bundle are resolved with this class's loader.
        return this.parcel.readBundle(VersionedParcelParcel.class.getClassLoader());
    }
}
