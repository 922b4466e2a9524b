/*
 * Tests StartActivity as the launcher entry point, its play button, the first-run notice and how
 * getUserCountry picks a country. The shadowed TelephonyManager field sets the country values that
 * StartActivity reads. The dialog tests launch the activity more than once in one test and rely on
 * ShadowDialog's shown-dialog count growing across those launches.
 */
package fr.wellanor.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowTelephonyManager telephony =
            shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

    @Test
    public void launcherIntentStartsTheApp() throws Exception {
        // The activity class is loaded by the name the launch intent resolves to, so the test
        // follows what the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

        // The application object must itself be MyApplication.
        assertTrue(context instanceof MyApplication);
        assertTrue(controller.get() instanceof StartActivity);
        controller.destroy();
    }

    @Test
    public void playButtonOpensTheLetters() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);

        activity.findViewById(R.id.play_alfabet).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void noticeShowsOnFirstRunUntilClosed() {
        // No country is set here and getUserCountry returns null, yet the notice still shows.
        Robolectric.setupActivity(StartActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.dialog_text_ad);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        // The notice text carries a URL span, and LinkMovementMethod makes it tappable.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertTrue(links[0].getURL().startsWith("https://example.com/"));

        dialog.findViewById(R.id.dialog_close).performClick();

        assertFalse(dialog.isShowing());
        // Closing stores isFirstRun as false in the default shared preferences, which keeps the
        // notice from the next launch.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFirstRun", true));
        Robolectric.setupActivity(StartActivity.class);
        // The shown-dialog count covers the whole test, so a count that stays at 1 means the
        // second launch showed no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noticeShowsForEuropeOnly() {
        telephony.setSimCountryIso("gb");
        Robolectric.setupActivity(StartActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        telephony.setSimCountryIso("us");
        Robolectric.setupActivity(StartActivity.class);
        // isFirstRun is never cleared in this test, so only the "us" country kept the second
        // notice away.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void userCountryPrefersSimThenNetworkExceptOnCdma() {
        // With neither a SIM nor a network country, the result is null.
        assertNull(StartActivity.getUserCountry(context));

        telephony.setNetworkCountryIso("DE");
        // With no SIM country the network value is used, lowercased: "DE" gives "de".
        assertEquals("de", StartActivity.getUserCountry(context));

        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // On a CDMA phone the network country is ignored, so the result is null again.
        assertNull(StartActivity.getUserCountry(context));

        telephony.setSimCountryIso("FR");
        // A SIM country wins even on CDMA and is lowercased: "FR" gives "fr".
        assertEquals("fr", StartActivity.getUserCountry(context));
    }
}
