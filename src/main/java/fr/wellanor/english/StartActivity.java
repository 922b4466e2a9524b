/*
 * Runs the entry screen, which shows a Google banner and an Appnext banner and has a button that
 * opens MainActivity. On the first run, when the device's SIM or network country is in a fixed
 * list or cannot be determined, it also shows a dialog whose text may hold links. Tapping the
 * dialog's close control stores isFirstRun as false in default shared preferences, so the dialog
 * is not shown again. Dismissing it with back leaves the flag unset, so it reappears on the next
 * launch. An interstitial listener is also set up to open MainActivity when that ad closes.
 */
package fr.wellanor.english;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class StartActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate and destroyed in onDestroy.
     */
    BannerView bannerView;
    InterstitialAd mInterstitialAd;

    private SharedPreferences prefs;
    /**
     * Overwritten in onCreate from preferences, defaulting to true when the key has never been
     * written.
     */
    private boolean isFirstRun = true;
    /**
     * Lowercase two-letter country code from getUserCountry, or null when none was found.
     */
    String locale;
    Dialog dialog;


    public void onDestroy() {
        super.onDestroy();
        bannerView.destroy();
        // Dismissing here keeps a dialog that is still open from outliving its activity's window.
        if (dialog != null) dialog.dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);


        requestNewInterstitial();

        final AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // After the ad closes, the user is taken to MainActivity, the same screen the play button
        // opens.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        });



        bannerView = (BannerView) findViewById(R.id.banner);
        bannerView.loadAd(new BannerAdRequest());


        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onError(AppnextError error) {
                Log.d("===== onError :- ", "onError");
                super.onError(error);
            }

            @Override
            public void onAdLoaded(String bannerID) {
                Log.d("===== onLoaded :- ", bannerID);
                super.onAdLoaded(bannerID);
            }

            @Override
            public void adImpression() {
                super.adImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

        });

        Button playAlfabetButton = (Button)findViewById(R.id.play_alfabet);
        playAlfabetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playAlfabetActivityIntent = new Intent().setClass(StartActivity.this, MainActivity.class);
                startActivity(playAlfabetActivityIntent);
            }
        });


        locale = getUserCountry(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The key is only ever written by the dialog's close button, so this returns true until
        // that button has been tapped once.
        isFirstRun = prefs.getBoolean("isFirstRun", true);

        // Both conditions must hold. An unknown country counts as a match through checkEqual, so
        // devices with no SIM or network code also see the dialog.
        if (isFirstRun  && checkEuropeanCountry() ) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_ad);

            TextView text  = dialog.findViewById(R.id.dialog_text_ad);
            TextView button = dialog.findViewById(R.id.dialog_close);

            text.setClickable(true);
            // Back or an outside tap can close the dialog, but only the close button below writes
            // the preference.
            dialog.setCancelable(true);

            // LinkMovementMethod makes links in the HTML text tappable, which plain setText would
            // not.
            text.setMovementMethod(LinkMovementMethod.getInstance());

            text.setText(Html.fromHtml(getResources().getString(R.string.message_ad)));

            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // commit writes the flag synchronously, so it is saved before the handler
                    // returns.
                    prefs.edit().putBoolean("isFirstRun", false).commit();
                }
            });
            dialog.show();
        }
    }
    private void requestNewInterstitial() {
    }


    /**
     * Returns true if the stored code matches any listed two-letter code. Because each check
     * returns true on an empty or null code, the whole test is then true.
     */
    private boolean checkEuropeanCountry( ) {
        return  ( checkEqual("AD") || checkEqual("AL") || checkEqual("AT") || checkEqual("BA") || checkEqual("BE")
                || checkEqual("BG") || checkEqual("BY") || checkEqual("CH")
                || checkEqual("CY") || checkEqual("CZ") || checkEqual("DE") || checkEqual("DK")
                || checkEqual("EE") || checkEqual("ES") || checkEqual("FI") || checkEqual("FO")
                || checkEqual("FR") || checkEqual("GG") || checkEqual("GI") || checkEqual("GR")
                || checkEqual("HR") || checkEqual("HU") || checkEqual("IE") || checkEqual("IM")
                || checkEqual("IS") || checkEqual("IT") || checkEqual("JE") || checkEqual("LI")
                || checkEqual("LT") || checkEqual("LU") || checkEqual("LV") || checkEqual("MC")
                || checkEqual("MD") || checkEqual("MK") || checkEqual("MT") || checkEqual("NL")
                || checkEqual("NO") || checkEqual("PL") || checkEqual("PT") || checkEqual("RO")
                || checkEqual("RU") || checkEqual("SE") || checkEqual("SI") || checkEqual("SJ")
                || checkEqual("SK") || checkEqual("SM") || checkEqual("TR") || checkEqual("UA")
                || checkEqual("GB") || checkEqual("VA") || checkEqual("YU")
        );
    }

    /**
     * Matching ignores case, so the lowercase "fr" stored from the SIM matches "FR". If the code
     * is null or empty, every call returns true.
     */
    private boolean checkEqual(String country) {
        if(TextUtils.isEmpty(locale) ) {
            return true;
        } else {
            return locale.equalsIgnoreCase(country);
        }
    }


    /**
     * Tries the SIM's country code first. Only on non-CDMA phones does it fall back to the current
     * network's code. A value is accepted only if it is exactly two characters, and it is returned
     * in lowercase using Locale.US rules.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        }
        catch (Exception e) { }
        // Reached when neither source gave a two-character code or any call threw. Callers then
        // treat the country as unknown.
        return null;
    }

}
