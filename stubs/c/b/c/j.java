package c.b.c;

/**
 * Hosted database stand-in: the app's options.
 */
public class j {
    // database URL, null when none is configured
    public final String c_4;
    // project id
    public final String g_3;

    public j(String databaseUrl, String projectId) {
        this.c_4 = databaseUrl;
        this.g_3 = projectId;
    }
}
