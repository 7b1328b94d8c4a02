package c.b.c.m.r;

/**
 * Hosted database stand-in: a path in the database, such as "/users/42/brand".
 */
public class k {
    public static final k f = new k("");
    // the segments joined by "/", with no slash at either end
    private final String segments;

    public k(String path) {
        this.segments = path.replaceAll("^/+|/+$", "");
    }

    public k a(String child) {
        return new k(segments + "/" + child);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + segments;
    }
}
