/*
 * Fills a RecyclerView with level rows built from a list of LevelItem, styling each row as locked,
 * unlocked or completed. Binding reads each level's saved star count from per-level shared
 * preferences, through the AppContext made in the constructor. Unlocked rows get a
 * LevelClickListener holding the adapter and the row position, and that listener later uses the
 * adapter's activity to start the song screen.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.NoteChain;
import app.game.core.util.AppContext;
import app.weltavia.luci.R;
import app.songs.LevelItem;

import java.util.ArrayList;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.LevelViewHolder> {
    /**
     * Backing list, whose order defines the level numbers shown: position 0 is level 1.
     */
    public ArrayList<LevelItem> levels = new ArrayList<>();
    public Activity activity;
    /**
     * Built from the activity and used here only to reach its context for reading level
     * preferences.
     */
    public AppContext progressStore;

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numberView;
        public RatingBar ratingBar;
        public LinearLayout parentLayout;
        public View progressView;
        public ImageView instrumentImage;

        /**
         * Looks up each row widget once, so binding does not search the view tree again.
         */
        public LevelViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_name);
            numberView = v.findViewById(R.id.tv_number);
            parentLayout = v.findViewById(R.id.lly_parent);
            ratingBar = v.findViewById(R.id.rating);
            progressView = v.findViewById(R.id.v_progress);
            instrumentImage = v.findViewById(R.id.img_instrument);
        }
    }

    public LevelsAdapter(ArrayList<LevelItem> levels, Activity context) {
        this.levels = levels;
        this.activity = context;
        this.progressStore = new AppContext(context);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_cv_levels, parent, false);
        return new LevelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LevelViewHolder holder, final int position) {
        final LevelItem level = levels.get(position);
        holder.nameView.setText(String.valueOf(level.name));
        holder.numberView.setText(String.valueOf(position + 1));
        // Hidden by default and shown again below only for rows with saved stars, which matters
        // because holders are recycled between rows.
        holder.ratingBar.setVisibility(View.INVISIBLE);
        if (level.locked) {
            holder.numberView.setBackground(activity.getDrawable(R.drawable.dot_lvl_lock));
            holder.instrumentImage.setAlpha(0.2f);
            holder.progressView.setBackgroundColor(Color.parseColor("#808080"));
            holder.numberView.setTextColor(Color.parseColor("#000000"));
            holder.nameView.setTextColor(Color.parseColor("#808080"));
            // A recycled holder may still carry the listener of an earlier unlocked row.
            holder.parentLayout.setOnClickListener(null);
        } else {
            holder.numberView.setBackground(activity.getDrawable(R.drawable.dot_lvl_unlock));
            holder.numberView.setTextColor(Color.parseColor("#FFFFFF"));
            holder.instrumentImage.setAlpha(1.0f);
            holder.nameView.setTextColor(Color.parseColor("#000000"));
            holder.progressView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            // Only unlocked rows get a click listener.
            holder.parentLayout.setOnClickListener(new LevelClickListener(this, position));
        }

        // A level with stars saved in its preferences counts as completed
        if (this.progressStore.context.getSharedPreferences(NoteChain.prefixed("level_", position + 1), Context.MODE_PRIVATE).getInt("stars", 0) != 0) {
            // This check runs after the lock branch, so a completed level's green bar and complete
            // badge override the colours set above, while the click listener stays as that branch
            // left it. For example, row 2 reads the preferences named by prefixed("level_", 3)
            // and, with 2 stars saved, shows a 2-star rating.
            holder.ratingBar.setVisibility(View.VISIBLE);
            // The stored int goes straight to the rating, so 3 saved stars show three filled
            // stars.
            holder.ratingBar.setRating(this.progressStore.context.getSharedPreferences(NoteChain.prefixed("level_", position + 1), Context.MODE_PRIVATE).getInt("stars", 0));
            holder.progressView.setBackgroundColor(Color.parseColor("#ff669900"));
            holder.numberView.setBackground(activity.getDrawable(R.drawable.dot_lvl_complete));
        }
    }
}
