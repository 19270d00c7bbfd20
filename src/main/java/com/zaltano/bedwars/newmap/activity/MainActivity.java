/*
 * Home screen listing the mods. Tapping an item records an analytics event, stores the chosen id
 * in ThisModIdPreferences and opens ModActivity. If an interstitial is loaded it is tried first,
 * and its tag "next" makes onInterstitialClose do the navigation instead.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltano.bedwars.newmap.adapter.MainAdapter;
import com.zaltano.bedwars.newmap.databinding.ActivityMainBinding;
import com.zaltano.bedwars.newmap.enums.ToolbarState;
import com.zaltano.bedwars.newmap.preferences.ThisModIdPreferences;

public class MainActivity extends BaseActivity implements MainAdapter.OnItemSelectedListener {

    private MainAdapter mainAdapter;

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.tb, ToolbarState.MAIN);

        initAppmetrica();
        sendMetrica("MainActivity");

        initAds();
        initInterstitial();
        showBanner();
    }



    private void initRv() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        mainAdapter = new MainAdapter(this, binding.rv, this);
        binding.rv.setAdapter(mainAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter is rebuilt on every resume rather than once in onCreate, so the list is
        // created fresh each time the screen comes back to the foreground.
        initRv();
        resumeBanner();
    }

    @Override
    public void onItemSelected(int itemThisId) {
        sendMetrica("MainActivity:ModClick:" + itemThisId);
        // startActivity passes only a class and no extras, so this stored id is the only hand-off
        // of the choice to the next screen.
        ThisModIdPreferences.setThisModId(this, itemThisId);
        nextAds();
    }

    private void nextAds() {
        if (!isInterstitialLoad()) {
            next();
            return;
        }


        // If showInterstitial reports true, navigation waits for onInterstitialClose with tag
        // "next". If it reports false, the next screen opens at once.
        if (showInterstitial("next"))
            return;

        next();
    }

    private void next() {
        startActivity(ModActivity.class);
    }

    @Override
    public void onInterstitialClose(String tag) {
        super.onInterstitialClose(tag);

        if (tag.equals("next")) {
            next();
        }
    }
}
