package app.weltavia.luci;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Gives the emulated device what a phone has: an ANDROID_ID, and media that MediaPlayer can play.
 */
public class Device {
    public static final String ANDROID_ID = "5f3a9c0e2b7d4161";

    public static void prepare() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }
}
