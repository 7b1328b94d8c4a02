/*
 * Shows the skin catalogue as cards, setting each card's picture, title, badge and button text
 * from the skin's id and its unlocked and inUse flags. Every card gets a SkinClickListener. That
 * listener, and the SkinAdListener it may create, read and change this adapter's public state: the
 * skins list, the AppContext and Analytics helpers, and the rewardPend flag.
 */
package app.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.game.core.util.Analytics;
import app.game.core.util.AppContext;
import app.weltavia.luci.R;
import app.songs.Skin;

import java.util.ArrayList;

public class SkinsAdapter extends RecyclerView.Adapter<SkinsAdapter.SkinViewHolder> {
    public ArrayList<Skin> skins = new ArrayList<>();
    public Activity activity;
    public AppContext progressStore;
    public Analytics analytics;
    /**
     * Set by SkinAdListener.F and read and cleared by SkinAdListener.k0; one flag serves every
     * card.
     */
    public boolean rewardPend = false;

    public static class SkinViewHolder extends RecyclerView.ViewHolder {
        public TextView actionButton;
        public TextView titleText;
        public ImageView badgeImage;
        public ImageView skinImage;
        public CardView cardView;
        public SkinViewHolder(View v) {
            super(v);
            skinImage = v.findViewById(R.id.img_skin);
            badgeImage = v.findViewById(R.id.img_cv);
            actionButton = v.findViewById(R.id.tv_cv);
            titleText = v.findViewById(R.id.tv_title);
            cardView = v.findViewById(R.id.cv);
        }
    }

    public SkinsAdapter(ArrayList<Skin> skins, Activity activity) {
        this.skins = skins;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    @Override
    public SkinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_cv_skins, parent, false);
        // The helpers are created here rather than in the constructor, so they exist only once the
        // first holder is made; listeners reach them only through bound cards, which come after
        // that. Each new holder replaces both with fresh instances.
        this.progressStore = new AppContext(this.activity);
        this.analytics = new Analytics(this.activity);
        return new SkinViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SkinViewHolder holder, final int position) {
        Skin skin = skins.get(position);
        // Each case sets the picture and title for one id; an id outside these four sets neither.
        switch (skin.id){
            case "skin_simpsons":{
                holder.skinImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.luci_idle_simpsons_show));
                holder.titleText.setText("Luci estilo Simpsons");
            }break;
            case "skin_luci":{
                holder.skinImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.luci_idle_show));
                holder.titleText.setText("Luci original");
            }break;
            case "skin_aang": {
                holder.skinImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.luci_idle_aang_show));
                holder.titleText.setText("Luci ultimo maestro aire");
            }break;
            case "skin_meowth":{
                holder.skinImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.luci_meowth_show));
                holder.titleText.setText("Luci Pokémon Meowth");
            }break;
        }
        // Must come after the switch: a locked skin overwrites the picture just set with the
        // locked placeholder.
        if(skin.unlocked){
            if(skin.inUse){
                holder.actionButton.setText("EN USO");
                holder.badgeImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cat_locked));
            }else{
                holder.actionButton.setText("USAR");
                holder.badgeImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.unlocked));
            }
        }else{
            holder.skinImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cat_locked));
            holder.badgeImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ad));
            holder.actionButton.setText("DESBLOQUEAR");
        }
        // Attached in every state, and the listener itself chooses between selecting, doing
        // nothing and requesting an ad, with skin and position fixed at bind time.
        holder.cardView.setOnClickListener(new SkinClickListener(this, skin, position));
    }
}
