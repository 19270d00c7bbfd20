/*
 * Shared behaviour every screen inherits: toolbar set-up, starting screens by class, finding the
 * chosen mod and its download path, analytics, and the ad banner and interstitial. The current mod
 * is not held here but rebuilt on each call from two stores, the id in ThisModIdPreferences
 * matched against the list in DataPreferences, so both must be filled before a screen asks. The
 * ads field stays null until initAds sets it, so every ad method needs initAds first;
 * initAppmetrica likewise reads its key from the stored data.
 */
package com.zaltano.bedwars.newmap.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.enums.ToolbarState;
import com.zaltano.bedwars.newmap.model.Mod;
import com.zaltano.bedwars.newmap.preferences.DataPreferences;
import com.zaltano.bedwars.newmap.preferences.ThisModIdPreferences;

import java.io.File;

import stub.Ads;

/** Base of every screen: toolbar, navigation, the current mod, AppMetrica and ads. */
public class BaseActivity extends AppCompatActivity {

    private Ads ads;

    /**
     * MAIN adds one menu item, the help entry, which opens HelpModsActivity; any other state gives
     * just the app name, with no back arrow.
     */
    public void initToolbar(Toolbar toolbar, ToolbarState state) {
        initToolbar(toolbar, getString(R.string.app_name), false);
        if (state == ToolbarState.MAIN) {
            toolbar.getMenu().add(R.string.activity_help_mods).setOnMenuItemClickListener(item -> {
                startActivity(HelpModsActivity.class);
                return true;
            });
        }
    }

    public void initToolbar(Toolbar toolbar, String title, boolean back) {
        toolbar.setTitle(title);
        if (back) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * Linear search of the stored list by id; returns null when no mod has the stored id.
     */
    public Mod getThisMod() {
        int id = ThisModIdPreferences.getThisModId(this);
        for (Mod mod : DataPreferences.getData(this).getData()) {
            if (mod.getId() == id) {
                return mod;
            }
        }
        return null;
    }

    /**
     * The name is the last segment of the mod's URL, placed in the Downloads folder of external
     * storage: a URL ending in 3.mcworld gives Download/3.mcworld there.
     */
    public File getModFile() {
        return new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS),
                Uri.parse(getThisMod().getFile()).getLastPathSegment());
    }

    public void initAppmetrica() {
        YandexMetrica.activate(getApplicationContext(),
                YandexMetricaConfig.newConfigBuilder(DataPreferences.getData(this).getAppmetrica()).build());
    }

    public void sendMetrica(String event) {
        YandexMetrica.reportEvent(event);
    }

    public void initAds() {
        ads = new Ads();
    }

    public void showBanner() {
        ((ViewGroup) findViewById(R.id.banner)).addView(ads.banner(this));
    }

    public void resumeBanner() {
        // The stand-in's banner has nothing to resume.
    }

    public void initInterstitial() {
        ads.loadInterstitial();
    }

    public boolean isInterstitialLoad() {
        return ads.isInterstitialLoaded();
    }

    public boolean showInterstitial(String tag) {
        return ads.showInterstitial(() -> onInterstitialClose(tag));
    }

    /** The interstitial shown with this tag closed: loads the next one. */
    public void onInterstitialClose(String tag) {
        ads.loadInterstitial();
    }
}
