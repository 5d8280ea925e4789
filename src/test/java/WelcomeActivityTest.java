/*
 * Tests the welcome flow against the stored first-launch flag. With no flag stored, the pager
 * shows three slides and the next button walks through them, then opens the main menu and clears
 * the flag. With the flag already false, the activity opens the main menu and finishes straight
 * away.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.minonor.tyagi.fifadream11client.Activity.MainMenuActivity;
import com.minonor.tyagi.fifadream11client.Activity.WelcomeActivity;
import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void firstLaunchPagesThroughThreeSlidesThenOpensTheMainMenuOnce() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // One dot per slide.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.layoutDots)).getChildCount());
        assertTrue(AppDriver.texts(pager).contains("Matches of the day"));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The pager scroll is settled first, so the texts read are only those of page 1.
        AppDriver.settle(pager);
        assertEquals("[Teams and key players]", AppDriver.texts(pager).toString());
        activity.findViewById(R.id.btn_next).performClick();
        // After the second click nothing has started yet; only the third click, on the last slide,
        // starts the main menu.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
    }

    @Test
    public void laterLaunchGoesStraightToTheMainMenu() {
        // Stored before the activity is built, so its first check already sees a later launch.
        new SessionManager(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
