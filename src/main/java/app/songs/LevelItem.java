package app.songs;

/**
 * One row of the level map: the song's name and whether it can still not be played.
 */
public class LevelItem {
    public String name;
    public boolean locked;

    public LevelItem(String name, boolean locked) {
        this.name = name;
        this.locked = locked;
    }
}
