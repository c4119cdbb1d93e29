// A stand-in for the base of b/z/b_2.java, the app's copy of androidx VersionedParcelParcel: it is
// androidx.versionedparcelable.VersionedParcel as R8 renamed it (a = closeField, b = createSubParcel,
// f = readBoolean, g = readByteArray, h = readCharSequence, i = readField, j = readInt,
// l = readParcelable, n = readString, p = setOutputField, q..v = writeBoolean, writeByteArray,
// writeCharSequence, writeInt, writeParcelable, writeString; a, b, c = the three caches). The real
// class can't be the base: the copy lacks half of its abstract methods.
package b.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class a_2 {
    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a_2(ArrayMap<String, Method> a, ArrayMap<String, Method> b, ArrayMap<String, Class> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public abstract void a();

    public abstract a_2 b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    public abstract boolean i(int key);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    public abstract void p(int key);

    public abstract void q(boolean value);

    public abstract void r(byte[] bytes);

    public abstract void s(CharSequence text);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String s);
}
