package c.b.c.m;

import java.util.HashMap;
import java.util.Map;

import c.b.c.m.r.f;
import c.b.c.m.r.o;

/**
 * Hosted database stand-in: the database component, keeping one database per host.
 */
public class i {
    private final Map<String, h> databases = new HashMap<>();

    public synchronized h a(o repoInfo) {
        h database = databases.get(repoInfo.a);
        if (database == null) {
            database = new h(repoInfo, new f());
            databases.put(repoInfo.a, database);
        }
        return database;
    }
}
