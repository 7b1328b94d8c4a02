/*
 * Writes six fields with ids 1, 2, 4, 5, 6 and 7 into one Parcel, then reads them back in rising
 * order through a second instance, also asking for ids 3 and 8, which were never written.
 */
package a.s;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelTest {
    @Test
    public void fieldsAreFoundAgainByIdAndAMissingIdIsNot() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel out = new VersionedParcelParcel(parcel);
        out.setOutputField(1);
        out.writeInt(42);
        out.setOutputField(2);
        out.writeString("hola");
        out.setOutputField(4);
        out.writeByteArray(new byte[]{1, 2, 3});
        out.setOutputField(5);
        out.writeByteArray(null);
        out.setOutputField(6);
        out.writeBoolean(true);
        out.setOutputField(7);
        out.writeCharSequence("texto");
        // The last field needs this explicit call, since setOutputField fills in a size only for
        // the field open before it; field 7 would keep its zero size.
        out.closeField();

        parcel.setDataPosition(0);
        VersionedParcelParcel in = new VersionedParcelParcel(parcel);
        assertTrue(in.readField(1));
        assertEquals(42, in.readInt());
        assertTrue(in.readField(2));
        assertEquals("hola", in.readString());
        // Looking for 3 loads the header of field 4 and stops because "4" sorts after "3", so the
        // next readField(4) matches without moving.
        assertFalse(in.readField(3));
        assertTrue(in.readField(4));
        assertArrayEquals(new byte[]{1, 2, 3}, in.readByteArray());
        assertTrue(in.readField(5));
        assertNull(in.readByteArray());
        assertTrue(in.readField(6));
        assertTrue(in.readBoolean());
        assertTrue(in.readField(7));
        assertEquals("texto", in.readCharSequence().toString());
        assertFalse(in.readField(8));
        parcel.recycle();
    }
}
