/*
 * Test helpers that run the app's screens under Robolectric. startServer prepares a scratch folder
 * and serves it on the port of ApiConstants.TODAY_MATCHES_URL, and start builds an activity from
 * an intent. idleUntil and settle advance the main looper so posted work, animations and scrolls
 * finish. touch, tapRow and pull send synthetic gestures, and texts reads what the screen shows.
 * The waits mix looper time with real sleeps because network replies and image loads finish on
 * other threads.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minonor.tyagi.fifadream11client.api.ApiConstants;
import com.minonor.tyagi.fifadream11client.fragment.MatchListFragment;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric as a person would: serves the sample matches, waits, taps, pulls, reads the screen. */
final class AppDriver {
    private static final Path SERVER = Path.of("stubs/server");

    /** Starts the match server stand-in on the port of ApiConstants, with the sample matches dated today, in dir. */
    static HttpServer startServer(Path dir) throws IOException {
        // Copies every .png of stubs/server next to the match file, replacing copies left from an
        // earlier run.
        try (DirectoryStream<Path> images = Files.newDirectoryStream(SERVER, "*.png")) {
            for (Path image : images) {
                Files.copy(image, dir.resolve(image.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Each TODAY in the sample is replaced with today's date in MatchListFragment's own
        // format, so the records count as today's; the tests later rewrite this copy, never the
        // sample.
        Files.writeString(dir.resolve("matches.jsonl"), Files.readString(SERVER.resolve("matches.jsonl"))
                .replace("TODAY", MatchListFragment.formatDate(new Date())));
        // The port comes from the app's URL, 8080 for the shown constant, so the app reaches the
        // server without any change.
        return MatchServer.start(URI.create(ApiConstants.TODAY_MATCHES_URL).getPort(), dir.resolve("matches.jsonl"));
    }

    static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // setup runs create, start and resume, so the returned activity is already shown.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A ten-second real-time budget; each turn advances the looper by one 16 ms frame and
        // sleeps 20 ms so other threads can deliver their results.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper and the view's scroll for a while, as the frames that Robolectric doesn't draw would. */
    static void settle(View view) {
        // 60 frames of 16 ms, about a second of looper time, with a scroll step after each.
        for (int n = 0; n < 60; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /**
     * Pulls the list down. Robolectric runs the spinner's animation but never calls the spinner view's
     * onAnimationEnd, which is what starts the refresh, so this calls it as the last drawn frame would.
     */
    static void pull(ViewGroup swipe) throws ReflectiveOperationException {
        // A 400 px drag down, starting at (10, 10).
        touch(swipe, 10, 10, 400);
        for (int n = 0; n < swipe.getChildCount(); n++) {
            if (swipe.getChildAt(n) instanceof ImageView) {
                Method end = swipe.getChildAt(n).getClass().getMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(swipe.getChildAt(n));
            }
        }
    }

    /** A tap at (x, y), then a release at (x, y + dy), in the view's own coordinates. */
    static void touch(View view, float x, float y, float dy) {
        // DOWN, MOVE and UP, 25 ms apart, share one down time, so they form one gesture; with dy 0
        // the gesture is a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 25, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs what the gesture posted, such as click handlers, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row at index. */
    static void tapRow(ViewGroup list, int index) {
        View row = list.getChildAt(index);
        // Row bounds are in the list's coordinates, which is what touch expects; for example, a
        // 100 px row at top 100 is tapped at y 150.
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
    }

    /** The texts that the screen shows, in order: none of a page scrolled off it. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView counts only when it and its parents are visible, some part of it lies on
        // screen and its text is not empty.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(n)));
            }
        }
        return texts;
    }
}
