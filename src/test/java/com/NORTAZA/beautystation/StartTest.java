/*
 * Drives the app from the splash screen to the home screen under Robolectric, using the inherited
 * helpers start, next, row and waitFor. Each test first calls splash(), which empties the static
 * salon list so counts start from zero, then waits until the splash has queued an activity start.
 * The first test checks the salon count, the home screen's tabs and the salon names shown on the
 * first tab. The second feeds getResponse unusable replies and checks for the "Network Error"
 * toast and a reload.
 */
package com.NORTAZA.beautystation;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.NORTAZA.beautystation.activities.MainActivity;
import com.NORTAZA.beautystation.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
    /** A splash that has loaded the salons (afresh: the list is static) and asked to open the home screen. */
    private static SplashActivity splash() {
        SplashActivity.salonDataModels.clear();
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    @Test
    public void splashLoadsTheSalonsAndOpensTheHomeScreenWithItsCatalogTabs() {
        SplashActivity splash = splash();
        assertEquals(3, SplashActivity.salonDataModels.size());
        // A second splash on top of the first must not add to the static list: the count must stay
        // 3, where appending again would give 6.
        SplashActivity again = start(SplashActivity.class, null);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("a second start lists the salons twice", 3, SplashActivity.salonDataModels.size());
        MainActivity main = next(splash, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        // Tab titles and salon names go into one text that is printed before the name check, so a
        // failing run still shows what the screen listed.
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            screen.append("tab: ").append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textView)).getText()).append('\n');
        RecyclerView list = HomeTest.firstTab(main);
        List<String> salons = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            salons.add(((TextView) row(list, i).findViewById(R.id.salon_name_textView)).getText().toString());
            screen.append("salon: ").append(salons.get(i)).append('\n');
        }
        System.out.print(screen);
        assertEquals(Arrays.asList("Lamsa Beauty Salon", "Jeddah Glow Spa", "Noura Beauty Center"), salons);
    }

    @Test
    public void anEmptyOrUnreadableReplyShowsAToastAndAsksAgain() {
        SplashActivity splash = splash();
        // Takes the start that is already queued, so the wait below can only be met by a start
        // that follows the bad reply.
        shadowOf(splash).getNextStartedActivity();
        // Emptied so that the 3 salons asserted below can only come from a reload after the toast.
        SplashActivity.salonDataModels.clear();
        splash.getResponse("");
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(3, SplashActivity.salonDataModels.size());

        shadowOf(splash).getNextStartedActivity();
        ShadowToast.reset();
        // A reply whose result is an empty object must be handled the same way as an empty reply.
        splash.getResponse("{\"result\":{}}");
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }
}
