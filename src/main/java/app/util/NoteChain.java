package app.util;

import app.songs.Note;

import java.util.ArrayList;

/**
 * Helpers for building songs note by note and for naming per-level stores.
 */
public class NoteChain {
    /**
     * Adds the filled note to the list and returns a fresh note for the next block to fill.
     */
    public static Note append(ArrayList<Note> notes, Note note) {
        notes.add(note);
        return new Note();
    }

    public static String prefixed(String prefix, int number) {
        // Plain concatenation with no separator. For example, "level" and 3 give "level3".
        return prefix + number;
    }
}
