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
        b_2 out = new b_2(parcel);
        out.p(1);
        out.t(42);
        out.p(2);
        out.v("hola");
        out.p(4);
        out.r(new byte[]{1, 2, 3});
        out.p(5);
        out.r(null);
        out.p(6);
        out.q(true);
        out.p(7);
        out.s("texto");
        out.a();

        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        assertTrue(in.i(1));
        assertEquals(42, in.j());
        assertTrue(in.i(2));
        assertEquals("hola", in.n());
        assertFalse(in.i(3));
        assertTrue(in.i(4));
        assertArrayEquals(new byte[]{1, 2, 3}, in.g());
        assertTrue(in.i(5));
        assertNull(in.g());
        assertTrue(in.i(6));
        assertTrue(in.f());
        assertTrue(in.i(7));
        assertEquals("texto", in.h().toString());
        assertFalse(in.i(8));
        parcel.recycle();
    }
}
