/*
 * Writes and reads field entries in a Parcel. Each entry is an int length, an int field id, then
 * the payload: p starts an entry and a backfills the length of the one before it, while i seeks
 * forward from j through entries until it reaches the requested id. Payloads use plain Parcel
 * calls, with booleans stored as ints and null byte arrays as length -1. b opens a nested instance
 * at the current position for an embedded object.
 */
package b.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class b_2 extends a_2 {
    public final Parcel e;
    // start position of each written entry, by field id
    public final SparseIntArray d = new SparseIntArray();
    // bounds of the readable part of the parcel
    public final int f;
    public final int g_3;
    // field id of the entry being written
    public int i = -1;
    // position of the next entry to read
    public int j = 0;
    // field id of the entry read last
    public int k = -1;
    public final String h;

    @Override
    public void p(int key) {
        // Closing the previous entry first keeps every length correct when entries are written
        // back to back.
        a();
        i = key;
        d.put(key, e.dataPosition());
        e.writeInt(0); // placeholder for entry length
        e.writeInt(key);
    }

    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
            new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public b_2(Parcel parcel,
            int startPos, int endPos, String indent,
            ArrayMap<String, Method> writeMethods,
            ArrayMap<String, Method> readMethods,
            ArrayMap<String, Class> readClasses) {
        super(writeMethods, readMethods, readClasses);
        this.e = parcel;
        this.f = startPos;
        this.g_3 = endPos;
        this.j = startPos;
        this.h = indent;
    }

    @Override public void a() {
        // i stays -1 until p runs, so before any entry is started this does nothing.
        if (i >= 0) {
            int startPos = d.get(i);
            int endPos = e.dataPosition();
            e.setDataPosition(startPos);
            // The length is measured from the entry start, so it includes the 8 header bytes: an
            // entry begun at 100 holding one int ends at 112 and stores 12.
            e.writeInt(endPos - startPos);
            e.setDataPosition(endPos);
        }
    }

    @Override public a_2 b() {
        // The nested instance ends where the next unread entry begins, gets two more spaces of
        // indent, and is handed this instance's a, b and c.
        return new b_2(e, e.dataPosition(),
            // nothing read yet: the sub-parcel reaches this parcel's end
            j == f ? g_3 : j, h + "  ",
            a, b, c);
    }

    @Override public boolean f() {
        return e.readInt() != 0;
    }

    @Override public byte[] g() {
        int len = e.readInt();
        // A length of -1, which r writes for a null array, gives null.
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        e.readByteArray(bytes);
        return bytes;
    }

    @Override public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    // skips entries until the one with this field id; ids are compared as strings
    @Override public boolean i(int key) {
        while (j < g_3 && k != key) {
            // Example: with k at 3 and key 2, "3" sorts after "2", so the search fails without
            // moving; j only grows, so entries already passed are not revisited.
            if (String.valueOf(k).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            e.setDataPosition(j);
            int length = e.readInt();
            k = e.readInt();
            // Adding the stored length moves j to the header of the next entry.
            j += length;
        }
        return k == key;
    }

    @Override public int j() {
        return e.readInt();
    }

    @Override public <T extends Parcelable> T l() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override public String n() {
        return e.readString();
    }

    @Override public void q(boolean value) {
        e.writeInt(value ? 1 : 0);
    }

    @Override public void r(byte[] bytes) {
        if (bytes != null) {
            e.writeInt(bytes.length);
            e.writeByteArray(bytes);
        } else {
            e.writeInt(-1);
        }
    }

    @Override public void s(CharSequence text) {
        TextUtils.writeToParcel(text, e, 0);
    }

    @Override public void t(int value) {
        e.writeInt(value);
    }

    @Override public void u(Parcelable value) {
        e.writeParcelable(value, 0);
    }

    @Override public void v(String s) {
        e.writeString(s);
    }
}
