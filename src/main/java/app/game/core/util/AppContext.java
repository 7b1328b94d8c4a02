package app.game.core.util;

import android.content.Context;

/**
 * Keeps the screen's context and stores string values in named preference files.
 */
public class AppContext {
    public Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    /**
     * The value comes before the key and the file. apply() saves in the background and returns at
     * once.
     */
    public void saveValue(String value, String key, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
