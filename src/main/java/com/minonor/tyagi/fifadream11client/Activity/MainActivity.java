package com.minonor.tyagi.fifadream11client.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.d.b.b_2;
import com.b.a.e_2;
import com.b.a.h.b.j;
import com.b.a.h.d;
import com.minonor.tyagi.fifadream11client.model.MatchData;
import com.facebook.ads.h;
import com.flaviofaria.kenburnsview.KenBurnsView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows one match passed in the "data" extra, and an interstitial ad.
 */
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
    MatchData matchData;
    Intent intent;
    h adView;
    private String tag = MainActivity
            .class.getSimpleName();


    /**
     * Expects a non-null match. matchData is only set when the launching intent carries extras.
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

        // Built like loadImage, so the background image is handled the same way as the four match
        // images.
        e_2.b(getApplicationContext()).a(gotMatch.getStadiumImageUrl())
                .a(0.5f)
                .c()
                .a(com.minonor.tyagi.fifadream11client.R.drawable.fifalogo)
                .a(b_2.ALL)
                .a(new d<String, com.b.a.d.d.b.b>() {

                    @Override
                    public boolean a(com.b.a.d.d.b.b resource, String model, j<com.b.a.d.d.b.b> target, boolean isFirstResource, boolean isMemoryCache) {
                        return false;
                    }

                    @Override
                    public boolean a(Exception e, String model, j<com.b.a.d.d.b.b> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .a(true)
                .a(stadiumBackground);

    }

    /**
     * Shared by the avatar and prediction images. Keep it in step with the stadium request in
     * showMatch.
     */
    private void loadImage(String url, ImageView view) {
        e_2.b(getApplicationContext()).a(url)
                .a(0.5f)
                .c()
                .a(com.minonor.tyagi.fifadream11client.R.drawable.fifalogo)
                .a(b_2.ALL)
                .a(new d<String, com.b.a.d.d.b.b>() {

                    @Override
                    public boolean a(com.b.a.d.d.b.b resource, String model, j<com.b.a.d.d.b.b> target, boolean isFirstResource, boolean isMemoryCache) {
                        return false;
                    }

                    @Override
                    public boolean a(Exception e, String model, j<com.b.a.d.d.b.b> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .a(true)
                .a(view);

    }

    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is set.
     * It ends by showing matchData, so the extras must already have been read.
     */
    private void bindViews() {

        avatar = (CircleImageView) findViewById(com.minonor.tyagi.fifadream11client.R.id.avatar);
        avatar2 = (CircleImageView) findViewById(com.minonor.tyagi.fifadream11client.R.id.avatar2);
        prediction1 = (ImageView) findViewById(com.minonor.tyagi.fifadream11client.R.id.predication_1);
        prediction2 = (ImageView) findViewById(com.minonor.tyagi.fifadream11client.R.id.predication_2);
        stadiumBackground = (KenBurnsView) findViewById(com.minonor.tyagi.fifadream11client.R.id.stadium_background);
        stadiumName = (TextView) findViewById(com.minonor.tyagi.fifadream11client.R.id.sstadium_name);
        teamAName = (TextView) findViewById(com.minonor.tyagi.fifadream11client.R.id.teamA_name);
        teamBName = (TextView) findViewById(com.minonor.tyagi.fifadream11client
                .R.id.teamB_name);
        keyPlayers = (TextView) findViewById(com.minonor.tyagi.fifadream11client.R.id.keyPlayesrs);
        showMatch(matchData);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();

        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();

            // If there are no extras, matchData stays null.
            matchData = extras.getParcelable("data");

        }
        setContentView(com.minonor.tyagi.fifadream11client.R.layout.activity_main);
        adView = new h(getApplicationContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");

        adView.a();
        adView.a(new com.facebook.ads.j() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b error) {
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            // Shows the ad as soon as it has loaded.
            @Override
            public void c(com.facebook.ads.a_2 ad) {

                adView.c();
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        // Runs last because it needs both the content view and matchData.
        bindViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is assigned in onCreate. The check covers destruction before that assignment ran.
        if (adView != null) {
            adView.b();
        }
    }


}
