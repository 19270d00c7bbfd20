package stub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad network: a plain "Ad" strip, and an interstitial that closes as it shows. */
public class Ads {

    private boolean interstitialLoaded;

    public View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        return banner;
    }

    public void loadInterstitial() {
        interstitialLoaded = true;
    }

    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }

    /** Shows the interstitial, which closes at once; false when none is loaded. */
    public boolean showInterstitial(Runnable onClose) {
        if (!interstitialLoaded) {
            return false;
        }
        interstitialLoaded = false;
        onClose.run();
        return true;
    }
}
