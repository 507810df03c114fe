package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.RestrictTo;

import java.lang.reflect.Method;

/**
 * A {@link VersionedParcel} backed by a {@link Parcel}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class a_2 extends VersionedParcel {

    /**
     * Maps each field id being written to the parcel position of its size slot, so a() can fill in
     * the size once the field ends.
     */
    private final SparseIntArray d = new SparseIntArray();
    private final Parcel e;
    private final int g;
    private final int f;
    private final String h;
    /**
     * -1 until the first field is started; a() does nothing while this is negative.
     */
    private int i = -1;
    /**
     * Read position of the next field header; set to f by the constructor.
     */
    private int j = 0;
    /**
     * Id of the last field header read by m(); -1 before any header is read.
     */
    private int k = -1;

    a_2(Parcel p) {
        // Covers the parcel from its current position to its current end.
        this(p, p.dataPosition(), p.dataSize(), "", new a.d.a_2<String, Method>(),
                new a.d.a_2<String, Method>(),
                new a.d.a_2<String, Class>());
    }

    private a_2(Parcel p, int start, int end, String prefix,
            a.d.a_2<String, Method> readCache,
            a.d.a_2<String, Method> writeCache,
            a.d.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        e = p;
        f = start;
        g = end;
        j = f;
        this.h = prefix;
    }

    @Override
    protected VersionedParcel b() {
        // The child starts where this parcel now stands and ends at this parcel's next unread
        // header, or at g if no header has been read yet.
        return new a_2(e, e.dataPosition(),
                j == f ? g : j,
                h + "  ", a, b, c);
    }

    @Override
    public boolean g() {
        return e.readInt() != 0;
    }

    @Override
    public void y(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public void I(String val) {
        e.writeString(val);
    }

    @Override
    public String s() {
        return e.readString();
    }

    @Override
    protected CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    protected void C(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    @Override
    public int o() {
        return e.readInt();
    }

    @Override
    public void E(int val) {
        e.writeInt(val);
    }

    @Override
    public <T extends Parcelable> T q() {
        return e.readParcelable(a_2.class.getClassLoader());
    }

    @Override
    public void G(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    @Override
    public byte[] i() {
        // A length of -1 marks a null array, matching what A() writes.
        int size = e.readInt();
        byte[] b = null;
        if (size >= 0) {
            b = new byte[size];
            e.readByteArray(b);
        }
        return b;
    }

    @Override
    public void A(byte[] val) {
        if (val != null) {
            e.writeInt(val.length);
            e.writeByteArray(val);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    public void w(int fieldId) {
        // Closes the previous field first. The header is a size slot written as 0 and then the
        // field id; a() overwrites the slot later.
        a();
        i = fieldId;
        d.put(fieldId, e.dataPosition());
        E(0);
        E(i);
    }

    @Override
    public void a() {
        if (i >= 0) {
            final int currentKeyPos = d.get(i);
            final int position = e.dataPosition();
            e.setDataPosition(currentKeyPos);
            // The size counts from the start of the header, so it includes the two header ints. A
            // header at 100 with data ending at 132 stores 32.
            e.writeInt(position - currentKeyPos);
            e.setDataPosition(position);
        }
    }

    @Override
    public boolean m(int fieldId) {
        while (j < g) {
            // If it was last checked field, return true
            if (k == fieldId) {
                return true;
            }
            if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // move parcel position to the next field
            e.setDataPosition(j);

            // Reading the size and id leaves the parcel at this field's payload, which is where
            // callers read from after a true result. Adding size moves j to the next header.
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }

        return k == fieldId;
    }
}
