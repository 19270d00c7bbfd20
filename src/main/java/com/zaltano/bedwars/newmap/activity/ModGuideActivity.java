/*
 * Variant of the mod detail screen that shows only the guide panel; tapping it opens Help2Activity
 * and closes this screen. The shortcut row works as in ModActivity: up to five other shuffled
 * mods, each storing its id and reopening ModActivity. When an interstitial is loaded, it is tried
 * on about half of those taps.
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

public class ModGuideActivity extends BaseActivity {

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
        sendMetrica("ModGuideActivity");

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
        // The click listener sits on the guide panel itself, not on a button inside it.
        binding.llGuide.setVisibility(View.VISIBLE);

        binding.llGuide.setOnClickListener(v -> {
            startGuide();
        });
    }

    private void startGuide() {
        startActivity(Help2Activity.class);
        // Finishing means Back from the guide does not return to this screen.
        finish();
    }

    private void initSimilar() {
        // The stored list is copied, so removing and shuffling leave the shared data untouched.
        // The current mod is removed before the first five are picked.
        List<Mod> mods = new ArrayList<>(DataPreferences.getData(this).getData());
        mods.remove(thisMod);

        Collections.shuffle(mods);

        // Slots fill in order while entries remain. For example, with two other mods only im0 and
        // im1 are set.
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

        if (mods.size() > 4) {
            itemInit(binding.im4, mods.get(4));
        }
    }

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
        sendMetrica("ModGuideActivity:ModClick:" + thisModId);
        ThisModIdPreferences.setThisModId(this, thisModId);
        startItemAds();
    }

    private void startItemAds() {
        if (!isInterstitialLoad()) {
            startItem();
            return;
        }

        // Math.random gives values from 0 up to 1, so roughly half the taps skip the ad even when
        // one is loaded.
        if (Math.random() < 0.5) {
            startItem();
            return;
        }

        if (showInterstitial("startItem"))
            return;

        startItem();
    }

    @Override
    public void onInterstitialClose(String tag) {
        // Only the startItem tag is handled. A close with any other tag leaves the user on this
        // screen.
        super.onInterstitialClose(tag);

        if (tag.equals("startItem")) {
            startItem();
        }
    }

    private void startItem() {
        // Shortcuts lead to ModActivity, not back to this guide screen, so the chosen mod starts
        // again from its download step.
        startActivity(ModActivity.class);
        finish();
    }

}
