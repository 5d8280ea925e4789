/*
 * Tests the main menu against the local match server, which is started in a temporary folder
 * before each test. The tests cover the toolbar, the drawer links, the list of today's matches,
 * reloading by pull and taps on rows. They also cover the message and animation shown for each
 * kind of failed load. Several tests change matches.jsonl or replace the server on port 8080 to
 * produce a given reply.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.minonor.tyagi.fifadream11client.Activity.MainActivity;
import com.minonor.tyagi.fifadream11client.Activity.MainMenuActivity;
import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.fragment.MatchListFragment;
import com.minonor.tyagi.fifadream11client.model.MatchData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    /**
     * The served copy of the match records; writing it changes what the next load gets.
     */
    private Path data;

    @Before
    public void serve() throws Exception {
        server = AppDriver.startServer(folder.getRoot().toPath());
        data = folder.getRoot().toPath().resolve("matches.jsonl");
    }

    @After
    public void stop() {
        // Stops whichever server the field holds, including one that a test put in place of the
        // first.
        server.stop(0);
    }

    private static MainMenuActivity open() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    /**
     * Waits for the first load to put rows into the list, and fails with a timeout if no rows
     * appear within ten seconds.
     */
    private static ViewGroup listOf(MainMenuActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppDriver.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void showsTitleMatchListAndBannerSlotAndBackLeaves() {
        MainMenuActivity activity = open();
        assertEquals("Fifa Dream 11", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof MatchListFragment);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirLinksAndCloseTheDrawer() {
        MainMenuActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View items = activity.findViewById(R.id.shitstuff);
        // titles and expected go by index. expected is only read for the Notifications and Rate
        // items, since Home and Share are checked by their own branches.
        String[] titles = {"Home", "Notifications", "Share", "Rate"};
        String[] expected = {null, "market://details?id=com.example.puzzlegame", null,
                "market://details?id=com.example.predictor"};
        for (int item = 0; item < expected.length; item++) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // Clicks every ImageButton in the toolbar; the next assertion requires that this opens
            // the drawer.
            for (int n = 0; n < toolbar.getChildCount(); n++) {
                if (toolbar.getChildAt(n) instanceof ImageButton) {
                    toolbar.getChildAt(n).performClick();
                }
            }
            AppDriver.settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ArrayList<View> found = new ArrayList<>();
            // Finds the views in shitstuff whose text contains the item's title, ignoring case;
            // the click then goes to the first one's parent.
            items.findViewsWithText(found, titles[item], View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            AppDriver.settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Reading the started intent also removes it, so each item sees only what its own
            // click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (item == 0) {
                assertNull(started);
                assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof MatchListFragment);
            } else if (item == 2) {
                // Share opens a chooser whose wrapped intent carries the store link as its text.
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                assertTrue(started.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                        .contains("https://play.google.com/store/apps/details?id=com.example.predictor"));
            } else {
                assertEquals(expected[item], started.getDataString());
            }
        }
    }

    @Test
    public void listsTodaysMatchesWithTheirIcons() throws Exception {
        ViewGroup rows = listOf(open());
        // The sample holds two of today's matches.
        assertEquals(2, rows.getChildCount());
        // Texts run row by row as team A, time, team B.
        assertEquals("[Spain, 18:00, Brazil, Japan, 21:00, Ghana]", AppDriver.texts(rows).toString());
        AppDriver.idleUntil(() -> ((android.widget.ImageView) rows.getChildAt(0).findViewById(R.id.avatar))
                .getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        MainMenuActivity activity = open();
        ViewGroup rows = listOf(activity);
        // subList(1, 3) keeps the second and third lines and drops the first; the file must hold
        // at least three lines.
        Files.write(data, Files.readAllLines(data).subList(1, 3));
        AppDriver.pull(activity.findViewById(R.id.swipe));
        // The reload is seen when the list drops to one row, and that only row is Japan's.
        AppDriver.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("Japan", ((TextView) rows.getChildAt(0).findViewById(R.id.teamA_name)).getText().toString());
        // The spinner stops once the reload has finished.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe)).isRefreshing());
    }

    @Test
    public void aTapOnARowShownBeforeAPullOpensNothingWhileTheListReloads() throws Exception {
        MainMenuActivity activity = open();
        View row = listOf(activity).getChildAt(0);
        // The match server is stopped so that port 8080 is free for the socket below.
        server.stop(0);
        // A socket that never answers keeps the reload pending.
        try (ServerSocket silent = new ServerSocket(8080)) {
            AppDriver.pull(activity.findViewById(R.id.swipe));
            // Taps where the first row sat before the pull, 10 px in from its corner, while the
            // reload is still waiting.
            AppDriver.touch(activity.findViewById(R.id.recyclerView), row.getLeft() + 10, row.getTop() + 10, 0);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aTapOpensDetailsOnlyForAMatchWithItsInformation() throws Exception {
        MainMenuActivity activity = open();
        ViewGroup rows = listOf(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 1 is Japan against Ghana; tapping it opens nothing and only shows a toast.
        AppDriver.tapRow(list, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Information for this match will updated soon. Stay tuned!", ShadowToast.getTextOfLatestToast());

        AppDriver.tapRow(list, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The details screen gets the whole MatchData through the parcel, key players included.
        assertEquals("Garcia, Silva", started.<MatchData>getParcelableExtra("data").getKeyPlayers());
    }

    @Test
    public void eachFailureShowsItsOwnMessageAndAnimation() throws Exception {
        // An empty file gives the no-match message and a toast.
        Files.writeString(data, "");
        assertEquals("There will be no match today", message());
        assertEquals("No Match today", ShadowToast.getTextOfLatestToast());
        // A record dated today but with only team_A set gives the technical-issue message.
        Files.writeString(data, "{\"match_date\":\"" + MatchListFragment.formatDate(new Date()) + "\",\"team_A\":\"Spain\"}");
        assertEquals("technical issue,refresh page now", message());
        // With no server at all, the load cannot connect.
        server.stop(0);
        assertEquals("Ooops!,Internet Connection Problem", message());
        // A bare server that answers every path with the error reply. It is assigned to the field
        // so that stop() shuts it down after the test.
        server = HttpServer.create(new InetSocketAddress(8080), 0);
        server.createContext("/", exchange -> {
            byte[] reply = "{\"response\":\"No response\",\"error\":\"True\"}".getBytes();
            // The length is the byte count of the reply, so the body is sent with a fixed length.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        assertEquals("No match will be played today", message());
    }

    /**
     * Opens a fresh menu and waits until the no-data text appears. It checks that the animation
     * runs and the list is hidden, then returns the text.
     */
    private static String message() throws InterruptedException {
        MainMenuActivity activity = open();
        TextView text = activity.findViewById(R.id.noDataTextView);
        AppDriver.idleUntil(text::isShown);
        assertTrue(((LottieAnimationView) activity.findViewById(R.id.animation_view)).isAnimating());
        assertFalse(activity.findViewById(R.id.recyclerView).isShown());
        return text.getText().toString();
    }
}
