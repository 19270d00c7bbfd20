/*
 * Variant of the mod detail screen that shows only the install panel; tapping it opens
 * FinishActivity and closes this screen. Below it, up to five shuffled other mods act as
 * shortcuts, each storing its id and reopening ModActivity. When an interstitial is loaded, it is
 * tried on about half of those taps.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zaltano.bedwars.newmap.databinding.ActivityModBinding;
import com.zaltano.bedwars.newmap.databinding.ItemModBinding;
import com.zaltano.bedwars.newmap.model.Mod;
import com.zaltano.bedwars.newmap.preferences.DataPreferences;
import com.zaltano.bedwars.newmap.preferences.ThisModIdPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModInstallActivity extends BaseActivity {

    private Mod thisMod;

    private ActivityModBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        thisMod = getThisMod();
        init();
        initSimilar();

        initToolbar(binding.tbTitle, thisMod.getTitle(), true);

        initAppmetrica();
        sendMetrica("ModInstallActivity");

        initAds();
        initInterstitial();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }


    private void hideAll() {
        binding.llDownload.setVisibility(View.GONE);
        binding.llGuide.setVisibility(View.GONE);
        binding.llInstall.setVisibility(View.GONE);
        binding.llLoad.setVisibility(View.GONE);
    }

    private void init() {
        hideAll();
        binding.tvDesc.setText(thisMod.getDescription());
        Glide.with(this)
                .load(thisMod.getThumbnail().getUrl())
                .into(binding.image);
        // Only the install panel becomes visible. Its click handler is the only way forward apart
        // from the shortcuts.
        binding.llInstall.setVisibility(View.VISIBLE);

        binding.llInstall.setOnClickListener(v -> {
            startFinish();
        });

    }

    private void startFinish() {
        startActivity(FinishActivity.class);
        // Closing here keeps Back on FinishActivity from landing on this screen again.
        finish();
    }

    private void initSimilar() {
        // The shared data list is copied before the current mod is removed and the rest shuffled.
        List<Mod> mods = new ArrayList<>(DataPreferences.getData(this).getData());
        mods.remove(thisMod);

        Collections.shuffle(mods);

        if (mods.size() > 0) {
            itemInit(binding.im0, mods.get(0));
        }

        if (mods.size() > 1) {
            itemInit(binding.im1, mods.get(1));
        }

        if (mods.size() > 2) {
            itemInit(binding.im2, mods.get(2));
        }

        if (mods.size() > 3) {
            itemInit(binding.im3, mods.get(3));
        }

        // There are five slots at most. For example, with eight other mods, the first five after
        // shuffling appear and three are not shown.
        if (mods.size() > 4) {
            itemInit(binding.im4, mods.get(4));
        }
    }

    /**
     * The binding parameter shadows the field, so this method touches only the shortcut item
     * passed in.
     */
    private void itemInit(ItemModBinding binding, Mod data) {
        binding.ll.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(data.getThumbnail().getUrl())
                .into(binding.image);
        binding.name.setText(data.getTitle());

        binding.ll.setOnClickListener(v -> {
            itemClick(data.getId());
        });
    }

    private void itemClick(int thisModId) {
        sendMetrica("ModInstallActivity:ModClick:" + thisModId);
        ThisModIdPreferences.setThisModId(this, thisModId);
        startItemAds();
    }

    private void startItemAds() {
        if (!isInterstitialLoad()) {
            startItem();
            return;
        }

        // The coin flip happens only once an ad is loaded. With no ad, every tap navigates
        // directly.
        if (Math.random() < 0.5) {
            startItem();
            return;
        }

        // A true result defers startItem to onInterstitialClose with the same tag.
        if (showInterstitial("startItem"))
            return;

        startItem();
    }

    @Override
    public void onInterstitialClose(String tag) {
        super.onInterstitialClose(tag);

        // Only the startItem tag is routed. Any other tag closes the ad without navigating.
        if (tag.equals("startItem")) {
            startItem();
        }
    }

    private void startItem() {
        startActivity(ModActivity.class);
        finish();
    }

}
