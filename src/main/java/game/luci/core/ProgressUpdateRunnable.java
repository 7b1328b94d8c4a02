package game.luci.core;

import app.weltavia.luci.SongsActivity;

/**
 * Marks the note that the demo just played and shows it in the list.
 */
public class ProgressUpdateRunnable implements Runnable {
    public final SongsActivity.PlaySongTask task;
    public final Integer[] values;

    public ProgressUpdateRunnable(SongsActivity.PlaySongTask task, Integer[] values) {
        this.task = task;
        this.values = values;
    }

    @Override
    public void run() {
        SongsActivity activity = task.activity;
        // values[0] is the note's index in the song's list. An index outside that list throws.
        activity.song.notes.get(values[0]).played = true;
        activity.highlightedIndex = values[0];
        activity.refreshNoteList();
    }
}
