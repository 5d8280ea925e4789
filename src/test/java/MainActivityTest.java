/*
 * Checks the match details screen and the image loading behind it. The first test passes a
 * MatchData as the "data" extra and reads the texts and images. The second loads one local image
 * again and again through Glide.with on a welcome activity. Meanwhile it drives that activity
 * through low memory, stop, restart and destroy, showing when images come from memory, when they
 * wait, when they resume and when they never arrive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.minonor.tyagi.fifadream11client.Activity.MainActivity;
import com.minonor.tyagi.fifadream11client.Activity.WelcomeActivity;
import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.model.MatchData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A file URI to a local image, so the loads need no server.
     */
    private static final String IMAGE = Path.of("stubs/server/red.png").toUri().toString();

    @Test
    public void showsTheMatchAndLoadsItsImages() throws Exception {
        // The stadium image points at a file that does not exist, unlike the other four images.
        MatchData match = new MatchData(IMAGE, IMAGE, "Spain", "Brazil", "18:00", "1", "Central Stadium",
                "Garcia, Silva", IMAGE, IMAGE, "file:///missing.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", match)).setup().get();
        // The detail texts in screen order: stadium, team A, team B, key players.
        assertEquals("[Central Stadium, Spain, Brazil, Garcia, Silva]",
                AppDriver.texts(activity.getWindow().getDecorView()).toString());
        ImageView stadium = activity.findViewById(R.id.stadium_background);
        assertNotNull(stadium.getDrawable());
        for (int id : new int[]{R.id.avatar, R.id.avatar2, R.id.predication_1, R.id.predication_2}) {
            ImageView image = activity.findViewById(id);
            AppDriver.idleUntil(() -> image.getDrawable() instanceof GlideDrawable);
        }
        // The stadium view has a drawable, but not a Glide result, since its file is missing.
        assertTrue(!(stadium.getDrawable() instanceof GlideDrawable));
    }

    @Test
    public void imagesFollowTheActivityLifecycleAndLowMemory() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        RequestManager manager = Glide.with(activity);
        ImageView first = load(manager, activity);
        AppDriver.idleUntil(() -> first.getDrawable() instanceof GlideDrawable);
        // No wait here: the second load of the same URI is already filled in when into returns.
        assertTrue(load(manager, activity).getDrawable() instanceof GlideDrawable);

        activity.onLowMemory();
        ImageView afterLowMemory = load(manager, activity);
        // After onLowMemory the same URI is no longer ready at once.
        assertNull(afterLowMemory.getDrawable());
        controller.pause().stop();
        settle();
        // While the activity is stopped, the load does not finish even after the looper runs.
        assertNull(afterLowMemory.getDrawable());
        controller.restart();
        // Restarting lets the paused load complete within the restart call.
        assertTrue(afterLowMemory.getDrawable() instanceof GlideDrawable);

        controller.pause().stop().destroy();
        ImageView afterDestroy = load(manager, activity);
        settle();
        // After destroy, a new load into the view never fills it.
        assertNull(afterDestroy.getDrawable());
    }

    private static ImageView load(RequestManager manager, WelcomeActivity activity) {
        ImageView view = new ImageView(activity);
        manager.load(IMAGE).into(view);
        return view;
    }

    private static void settle() throws InterruptedException {
        for (int n = 0; n < 25; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
