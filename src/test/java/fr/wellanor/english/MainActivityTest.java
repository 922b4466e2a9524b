/*
 * Tests MainActivity under Robolectric after opening it the way the start screen does, checking
 * letter taps and how often the interstitial shows. The setup hook installs a media-info provider
 * that records each data source given to a MediaPlayer, in order, and a create listener that
 * collects each player's shadow. The tests then read these two shared lists.
 */
package fr.wellanor.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<DataSource> played = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void openFromStartScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Each clip reports 200 ms of length and no preparation delay, so idling one second
            // later lets every clip finish.
            return new MediaInfo(200, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.play_alfabet).performClick();
        // MainActivity is built from the very intent StartActivity fired, so it gets what the real
        // flow sends.
        activity = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachLetterShakesAndPlaysItsOwnClip() throws Exception {
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // Letters map to 1-based indexes: 'A' gives 1 and ImageView01, 'Z' gives 26 and
            // ImageView26.
            int index = letter - 'A' + 1;
            // Reflection turns the built name into its generated view id.
            View image = activity.findViewById(R.id.class.getField(String.format("ImageView%02d", index)).getInt(null));

            assertTrue(image.performClick());

            assertNotNull(image.getAnimation());
            int clip = R.raw.class.getField("en_" + Character.toLowerCase(letter)).getInt(null);
            // played.get(index - 1) holds only if each tap sets exactly one data source, in tap
            // order.
            assertEquals(DataSource.toDataSource("android.resource://fr.wellanor.english/" + clip),
                    played.get(index - 1));
        }
        // END means release() was called on the player, which happens once its 200 ms clip
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 26 players for 26 taps means each tap creates a new player.
        assertEquals(26, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void everyFourteenthTapShowsTheInterstitialAndReloadsIt() {
        View image = activity.findViewById(R.id.ImageView01);
        Interstitial shown = activity.interstitial_Ad;
        for (int i = 0; i < 13; i++) {
            image.performClick();
        }
        assertTrue(shown.isAdLoaded());
        // After 13 taps the ad is still unshown and the counter stands at 13.
        assertEquals(13, activity.click);

        image.performClick();

        // The 14th tap shows the ad: showAd clears the loaded flag, and the counter starts again
        // at 0.
        assertFalse(shown.isAdLoaded());
        assertEquals(0, activity.click);
        // The replacement ad appears only once the main looper runs, so right after the tap the
        // old object is still held.
        assertSame(shown, activity.interstitial_Ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotSame(shown, activity.interstitial_Ad);
        assertTrue(activity.interstitial_Ad.isAdLoaded());
    }
}
