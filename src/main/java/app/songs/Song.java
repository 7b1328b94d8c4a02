/*
 * Builds one of seven hard-coded melodies, chosen by the number given to the constructor, and
 * stores its title, id and list of Note objects in public fields. Each Note carries a pitch and
 * three time values: start, stop and end. Each song is built in the same way. One Note is created
 * and its fields are set. It is passed to NoteChain.append with the list, and the Note that call
 * returns is the one the next step fills in. The final Note of each song goes into the list
 * through add. lastNote then reads the tail of whatever list the constructor left behind.
 */
package app.songs;

import app.util.NoteChain;
import java.util.ArrayList;

/**
 * The fields are public and not final, so callers read them directly and may reassign them. The
 * constructor fills them for cases 1 to 6; for case 7 it fills them with help from
 * buildNinthSymphony.
 */
public class Song {
    /**
     * Every case hands notes over in increasing start order. The field stays null when the
     * constructor's number matches no case.
     */
    public ArrayList<Note> notes;
    public String title;
    /**
     * Holds the decimal text of the constructor's number for cases 1 to 7, e.g. number 4 gives
     * "4"; any other number leaves it null.
     */
    public String id;

    // Builds the melody for the given song number; unknown numbers leave notes null.
    public Song(int number) {
        // There is no default branch, so a number outside 1 to 7, such as 0 or 8, assigns nothing
        // and leaves title and id null as well as notes.
        switch (number) {
            case 1:
                this.title = "Estrellita donde est\u00e1s";
                this.id = "1";
                this.notes = new ArrayList<>();

                // n is declared here, but its scope is the whole switch block. That is why cases 2
                // to 6 can assign it with n = new Note() without declaring it again.
                Note n = new Note();
                n.pitch = 1;
                // The chained assignment gives this first note zero length between start and stop;
                // only end moves on, to 500. Later notes split their span into 250 from start to
                // stop and 250 from stop to end, e.g. 550, 800, 1050.
                n.start = n.stop = 0;
                n.end = 500;
                // No new Note is created per step: the object returned here is the one the next
                // block overwrites. Whether each list entry is a distinct object therefore depends
                // on what append returns.
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                // Start 550 leaves a 50 gap after the previous end of 500. From here on each start
                // equals the previous end unless a pause is written in.
                n.start = 550;
                n.stop = 800;
                n.end = 1050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 1050;
                n.stop = 1300;
                n.end = 1550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 1550;
                n.stop = 1800;
                n.end = 2050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 2050;
                n.stop = 2300;
                n.end = 2550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 2550;
                n.stop = 2800;
                n.end = 3050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 3050;
                n.stop = 3300;
                n.end = 3550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                // Start 3850 comes 300 after the previous end of 3550, the one longer pause in
                // this song; the notes after it go back to starting at the previous end.
                n.start = 3850;
                n.stop = 4100;
                n.end = 4350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 4350;
                n.stop = 4600;
                n.end = 4850;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 4850;
                n.stop = 5100;
                n.end = 5350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 5350;
                n.stop = 5600;
                n.end = 5850;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 5850;
                n.stop = 6100;
                n.end = 6350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 6350;
                n.stop = 6600;
                n.end = 6850;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 6850;
                n.stop = 7100;
                n.end = 7350;
                // The last note goes in through add rather than append, and n is not touched
                // again, so no further Note is requested for this song.
                this.notes.add(n);
                // Without this break, control would fall into case 2 and overwrite title, id and
                // notes with the next song.
                break;
            case 2:
                this.title = "La cucaracha";
                this.id = "2";
                this.notes = new ArrayList<>();

                n = new Note();
                n.pitch = 1;
                n.start = n.stop = 0;
                // This song uses shorter notes. After the first, each runs 150 from start to stop
                // and 150 from stop to end, e.g. 350, 500, 650, so each note spans 300 instead of
                // the 500 used elsewhere.
                n.end = 300;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                // 350 is 50 after the first note's end of 300, the same small gap song 1 leaves
                // after its first note.
                n.start = 350;
                n.stop = 500;
                n.end = 650;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 650;
                n.stop = 800;
                n.end = 950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 950;
                n.stop = 1100;
                n.end = 1250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 1250;
                n.stop = 1400;
                n.end = 1550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                // 1850 follows the previous end of 1550 by 300, splitting the melody into phrases.
                // The same 300 pause recurs at 3650 after 3350.
                n.start = 1850;
                n.stop = 2000;
                n.end = 2150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 2150;
                n.stop = 2300;
                n.end = 2450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 2450;
                n.stop = 2600;
                n.end = 2750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 2750;
                n.stop = 2900;
                n.end = 3050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 3050;
                n.stop = 3200;
                n.end = 3350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 3650;
                n.stop = 3800;
                n.end = 3950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 3950;
                n.stop = 4100;
                n.end = 4250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 4250;
                n.stop = 4400;
                n.end = 4550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 4550;
                n.stop = 4700;
                n.end = 4850;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 4850;
                n.stop = 5000;
                n.end = 5150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 5150;
                n.stop = 5300;
                n.end = 5450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 5450;
                n.stop = 5600;
                n.end = 5750;
                // As in every case, the closing note is placed with add and the case ends with
                // break.
                this.notes.add(n);
                break;
            case 3:
                this.title = "La lechuza";
                this.id = "3";
                this.notes = new ArrayList<>();

                n = new Note();
                n.pitch = 2;
                // The first note again has start and stop both 0; only end is 500.
                n.start = n.stop = 0;
                n.end = 500;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 550;
                n.stop = 800;
                n.end = 1050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 1050;
                n.stop = 1300;
                n.end = 1550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 1550;
                n.stop = 1800;
                n.end = 2050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                // Start 2250 is 200 after the previous end of 2050. The same 200 pause appears at
                // 4450 after 4250 and at 6150 after 5950.
                n.start = 2250;
                n.stop = 2500;
                n.end = 2750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 2750;
                n.stop = 3000;
                n.end = 3250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 3250;
                n.stop = 3500;
                n.end = 3750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 3750;
                n.stop = 4000;
                n.end = 4250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 4450;
                n.stop = 4700;
                n.end = 4950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 4950;
                n.stop = 5200;
                n.end = 5450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 5450;
                n.stop = 5700;
                n.end = 5950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 6150;
                n.stop = 6400;
                n.end = 6650;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 6650;
                n.stop = 6900;
                n.end = 7150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 7150;
                n.stop = 7400;
                n.end = 7650;
                this.notes.add(n);
                break;
            case 4:
                this.title = "Star Wars – Marcha Imperial";
                this.id = "4";
                this.notes = new ArrayList<>();

                n = new Note();
                n.pitch = 3;
                n.start = n.stop = 0;
                n.end = 500;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                // Start 450 is 50 before the previous end of 500, so these two notes overlap in
                // time. Nothing in this class requires a start to fall at or after the previous
                // end.
                n.start = 450;
                n.stop = 700;
                n.end = 950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 950;
                n.stop = 1200;
                n.end = 1450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 1450;
                n.stop = 1700;
                n.end = 1950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 1950;
                n.stop = 2200;
                n.end = 2450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                // 2250 is 200 before the previous end of 2450, another overlap. The next note then
                // starts at 2850, 100 after this one ends at 2750.
                n.start = 2250;
                n.stop = 2500;
                n.end = 2750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 2850;
                n.stop = 3100;
                n.end = 3350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 3350;
                n.stop = 3600;
                n.end = 3850;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                // 3650 overlaps the previous end of 3850 by 200. The following start of 4250
                // leaves a 100 gap after this note ends at 4150.
                n.start = 3650;
                n.stop = 3900;
                n.end = 4150;
                n = NoteChain.append(this.notes,n);

                // Pitch values set in this class run from 1 to 8. Pitch 7 appears only in this
                // song, and 8 only here and in song 6.
                n.pitch = 7;
                n.start = 4250;
                n.stop = 4500;
                n.end = 4750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 7;
                n.start = 4750;
                n.stop = 5000;
                n.end = 5250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 7;
                n.start = 5250;
                n.stop = 5500;
                n.end = 5750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 8;
                n.start = 5750;
                n.stop = 6000;
                n.end = 6250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 6250;
                n.stop = 6500;
                n.end = 6750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 6750;
                n.stop = 7000;
                n.end = 7250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 7250;
                n.stop = 7500;
                n.end = 7750;
                this.notes.add(n);
                break;
            case 5:
                this.title = "Titanic";
                this.id = "5";
                this.notes = new ArrayList<>();

                n = new Note();
                n.pitch = 4;
                // Unlike songs 1 to 4 and 6, the first note here gets a separate start of 0 and
                // stop of 250, matching the 250 split the later notes use.
                n.start = 0;
                n.stop = 250;
                n.end = 500;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                // 750 is 250 after the first note's end of 500, the widest opening gap of any
                // song.
                n.start = 750;
                n.stop = 1000;
                n.end = 1250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                // Starts in this song often step by 400 while each note spans 500, so consecutive
                // notes overlap by 100: 1150 is 100 before the previous end of 1250, and 1550 is
                // 100 before 1650.
                n.start = 1150;
                n.stop = 1400;
                n.end = 1650;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 1550;
                n.stop = 1800;
                n.end = 2050;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 2050;
                n.stop = 2300;
                n.end = 2550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 2450;
                n.stop = 2700;
                n.end = 2950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                // 3250 follows the previous end of 2950 by 300. Such 300 pauses recur at 4850,
                // 6650 and 9850, while 5850, 7250 and 8650 each leave a gap of 100.
                n.start = 3250;
                n.stop = 3500;
                n.end = 3750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 3650;
                n.stop = 3900;
                n.end = 4150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 4050;
                n.stop = 4300;
                n.end = 4550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 4850;
                n.stop = 5100;
                n.end = 5350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 5250;
                n.stop = 5500;
                n.end = 5750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 5850;
                n.stop = 6100;
                n.end = 6350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 6650;
                n.stop = 6900;
                n.end = 7150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 7250;
                n.stop = 7500;
                n.end = 7750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 7650;
                n.stop = 7900;
                n.end = 8150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 8050;
                n.stop = 8300;
                n.end = 8550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 8650;
                n.stop = 8900;
                n.end = 9150;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 9050;
                n.stop = 9300;
                n.end = 9550;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 9850;
                n.stop = 10100;
                n.end = 10350;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                // The closing note starts at 10250, 100 before the previous end of 10350, keeping
                // the overlap pattern to the last note.
                n.start = 10250;
                n.stop = 10500;
                n.end = 10750;
                this.notes.add(n);
                break;
            case 6:
                this.title = "Feliz Cumpleaños";
                this.id = "6";
                this.notes = new ArrayList<>();

                n = new Note();
                n.pitch = 1;
                n.start = n.stop = 0;
                n.end = 500;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                // 450 is 50 before the previous end of 500, so the song's second note overlaps its
                // first, as in song 4.
                n.start = 450;
                n.stop = 700;
                n.end = 950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 950;
                n.stop = 1200;
                n.end = 1450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 1450;
                n.stop = 1700;
                n.end = 1950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 1950;
                n.stop = 2200;
                n.end = 2450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 2450;
                n.stop = 2700;
                n.end = 2950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                // 3250 is 300 after the previous end of 2950. Later pauses differ in size: 200
                // before 6450, 300 before 7750, 50 before 8800, 100 before 9400 and 150 before
                // 10050.
                n.start = 3250;
                n.stop = 3500;
                n.end = 3750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 3750;
                n.stop = 4000;
                n.end = 4250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 4250;
                n.stop = 4500;
                n.end = 4750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 4750;
                n.stop = 5000;
                n.end = 5250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 5;
                n.start = 5250;
                n.stop = 5500;
                n.end = 5750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                n.start = 5750;
                n.stop = 6000;
                n.end = 6250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 6450;
                n.stop = 6700;
                n.end = 6950;
                n = NoteChain.append(this.notes,n);

                n.pitch = 1;
                n.start = 6950;
                n.stop = 7200;
                n.end = 7450;
                n = NoteChain.append(this.notes,n);

                n.pitch = 8;
                n.start = 7750;
                n.stop = 8000;
                n.end = 8250;
                n = NoteChain.append(this.notes,n);

                n.pitch = 6;
                n.start = 8250;
                n.stop = 8500;
                n.end = 8750;
                n = NoteChain.append(this.notes,n);

                n.pitch = 4;
                // 8800 breaks the 250 grid used by the other starts: the note ends at 9300, and
                // the next start of 9400 is likewise off that grid.
                n.start = 8800;
                n.stop = 9050;
                n.end = 9300;
                n = NoteChain.append(this.notes,n);

                n.pitch = 3;
                n.start = 9400;
                n.stop = 9650;
                n.end = 9900;
                n = NoteChain.append(this.notes,n);

                n.pitch = 2;
                n.start = 10050;
                n.stop = 10300;
                n.end = 10550;
                this.notes.add(n);
                break;
            case 7:
                // The list returned by the method becomes this song's notes. That method also sets
                // title and id on this instance, so they are filled even though this case does not
                // assign them.
                this.notes = this.buildNinthSymphony();
                break;
        }
    }

    /**
     * Sets title and id on this instance as a side effect and returns a newly built list without
     * storing it in the field. Calling it on an existing Song changes that Song's title and id but
     * leaves its notes as they were.
     */
    public ArrayList<Note> buildNinthSymphony() {
        title = "Novena Sinfonía de Beethoven";
        id = "7";
        // This local list shadows the notes field, so every append and add below writes to the new
        // list and not to this.notes.
        ArrayList<Note> notes = new ArrayList<>();

        Note n = new Note();
        n.pitch = 3;
        // As in song 5, the first note has distinct start 0, stop 250 and end 500, rather than
        // start and stop both 0.
        n.start = 0;
        n.stop = 250;
        n.end = 500;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        // 550 is 50 after the first end of 500. Later starts mostly equal the previous end, with a
        // few exceptions noted below.
        n.start = 550;
        n.stop = 800;
        n.end = 1050;
        n = NoteChain.append(notes, n);

        n.pitch = 4;
        n.start = 1050;
        n.stop = 1300;
        n.end = 1550;
        n = NoteChain.append(notes, n);

        n.pitch = 5;
        n.start = 1550;
        n.stop = 1800;
        n.end = 2050;
        n = NoteChain.append(notes, n);

        n.pitch = 5;
        n.start = 2050;
        n.stop = 2300;
        n.end = 2550;
        n = NoteChain.append(notes, n);

        n.pitch = 4;
        n.start = 2550;
        n.stop = 2800;
        n.end = 3050;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 3050;
        n.stop = 3300;
        n.end = 3550;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        n.start = 3550;
        n.stop = 3800;
        n.end = 4050;
        n = NoteChain.append(notes, n);

        n.pitch = 1;
        n.start = 4050;
        n.stop = 4300;
        n.end = 4550;
        n = NoteChain.append(notes, n);

        n.pitch = 1;
        // 4450 is 100 before the previous end of 4550, so these notes overlap.
        n.start = 4450;
        n.stop = 4700;
        n.end = 4950;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        n.start = 4950;
        n.stop = 5200;
        n.end = 5450;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 5450;
        n.stop = 5700;
        n.end = 5950;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 5950;
        n.stop = 6200;
        n.end = 6450;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        n.start = 6450;
        n.stop = 6700;
        n.end = 6950;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        // 6750 overlaps the previous end of 6950 by 200. The next start, 7450, then leaves a 200
        // gap after this note ends at 7250.
        n.start = 6750;
        n.stop = 7000;
        n.end = 7250;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 7450;
        n.stop = 7700;
        n.end = 7950;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 7950;
        n.stop = 8200;
        n.end = 8450;
        n = NoteChain.append(notes, n);

        n.pitch = 4;
        n.start = 8450;
        n.stop = 8700;
        n.end = 8950;
        n = NoteChain.append(notes, n);

        n.pitch = 5;
        n.start = 8950;
        n.stop = 9200;
        n.end = 9450;
        n = NoteChain.append(notes, n);

        n.pitch = 5;
        n.start = 9450;
        n.stop = 9700;
        n.end = 9950;
        n = NoteChain.append(notes, n);

        n.pitch = 4;
        n.start = 9950;
        n.stop = 10200;
        n.end = 10450;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 10450;
        n.stop = 10700;
        n.end = 10950;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        n.start = 10950;
        n.stop = 11200;
        n.end = 11450;
        n = NoteChain.append(notes, n);

        n.pitch = 1;
        n.start = 11450;
        n.stop = 11700;
        n.end = 11950;
        n = NoteChain.append(notes, n);

        n.pitch = 1;
        n.start = 11950;
        n.stop = 12200;
        n.end = 12450;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        n.start = 12450;
        n.stop = 12700;
        n.end = 12950;
        n = NoteChain.append(notes, n);

        n.pitch = 3;
        n.start = 12950;
        n.stop = 13200;
        n.end = 13450;
        n = NoteChain.append(notes, n);

        n.pitch = 2;
        n.start = 13450;
        n.stop = 13700;
        n.end = 13950;
        n = NoteChain.append(notes, n);

        n.pitch = 1;
        n.start = 13950;
        n.stop = 14200;
        n.end = 14450;
        n = NoteChain.append(notes, n);

        n.pitch = 1;
        // The last note starts at 14250, 200 before the previous end of 14450, and ends at 14750,
        // the latest end of any song here.
        n.start = 14250;
        n.stop = 14500;
        n.end = 14750;
        notes.add(n);

        // The caller decides where the list goes; the constructor stores it in notes for case 7.
        return notes;
    }

    /**
     * Returns the element at index size minus one. Because each case ends with add, that is the
     * note placed last, e.g. for song 1 the pitch 5 note starting at 6850. An emptied list makes
     * get fail with IndexOutOfBoundsException, since the index becomes -1. A null notes field,
     * left by an unmatched number, throws NullPointerException.
     */
    public Note lastNote() {
        return this.notes.get(this.notes.size()-1);
    }

}
