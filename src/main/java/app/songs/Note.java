package app.songs;

/**
 * One note of a song: the key to press (1 to 8) and its times in milliseconds. start is when the
 * demo plays it, stop the perfect moment to hit it and end the latest hit that still counts.
 */
public class Note {
    public int pitch;
    public int start;
    public int stop;
    public int end;
    /**
     * Set once the demo has played this note. Every new note starts unplayed.
     */
    public boolean played = false;
}
