package app.songs;

/**
 * A look of the character, unlocked or not, and marked when it is the one in use.
 */
public class Skin {
    public String id;
    public boolean unlocked;
    /**
     * Starts false. The constructor never marks a skin as in use.
     */
    public boolean inUse = false;

    public Skin(String id, boolean unlocked) {
        this.id = id;
        this.unlocked = unlocked;
    }
}
