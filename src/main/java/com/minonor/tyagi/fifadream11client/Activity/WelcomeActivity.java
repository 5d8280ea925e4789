/*
 * Runs an onboarding pager on first launch. onCreate asks SessionManager whether this is the first
 * launch and, if not, goes straight to the main menu. Otherwise it lays out full screen with a
 * transparent status bar, fills a ViewPager from three slide layouts through SlidePagerAdapter,
 * and draws one dot per slide. Each page change redraws the dots and relabels the button, which
 * reads START on the last page. The button moves one page forward, or past the last page calls
 * launchMainMenu, which clears the first-launch flag, opens MainMenuActivity and finishes.
 * slideLayouts must be set before updateDots or the adapter run, since both read its length.
 */
package com.minonor.tyagi.fifadream11client.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.utils.SessionManager;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] slideLayouts;
    private Button nextButton;
    /**
     * Inner-class adapter that reads the outer slideLayouts array for its page count and layouts.
     */
    private WelcomeActivity.SlidePagerAdapter adapter;
    /**
     * Stores the first-launch flag that decides whether the slides are shown at all.
     */
    private SessionManager prefManager;

    /**
     * View pager page change listener
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Redraws all dots so that only the selected page's dot uses the active colour.
            updateDots(position);

            // changing the next button text
            if (position == slideLayouts.length - 1) {
                // last page
                nextButton.setText("START");

            } else {
                // still pages are left
                nextButton.setText(getString(R.string.next));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking for first time launch - before calling setContentView()
        prefManager = new SessionManager(this);


        // On later launches the slides are skipped and the user is sent to the main menu.
        if (!prefManager.isFirstTimeLaunch()) {


            launchMainMenu();
            finish();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the slides draw beneath the status bar,
            // which setTransparentStatusBar then makes see-through.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.view_pager);


        dotsLayout = findViewById(R.id.layoutDots);
        nextButton = findViewById(R.id.btn_next);

        // layouts of all welcome sliders
        slideLayouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3

        };

        // adding bottom dots
        updateDots(0);
        // Needs API 21 or higher, the same check as the flags above.
        setTransparentStatusBar();
        adapter = new WelcomeActivity.SlidePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three slides, tapping on page 1 gives 2 and scrolls there. Tapping on page
                // 2 gives 3, which is not below the length, so the main menu opens.
                int current = getNextPosition(1);
                if (current < slideLayouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchMainMenu();
                }

            }
        });


    }

    private int getNextPosition(int direction) {
        // Adds the offset to the pager's current index without clamping; the caller checks the
        // upper bound.
        return viewPager.getCurrentItem() + direction;


    }

    /**
     * Rebuilds every dot on each call, clearing the old views first so the row never grows.
     * Colours are picked by currentPage index, so both colour arrays need at least one entry per
     * slide.
     */
    private void updateDots(int currentPage) {
        dots = new TextView[slideLayouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // A bullet character rendered from an HTML entity.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the indexing for an empty slide list, where there is no dot to highlight.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }


    private void launchMainMenu() {
        // Clears the flag before leaving, so the next launch skips the slides.
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, MainMenuActivity.class));
        finish();
    }

    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Creates one page view per position from slideLayouts, and removes it again when the pager
     * discards it.
     */
    public class SlidePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // The page count follows the slideLayouts array, so adding a layout there adds a page.
            return slideLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fetches the system inflater on every call; the field keeps only the most recent one.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated unattached and then added by hand. The same view is in the container and is
            // returned, and isViewFromObject matches it by identity.
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            View view = (View) object;
            // Removes the same view that instantiateItem added.
            container.removeView(view);
        }
    }
}
