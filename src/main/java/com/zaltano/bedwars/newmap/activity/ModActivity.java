/*
 * Detail screen for the mod returned by getThisMod, showing its description, thumbnail and only
 * the download panel. It also shows up to five randomly chosen other mods as shortcuts. Download
 * first checks that the game is installed and storage permission is granted, then moves on to
 * ModLoadActivity, with an optional interstitial before it. Request code 911 is shared by the
 * permission request and the settings screen, so both callbacks rerun startPreLoad.
 */
package com.zaltano.bedwars.newmap.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityModBinding;
import com.zaltano.bedwars.newmap.databinding.ItemModBinding;
import com.zaltano.bedwars.newmap.helper.IntentHelper;
import com.zaltano.bedwars.newmap.model.Mod;
import com.zaltano.bedwars.newmap.preferences.DataPreferences;
import com.zaltano.bedwars.newmap.preferences.ThisModIdPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModActivity extends BaseActivity {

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
        sendMetrica("ModActivity");

        initAds();
        initInterstitial();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }


    /**
     * The four action panels come from one layout shared by the mod screens. Each screen hides all
     * of them and then shows only its own.
     */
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
        binding.llDownload.setVisibility(View.VISIBLE);

        binding.btnDownload.setOnClickListener(v -> {
            startPreLoad();
        });
    }

    private void initSimilar() {
        // The list is copied, so removing the current mod and shuffling never change the stored
        // data list.
        List<Mod> mods = new ArrayList<>(DataPreferences.getData(this).getData());
        // Removal relies on Mod equality, which compares ids.
        mods.remove(thisMod);

        Collections.shuffle(mods);

        // Up to five slots are filled in order. For example, with three other mods, im0 to im2 are
        // set and im3 and im4 keep their layout state.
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

    /**
     * The parameter shadows the activity's binding field, so inside this method binding refers to
     * the one shortcut item.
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
        sendMetrica("ModActivity:ModClick:" + thisModId);
        ThisModIdPreferences.setThisModId(this, thisModId);
        startItemAds();
    }

    private void startItemAds() {
        if (!isInterstitialLoad()) {
            startItem();
            return;
        }

        // Math.random returns values in [0, 1), so about half the taps skip the ad even when one
        // is loaded.
        if (Math.random() < 0.5) {
            startItem();
            return;
        }

        if (showInterstitial("startItem"))
            return;

        startItem();
    }

    private void startItem() {
        // Reopens this same screen, which then shows the id just stored. Finishing the old
        // instance keeps repeated shortcut taps from stacking screens.
        startActivity(ModActivity.class);
        finish();
    }

    /**
     * Each failed check returns without going further. The permission paths come back here from
     * onRequestPermissionsResult or onActivityResult, so the whole chain is checked again after
     * the user responds.
     */
    private void startPreLoad() {
        if (!IntentHelper.isExistMcpe(this)) {
            showNoMcpeDialog();
            return;
        }


        if (!isReadStorageAllowed()) {
            requestStoragePermission();
            return;
        }

        nextAds();
    }

    private void showNoMcpeDialog() {
        sendMetrica("ModActivity:NoMcpe");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder
                .setTitle(getString(R.string.dialog_nomcpe_title))
                .setMessage(R.string.dialog_nomcpe_text)
                .setPositiveButton(getString(R.string.dialog_nomcpe_install), (dialog, which) -> {
                    sendMetrica("ModActivity:NoMcpe:Install");
                    IntentHelper.startGpMcpe(this);
                })
                .setNegativeButton(getString(R.string.dialog_nomcpe_close), null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 911) {
            // An empty grantResults array, which arrives when the request is interrupted, counts
            // as a denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreLoad();
            } else {
                Toast.makeText(this, getString(R.string.permission_no), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showNoStoragePermissionSnackbar() {
        Snackbar.make(binding.cl, getString(R.string.permission_no), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.permission_btn), v -> {
                    openApplicationSettings();

                    Toast.makeText(this, getString(R.string.permission_help), Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        // For code 911, onActivityResult ignores the result code and simply reruns startPreLoad
        // when the user returns.
        startActivityForResult(appSettingsIntent, 911);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 911) {
            startPreLoad();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isReadStorageAllowed() {
        // The check and the request below both use WRITE_EXTERNAL_STORAGE, so granting that one
        // permission passes this test.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // When the system says a rationale should be shown, a snackbar offers the settings screen
        // instead of asking again directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoStoragePermissionSnackbar();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 911);
        }
    }

    private void nextAds() {
        if (!isInterstitialLoad()) {
            next();
            return;
        }


        // A true result leaves navigation to onInterstitialClose with tag "next". Unlike the
        // shortcut path, this path has no random skip.
        if (showInterstitial("next"))
            return;

        next();
    }

    @Override
    public void onInterstitialClose(String tag) {
        super.onInterstitialClose(tag);

        // The tag routes the close back to the flow that started the ad. "next" continues to
        // ModLoadActivity, "startItem" reopens this screen for the chosen shortcut, and any other
        // tag does nothing here.
        if (tag.equals("next")) {
            next();
        } else if (tag.equals("startItem")) {
            startItem();
        }
    }

    private void next() {
        startActivity(ModLoadActivity.class);
        finish();
    }

}
