/*
 * Shows one match passed in the launching Intent as a parcelable under the "data" key. onCreate
 * reads the match, inflates the layout and starts loading an interstitial ad, then bindViews looks
 * up the views and hands the match to showMatch. showMatch fills the text fields and loads the
 * five images through Glide, all with the same options: half size, centre-crop, a placeholder,
 * full disk caching and no memory cache. The ad listener shows the ad as soon as it loads, and
 * onDestroy releases it.
 */
package com.minonor.tyagi.fifadream11client.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.model.MatchData;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flaviofaria.kenburnsview.KenBurnsView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends AppCompatActivity {

    CircleImageView avatar;
    CircleImageView avatar2;
    ImageView prediction1;
    ImageView prediction2;
    KenBurnsView stadiumBackground;
    TextView stadiumName;
    TextView teamAName;
    TextView teamBName;
    TextView keyPlayers;
    /**
     * Filled from the Intent extras in onCreate; it stays null when the Intent carries no extras.
     */
    MatchData matchData;
    Intent intent;
    InterstitialAd interstitialAd;
    private String tag = MainActivity.class.getSimpleName();


    /**
     * Dereferences gotMatch directly, so the launching Intent is expected to carry a MatchData
     * under "data".
     */
    private void showMatch(final MatchData gotMatch) {

        stadiumName.setText(gotMatch.getStadiumName());
        teamAName.setText(gotMatch.getTeamAName());
        teamBName.setText(gotMatch.getTeamBName());
        keyPlayers.setText(gotMatch.getKeyPlayers());


        loadImage(gotMatch.getAvatarUrl(), avatar);
        loadImage(gotMatch.getAvatar2Url(), avatar2);
        loadImage(gotMatch.getPrediction1Url(), prediction1);
        loadImage(gotMatch.getPrediction2Url(), prediction2);

        // Uses the same request options as loadImage, built inline, with the stadium background
        // view as the target.
        Glide.with(getApplicationContext()).load(gotMatch.getStadiumImageUrl())
                .sizeMultiplier(0.5f)
                .centerCrop()
                .placeholder(R.drawable.fifalogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                        // Returning false tells Glide the listener did not consume the result, so
                        // Glide still sets the image on the target itself.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling of the
                        // target.
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(stadiumBackground);

    }

    /**
     * sizeMultiplier(0.5f) decodes at half the view size, so a 200x200 view gets a 100x100 bitmap.
     * DiskCacheStrategy.ALL keeps both source and resized data on disk. skipMemoryCache(true)
     * makes each load read from disk or the network, not from RAM.
     */
    private void loadImage(String url, ImageView view) {
        Glide.with(getApplicationContext()).load(url)
                .sizeMultiplier(0.5f)
                .centerCrop()
                .placeholder(R.drawable.fifalogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(view);

    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. It
     * finishes by rendering the match.
     */
    private void bindViews() {

        avatar = findViewById(R.id.avatar);
        avatar2 = findViewById(R.id.avatar2);
        prediction1 = findViewById(R.id.predication_1);
        prediction2 = findViewById(R.id.predication_2);
        stadiumBackground = findViewById(R.id.stadium_background);
        stadiumName = findViewById(R.id.sstadium_name);
        teamAName = findViewById(R.id.teamA_name);
        teamBName = findViewById(R.id.teamB_name);
        keyPlayers = findViewById(R.id.keyPlayesrs);
        showMatch(matchData);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();

        // Guards against an Intent with no extras bundle; matchData is then left null.
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();

            matchData = extras.getParcelable("data");

        }
        // The layout is inflated before bindViews runs.
        setContentView(R.layout.activity_main);
        // Built with the application context so the ad object does not hold this activity.
        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // Shows the ad as soon as it has loaded.
            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the interstitial as soon as the ad arrives, over the match screen.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Called last, once the content view exists and matchData has been read.
        bindViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // interstitialAd is assigned in onCreate. The check covers destruction before that assignment ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


}
