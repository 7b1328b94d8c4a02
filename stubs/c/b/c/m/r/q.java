package c.b.c.m.r;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosted database stand-in: the connection to one database. It sends nothing anywhere: each
 * value written is kept in memory under its path and logged.
 */
public class q {
    public final o b;
    public final Map<String, Object> a = new LinkedHashMap<>();

    public q(o repoInfo) {
        this.b = repoInfo;
    }

    public synchronized void a(k path, Object value) {
        a.put(path.toString(), value);
        Log.i("Database", b.a + path + " = " + value);
    }
}
