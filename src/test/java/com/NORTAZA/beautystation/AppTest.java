package com.NORTAZA.beautystation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.concurrent.Callable;

import com.NORTAZA.beautystation.activities.SplashActivity;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/** Runs the app under Robolectric against the server replacement, which every request reaches through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Robolectric's TabHost shadows never add tab indicators to the TabWidget: these, set in robolectric.properties, let the real TabHost run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** Fills the salons list as the app's start does; the list is static, so this happens once per run. */
    protected static void loadSalons() {
        if (SplashActivity.salonDataModels.isEmpty()) {
            SplashActivity splash = start(SplashActivity.class, null);
            waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        }
    }

    /** Runs the main looper until the condition holds, while requests finish on their own threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end)
                    fail("timed out");
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static <A extends Activity> A start(Class<A> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity that the given one started last, launched as Android would. */
    protected static <A extends Activity> A next(Activity from, Class<A> activity) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(activity.getName()))
            fail("expected " + activity.getSimpleName() + " to start, got " + intent);
        return start(activity, intent);
    }

    /** Binds and lays out a RecyclerView's rows so that they can be read and tapped. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
