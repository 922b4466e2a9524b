/*
 * Hosts a grid of images, each tied to one raw audio clip, and shows ads around it: a Google
 * banner, an Appnext banner and an Appnext interstitial. Each play method shakes its image, plays
 * its clip in a fresh MediaPlayer that releases itself when the clip ends, then calls ShowAd.
 * ShowAd uses the shared click counter to offer the interstitial at most once every fourteen taps.
 * When the interstitial closes, loadAds is queued on the handler to build and load a new one a
 * second later, and onDestroy cancels any such pending reload.
 */
package fr.wellanor.english;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the layout and destroyed in onDestroy.
     */
    BannerView bannerView;
    /**
     * Replaced with a new instance on every loadAds call, so ShowAd always checks the most
     * recently requested interstitial.
     */
    Interstitial interstitial_Ad;
    /**
     * Counts taps since the last ad check. It climbs from 0 to 13, and the next tap resets it to
     * 0.
     */
    int click = 0;
    /**
     * Created with the activity, so its posted reloads run on the main thread. It is emptied in
     * onDestroy.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Frees the Appnext banner's resources when the screen goes away.
        super.onDestroy();
        bannerView.destroy();
        // A null token removes every pending runnable, including a reload queued by onAdClosed.
        // Without this, loadAds could run and create a new Interstitial after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the interstitial load first, so it has the most time to be ready before the
        // counter first reaches its limit.
        loadAds();
        // Hardware volume keys on this screen adjust the music stream, which is the stream the
        // clip players use, even between clips.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        bannerView = (BannerView) findViewById(R.id.banner);
        bannerView.loadAd(new BannerAdRequest());

        // Each callback only logs and then defers to the base listener's default behaviour.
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

        // A second, separate banner from Google Mobile Ads is loaded with a default request.
        final AdView mAdView = (AdView) findViewById(R.id.ad);
        mAdView.loadAd(new AdRequest.Builder().build());

    }

    private void loadAds() {

        // Also runs again one second after every interstitial close, through the handler.
        Log.d("===== loadAds :- ", " loadAds ");

        // Each call builds a new Interstitial bound to this activity, and the field then points to
        // it, dropping the earlier one.
        interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
        interstitial_Ad.loadAd();

        // Load and open callbacks only log. ShowAd polls isAdLoaded instead of waiting on these.
        interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                Log.d("====== ad loaded :- ", "");
            }
        });
        interstitial_Ad.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                Log.d("===== Opened :- ", " Opened ");
            }
        });
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Log.d("===== onAdClosed :- "," onAdClosed ");
                // Schedules the next interstitial one second after the close. onDestroy clears
                // this delayed reload if the screen is left first.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadAds();
                    }
                }, 1000);
            }
        });

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                // Sorts the SDK's error text into three log messages. "No Ads" and "Connection
                // Error" must match exactly, and any other text falls to the default.
                switch (s) {
                    case "No Ads":
                        Log.v("=====appnext", "no ads");
                        break;
                    case "Connection Error":
                        Log.v("=====appnext", "connection problem");
                        break;
                    default:
                        Log.v("=====appnext", "other error");
                        break;
                }
            }
        });

    }

    /**
     * Tap handler for the first image. Every playEn method below follows these same steps and
     * differs only in the ImageView id and the raw clip.
     */
    public void playEnA(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView01);
        // The shake animation is loaded from resources on every tap and only moves the tapped
        // image.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        // A new player is created for each tap, so rapid taps on the same or different images play
        // overlapping clips, each in its own player.
        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_a);

        mp.start();
        // Releasing on completion frees each player's native resources once its clip ends. Without
        // this, players from earlier taps would stay allocated.
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        // Counted after playback starts, so an interstitial, if shown, appears over a clip that is
        // already playing.
        ShowAd();
    }

    /**
     * Decides whether this tap may show the interstitial. For example, starting from 0, taps 1 to
     * 13 raise click to 13, and tap 14 resets it and shows the ad if one is loaded.
     */
    private void ShowAd() {
        Log.d("===== click :- ", ""+click);
        Log.d("===== isAdLoaded :- ", ""+interstitial_Ad.isAdLoaded());
        // The counter resets whether or not an ad is ready, so a not-yet-loaded ad misses this
        // turn and the next chance comes fourteen taps later.
        if(click>=13 ) {
            click=0;
            if (interstitial_Ad.isAdLoaded()) {
                interstitial_Ad.showAd();
            }

        } else click++;
    }

    /**
     * Same steps as playEnA, with ImageView02 and clip en_b.
     */
    public void playEnB(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView02);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_b);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView03 and clip en_c.
     */
    public void playEnC(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView03);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_c);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView04 and clip en_d.
     */
    public void playEnD(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView04);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_d);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView05 and clip en_e.
     */
    public void playEnE(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView05);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_e);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView06 and clip en_f.
     */
    public void playEnF(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView06);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_f);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView07 and clip en_g.
     */
    public void playEnG(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView07);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_g);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView08 and clip en_h.
     */
    public void playEnH(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView08);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_h);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView09 and clip en_i.
     */
    public void playEnI(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView09);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_i);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView10 and clip en_j.
     */
    public void playEnJ(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView10);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_j);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView11 and clip en_k.
     */
    public void playEnK(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView11);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_k);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView12 and clip en_l.
     */
    public void playEnL(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView12);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_l);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView13 and clip en_m.
     */
    public void playEnM(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView13);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_m);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView14 and clip en_n.
     */
    public void playEnN(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView14);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_n);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView15 and clip en_o.
     */
    public void playEnO(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView15);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_o);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView16 and clip en_p.
     */
    public void playEnP(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView16);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_p);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView17 and clip en_q.
     */
    public void playEnQ(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView17);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_q);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView18 and clip en_r.
     */
    public void playEnR(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView18);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_r);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView19 and clip en_s.
     */
    public void playEnS(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView19);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_s);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView20 and clip en_t.
     */
    public void playEnT(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView20);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_t);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView21 and clip en_u.
     */
    public void playEnU(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView21);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_u);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView22 and clip en_v.
     */
    public void playEnV(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView22);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_v);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView23 and clip en_w.
     */
    public void playEnW(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView23);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_w);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView24 and clip en_x.
     */
    public void playEnX(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView24);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_x);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView25 and clip en_y.
     */
    public void playEnY(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView25);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_y);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

    /**
     * Same steps as playEnA, with ImageView26 and clip en_z, the last image in the set.
     */
    public void playEnZ(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.ImageView26);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(shake);

        final MediaPlayer mp = MediaPlayer.create(this, R.raw.en_z);

        mp.start();
        mp.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        ShowAd();
    }

}
