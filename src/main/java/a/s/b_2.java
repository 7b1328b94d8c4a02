package a.s;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class b_2 extends a_2 {
    // end of the readable region
    public final int g;
    // id of the field read last
    public int k;
    // id of the field being written, -1 when none is open
    public int i;
    public final Parcel e;
    // start position of each written field, by id
    public final SparseIntArray d;
    // position of the next field header to read
    public int j;
    // start of the readable region
    public final int f;
    public final String h;

    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.ArrayMap<>(), new androidx.collection.ArrayMap<>(), new androidx.collection.ArrayMap<>());
    }

    /**
     * The read cursor j starts at the region start, so the first i() call reads the header found
     * there.
     */
    public b_2(Parcel parcel, int start, int end, String indent, androidx.collection.ArrayMap<String, Method> readMethods, androidx.collection.ArrayMap<String, Method> writeMethods, androidx.collection.ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.d = new SparseIntArray();
        this.i = -1;
        this.j = 0;
        this.k = -1;
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = start;
        this.h = indent;
    }

    // creates a nested instance that works on the same parcel
    @Override
    public a_2 b() {
        Parcel parcel = this.e;
        // The nested end is the current field's end when a header has been read. Before any header
        // it is the parent's whole region, so the child never reads past its parent's limit.
        return new b_2(parcel, parcel.dataPosition(), this.j == this.f ? this.g : this.j, this.h + "  ", this.a, this.b, this.c_4);
    }

    @Override
    public boolean f() {
        return this.e.readInt() != 0;
    }

    // reads a length-prefixed byte array, null for a negative length
    @Override
    public byte[] g() {
        int readInt = this.e.readInt();
        // A negative length, such as the -1 written by r(null), stands for null, so no array is
        // allocated.
        if (readInt < 0) {
            return null;
        }
        byte[] bArr = new byte[readInt];
        this.e.readByteArray(bArr);
        return bArr;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    // skips field headers until the given field id is found
    @Override
    public boolean i(int fieldId) {
        while (this.j < this.g) {
            int current = this.k;
            if (current == fieldId) {
                return true;
            }
            // The scan stops early once the current id sorts after the wanted one as a decimal
            // string. This relies on fields being written in that same order.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Each header is a size then an id. j then moves by that size to the next header, and
            // the cursor is left just after this header's id.
            this.e.setDataPosition(this.j);
            int readInt = this.e.readInt();
            this.k = this.e.readInt();
            this.j += readInt;
        }
        // When the region ends, the result is true only if the last header read carries the wanted
        // id.
        return this.k == fieldId;
    }

    @Override
    public int j() {
        return this.e.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return this.e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public String n() {
        return this.e.readString();
    }

    @Override
    public void q(boolean z) {
        this.e.writeInt(z ? 1 : 0);
    }

    // writes a length-prefixed byte array, -1 for null
    @Override
    public void r(byte[] bArr) {
        if (bArr != null) {
            this.e.writeInt(bArr.length);
            this.e.writeByteArray(bArr);
            return;
        }
        this.e.writeInt(-1);
    }

    @Override
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.e, 0);
    }

    @Override
    public void t(int value) {
        this.e.writeInt(value);
    }

    @Override
    public void u(Parcelable parcelable) {
        this.e.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(String str) {
        this.e.writeString(str);
    }

    // closes the open field and starts a new header: size placeholder, then id
    @Override
    public void p(int fieldId) {
        // The open field must be closed before a new one starts. Otherwise its size placeholder
        // would stay 0 and readers could not skip it.
        a();
        this.i = fieldId;
        // The header position is recorded so that a() can return to it and fill in the size.
        this.d.put(fieldId, this.e.dataPosition());
        this.e.writeInt(0);
        this.e.writeInt(fieldId);
    }

    // writes the size of the open field into its header
    @Override
    public void a() {
        int openId = this.i;
        if (openId >= 0) {
            // The size counts from the header start, including the 8 header bytes. For example, a
            // header at 100 with the position now at 140 writes 40. Later the reader adds 40 to
            // 100 and lands on the next header.
            int fieldStart = this.d.get(openId);
            int dataPosition = this.e.dataPosition();
            this.e.setDataPosition(fieldStart);
            this.e.writeInt(dataPosition - fieldStart);
            // The position is restored so the next writes continue after the field's data.
            this.e.setDataPosition(dataPosition);
        }
    }
}
