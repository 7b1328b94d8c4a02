/*
 * Shows one row per Note, with its pitch as text and a dot that is filled once the note is marked
 * played. Callers drive it through the public blinking flag and selectedPosition: when blinking is
 * on and selectedPosition matches a row being bound, that row's dot starts the blink animation.
 */
package app.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weltavia.luci.R;
import app.songs.Note;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    public ArrayList<Note> notes = new ArrayList<>();
    public Activity activity;
    public boolean blinking = false;
    /**
     * -1 matches no row, so nothing blinks until a caller sets a real position.
     */
    public int selectedPosition = -1;

    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView noteText;
        public ImageView noteImage;

        public NoteViewHolder(View v) {
            super(v);
            noteImage = v.findViewById(R.id.img_showNote);
            noteText = v.findViewById(R.id.tv_showNote);
        }
    }

    public NotesAdapter(ArrayList<Note> notes, Activity activity) {
        this.notes = notes;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_cv_notes, parent, false);
        return new NoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NoteViewHolder holder, int position) {
        Note note = notes.get(position);
        holder.noteText.setText(String.valueOf(note.pitch));
        // Both branches set the image, so a recycled holder never keeps the previous note's dot.
        if (note.played) {
            holder.noteImage.setImageResource(R.drawable.dot_selected);
        } else {
            holder.noteImage.setImageResource(R.drawable.dot);
        }
        // The animation is started only during binding, so changing blinking or selectedPosition
        // takes effect only after the adapter is notified and the row is rebound.
        if (blinking && position == selectedPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.blink);
            holder.noteImage.startAnimation(animation);
        }
    }
}
