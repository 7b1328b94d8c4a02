package app.weltavia.luci;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Gives the emulated device what a phone has: an ANDROID_ID, and media that MediaPlayer can play.
 */
public class Device {
    public static final String ANDROID_ID = "5f3a9c0e2b7d4161";

    public static void prepare() {
        // A fixed ANDROID_ID lets tests build the expected per-device path.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Every data source gets a 150 ms duration and no preparation delay, so sounds can be
        // prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    public static SharedPreferences.Editor preferences(String file) {
        // Mode 0 is MODE_PRIVATE. Callers must commit the editor before the activity reads it.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit();
    }

    public static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // Lays a list out on a tall screen, so that its rows are bound.
    public static RecyclerView layOut(RecyclerView list) {
        // An exact 1080 by 4000 size leaves room for every row to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
