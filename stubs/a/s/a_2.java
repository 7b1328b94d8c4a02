package a.s;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Library code under a short name: the base of the versioned parcel b_2, reduced to what b_2
 * uses. It keeps the cached read methods, write methods and classes, and declares the field and
 * value operations that b_2 carries out on its Parcel.
 */
public abstract class a_2 {
    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c_4;

    public a_2(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        this.a = readMethods;
        this.b = writeMethods;
        this.c_4 = classes;
    }

    // closes the field being written
    public abstract void a();

    // a nested instance on the same data
    public abstract a_2 b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    // moves to the field with this id, false when there is none
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    // starts the field with this id
    public abstract void p(int fieldId);

    public abstract void q(boolean value);

    public abstract void r(byte[] value);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
