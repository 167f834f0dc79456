/*
 * Lists Track entries as RecyclerView rows and opens the player activity from a tapped row.
 * onCreateViewHolder inflates a row, and its Holder looks up the art, title and artist views once
 * and registers itself as the row's click listener. onBindViewHolder then fills those views from
 * the track at the bound position, with Glide loading the art resource.
 */
package app.music.core.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.core.models.Track;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brarovan.djguuga.R;
import com.brarovan.djguuga.acts.usong;

import java.util.ArrayList;

/**
 * Shows each track's art, title and artist in a row. Tapping a row opens the player on that row's
 * position, passed as "get_pos".
 */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {
    /**
     * Kept as passed, so getItemCount and onBindViewHolder both index into this same list.
     */
    private final ArrayList<Track> tracks;
    private final Context context;

    public TrackAdapter(ArrayList<Track> tracks, Context context) {
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row its layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_track, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Track track = tracks.get(position);
        // centerCrop fills the image view and crops art whose shape differs from it.
        Glide.with(context).load(track.imageRes).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.art);
        holder.title.setText(track.title);
        holder.artist.setText(track.subtitle);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView art;
        final TextView title;
        final TextView artist;

        Holder(View row) {
            super(row);
            art = row.findViewById(R.id.img_track);
            title = row.findViewById(R.id.txt_track_title);
            artist = row.findViewById(R.id.txt_track_artist);
            // The holder is the row's only click listener, so a tap anywhere on the row opens the
            // player.
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens rather than stored at bind time, so it
            // matches the row's current place in the adapter.
            context.startActivity(new Intent(context, usong.class).putExtra("get_pos", getAdapterPosition()));
        }
    }
}
