/*
 * Launches MainActivity twice on a prepared device whose preferences hold an instrument and two
 * skins, then checks the second launch's store and the "Database" log tag under the device's user
 * path.
 */
package app.weltavia.luci;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    @Test
    public void eachStartReportsTheDeviceAndOnlyTheFirstItsFirstSession() {
        Device.prepare();
        // commit writes at once, so the values are stored before either launch.
        Device.preferences("user").putString("instrument", "piano").commit();
        Device.preferences("skin").putString("skins_unlocked", "skin_luci;skin_aang").putString("skin_selected", "skin_aang").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();

        String user = "/users" + second.getString(R.string.stage) + "/" + Device.ANDROID_ID + "/";
        // Across both launches firstSession is logged once and lastSession twice, so only the
        // first launch writes the first-session entry.
        assertEquals(1, ShadowLog.getLogsForTag("Database").stream().filter(log -> log.msg.contains(user + "firstSession")).count());
        assertEquals(2, ShadowLog.getLogsForTag("Database").stream().filter(log -> log.msg.contains(user + "lastSession")).count());
        Map<String, Object> store = second.database.a.a;
        // The first-session value must be two digits, two digits and four digits, then a time with
        // seconds.
        assertTrue(((String) store.get(user + "firstSession")).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("piano", store.get(user + "instrument"));
        assertEquals("skin_aang", store.get(user + "skinSelected"));
        // The stored "skin_luci;skin_aang" comes back with each entry followed by " | ", the
        // trailing one included.
        assertEquals("skin_luci | skin_aang | ", store.get(user + "skinsOwned"));
        assertEquals(Device.ANDROID_ID, store.get(user + "ID"));
        assertEquals(Build.MODEL, store.get(user + "MODEL"));
        assertEquals(Build.BRAND, store.get(user + "brand"));
        assertEquals(Build.MANUFACTURER, store.get(user + "Manufacture"));
        assertEquals(Build.VERSION.SDK, store.get(user + "SDK"));
    }
}
