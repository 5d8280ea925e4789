/*
 * Hosts a navigation drawer around a fragment container. onCreate logs signing-key hashes,
 * inflates the layout, and adds and loads a banner ad. Then setupViews wires the toolbar, the
 * drawer toggle and the navigation listener, and places a MatchListFragment in the container.
 * Drawer taps pass through onNavigationItemSelected to handleMenuSelection. That method either
 * swaps in a fresh MatchListFragment for home or starts an external Intent (store page or share
 * chooser), then closes the drawer. currentFragment is shared between setupViews and
 * handleMenuSelection, and a transaction is committed only when it holds a fragment not yet added.
 */
package com.minonor.tyagi.fifadream11client.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.fragment.MatchListFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainMenuActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Fragment currentFragment;
    private static boolean homeSelected;
    private static boolean pendingNavigation;
    private AdView bannerAd;

    /**
     * Each menu id is checked in its own if-block, so exactly one block matches a given id. The
     * fragment commit and the drawer close below run for every id.
     */
    private void handleMenuSelection(int id) {

        pendingNavigation = false;

        homeSelected = false;


        // Reads what the container currently shows, so that reselecting home while the list is
        // visible does not rebuild it.
        Fragment tempFragment = getSupportFragmentManager().findFragmentById(R.id.containerView);

        if (id == R.id.menu_home && !(tempFragment instanceof MatchListFragment)) {
            homeSelected = true;
            currentFragment = new MatchListFragment();
        }

        if (id == R.id.menu_notifications) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.puzzlegame")));
        }

        if (id == R.id.menu_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fifa Dream 11");
            // The store link is followed by blank lines and placed after the app title in the
            // shared text body.
            String appLink = "https://play.google.com/store/apps/details?id=com.example.predictor" + " \n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Fifa Dream 11" + "\n\n"
                            + appLink);
            // createChooser makes the system show an app picker every time, not a remembered
            // default.
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        }

        if (id == R.id.menu_rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.predictor")));
        }

        // Only a freshly created fragment passes this test. For share, rate or notifications,
        // currentFragment is still the fragment already in the container, so the else branch runs
        // and logs.
        if (currentFragment != null && !currentFragment.isAdded()) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever the container held before adding the new fragment.
            transaction.replace(R.id.containerView, currentFragment, "SOMETAG");
            transaction.commit();
        } else {
            Log.e("MainMenu ", "Error in creating fragment");
        }
        // Runs after every selection, including those that only launched another activity.
        drawerLayout.closeDrawers();

    }

    private void setupViews() {

        drawerLayout = findViewById(R.id.drawerLayout);

        navigationView = findViewById(R.id.shitstuff);

        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Fifa Dream 11");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both string arguments are the accessibility descriptions for opening and closing the
        // drawer. Registering the toggle as a drawer listener and calling syncState keep the
        // toolbar icon in step with the drawer's open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(MainMenuActivity.this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The initial screen. A new instance always passes the isAdded check below, so the first
        // commit always happens.
        currentFragment = new MatchListFragment();

        if (currentFragment != null && !currentFragment.isAdded()) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.containerView, currentFragment, "SOMETAG");
            transaction.commit();
        } else {
            Log.e("MainMenuFragment ", "Error in creating fragment");
        }


    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Flips the item's checked state before handling, so tapping an item checks it if it was
        // unchecked.
        if (menuItem.isChecked()) menuItem.setChecked(false);
        else menuItem.setChecked(true);
        handleMenuSelection(menuItem.getItemId());
        // Returning true marks the selection as handled.
        return true;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Explicitly finishes this activity after the default back handling.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the SHA hash of each signing certificate.
        try {
            // Asks for the given package's signatures. If the package is not installed,
            // NameNotFoundException is caught and nothing is logged.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.example.predictor",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // digest() returns the hash and resets the digest, so each log line covers the
                // bytes of one certificate only.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(),
                        Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }


        setContentView(R.layout.activity_main_menu);

        // A 50dp-high banner, added to banner_container before loading so it has a place in the
        // layout to render into.
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);

        bannerAd.loadAd();
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Runs after setContentView, because setupViews looks up the drawer, navigation view and
        // toolbar in the inflated layout.
        setupViews();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreate.
        bannerAd.destroy();
    }


}
