/*
 * Follows the app from its launcher activity the way a first-time user would. The loop starts
 * whichever activity the previous one queued. On the welcome screen it presses next until a start
 * is queued, and on the main menu it waits for the first load and taps the top row. Any other
 * screen is only printed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.minonor.tyagi.fifadream11client.Activity.MainMenuActivity;
import com.minonor.tyagi.fifadream11client.Activity.WelcomeActivity;
import com.minonor.tyagi.fifadream11client.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the match server stand-in with the sample matches, then the app from the manifest's launcher
 * activity, following each activity that it starts and printing the text of each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void run() throws Exception {
        HttpServer server = AppDriver.startServer(folder.getRoot().toPath());
        // The manifest's launcher intent. Each turn replaces it with the intent the current
        // activity queued, and the loop ends when none was queued.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            Activity activity = AppDriver.start(next).get();
            if (activity instanceof WelcomeActivity) {
                // peek leaves the queued intent in place for getNextStartedActivity at the end of
                // the turn.
                while (shadowOf(activity).peekNextStartedActivity() == null) {
                    // The pager scroll is settled before printing, so only the current page's
                    // texts are read.
                    AppDriver.settle(activity.findViewById(R.id.view_pager));
                    print(activity);
                    activity.findViewById(R.id.btn_next).performClick();
                }
            } else if (activity instanceof MainMenuActivity) {
                SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
                AppDriver.idleUntil(() -> !swipe.isRefreshing());
                print(activity);
                ViewGroup list = activity.findViewById(R.id.recyclerView);
                // The list is hidden when a load failed and a message is shown instead, so nothing
                // is tapped then.
                if (list.isShown()) {
                    AppDriver.tapRow(list, 0);
                }
            } else {
                print(activity);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        server.stop(0);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
