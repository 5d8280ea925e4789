package com.minonor.tyagi.fifadream11client.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.model.MatchData;

/**
 * Purpose - this adapter purpose is to show the matches in the form of cards in the recycler view
 */

public class MatchAdapter extends RecyclerView.Adapter {
    /**
     * Used only for the image loads in bind.
     */
    Context context;
    /**
     * instance of all the matches
     */
    ArrayList<MatchData> matches;

    /**
     * Constructor to assign instance values
     */
    public MatchAdapter(Context context, ArrayList<MatchData> matches) {
        // The list is kept by reference, so later changes the caller makes to it are what this
        // adapter reads.
        this.context = context;
        this.matches = matches;
    }

    /**
     * returns the total number of matches fetched from the server
     */
    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if (matches == null)
            return 0;
        else {
            return matches.size();
        }

    }

    /**
     * Returns the item id; here it is the number of matches
     */
    @Override
    public long getItemId(int position) {
        // The value depends only on the list size, never on position.
        if (matches == null) {
            return 0;
        } else {
            return matches.size();
        }
    }

    /**
     * Creates View Holder to inflate the layout
     */
    public MatchViewHolder createMatchViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_main_menu, parent, false);
        return new MatchViewHolder(view);
    }

    /**
     * Called by recyclerview to bring data into the view holder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always creates a MatchViewHolder.
        bindMatch((MatchViewHolder) holder, position);
    }

    /**
     * Method to bind the data to the view holder
     */
    public void bindMatch(MatchViewHolder viewHolder, int position) {
        // position must be within the list, or get throws IndexOutOfBoundsException.
        viewHolder.bind(matches.get(position), position);
    }

    /**
     * returns the view type of the item
     */
    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so no two rows share a type.
        return position;
    }

    /**
     * Called by recyclerview to ask for view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMatchViewHolder(parent, viewType);
    }

    /**
     * Necessary for recycler view.Holds the views / UI element which has to be initialised
     */
    class MatchViewHolder extends RecyclerView.ViewHolder {
        int position;
        TextView teamANameView, teamBNameView, timingView;
        CircleImageView avatarAView, avatarBView;
        CardView parentCard;

        public MatchViewHolder(View v) {
            super(v);
            teamANameView = v.findViewById(R.id.teamA_name);
            teamBNameView = v.findViewById(R.id.teamB_name);
            timingView = v.findViewById(R.id.timing);
            avatarAView = v.findViewById(R.id.avatar);
            avatarBView = v.findViewById(R.id.avatar2);
            parentCard = v.findViewById(R.id.parentView);
        }

        /**
         * Method to bind the data to its respective holder
         */
        public void bind(final MatchData matchData, int position) {
            teamANameView.setText(matchData.getTeamAName());
            teamBNameView.setText(matchData.getTeamBName());
            timingView.setText(matchData.getTiming());
            teamANameView.setText(matchData.getTeamAName());
            // Team A's icon goes into the first avatar. The team B block below repeats the same
            // chain for the second avatar.
            Glide.with(context).load(matchData.getTeamAIconUrl())
                    .sizeMultiplier(0.5f)
                    .centerCrop()
                    .placeholder(R.drawable.fifalogo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .into(avatarAView);

            Glide.with(context).load(matchData.getTeamBIconUrl())
                    .sizeMultiplier(0.5f)
                    .centerCrop()
                    .placeholder(R.drawable.fifalogo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .into(avatarBView);

            // Keeps the position this holder was last bound to.
            this.position = position;
        }
    }
}
