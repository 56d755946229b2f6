/*
 * Checks when the ad helper fires its close callbacks, using Robolectric's paused main looper to
 * step time by hand. Before each test iniAD gets the application context and a callback that
 * records "closeAd", "closeAdFull" or "navigateGame" in events.
 */
package info.fenterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ADTTUtilsTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void initializeAds() {
        ADTTUtils.iniAD(RuntimeEnvironment.getApplication(), new ICloseCallback() {
            @Override
            public void onCloseAd() {
                events.add("closeAd");
            }

            @Override
            public void onCloseAdFull() {
                events.add("closeAdFull");
            }

            @Override
            public void onNavigateGame() {
                events.add("navigateGame");
            }
        });
    }

    @Test
    public void loadedAdShowsAfterTenSecondsAndClosesOnce() {
        ADTTUtils.getInstance().showAdCreate("interstitial-1");
        // At 9999 ms nothing has fired, and one more millisecond brings exactly one closeAdFull,
        // so the delay is exactly 10 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("closeAdFull"), events);

        // A second showAdNew after the close adds no event, so one showAdCreate yields at most one
        // close.
        ADTTUtils.getInstance().showAdNew();
        assertEquals(Collections.singletonList("closeAdFull"), events);
    }

    @Test
    public void adWithoutAnIdDoesNotLoad() {
        ADTTUtils.getInstance().showAdCreate("");
        ADTTUtils.getInstance().showAdNew();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // With an empty id the pair of calls produce exactly one closeAd and no closeAdFull, even
        // after ten seconds.
        assertEquals(Arrays.asList("closeAd"), events);
    }
}
