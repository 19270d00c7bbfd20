/*
 * Download screen: shows the load panel and banner, then, on a worker thread, copies the current
 * mod's file from its URL to the path getModFile gives. On success it opens ModGuideActivity; on
 * any IOException it toasts load_err. Either way it finishes itself, switching back to the main
 * thread first.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityModBinding;
import com.zaltano.bedwars.newmap.model.Mod;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import okio.Okio;
import okio.Sink;

/**
 * ModActivity's layout with only the load panel: downloads the mod's file, then opens
 * ModGuideActivity; a failed download says so and closes.
 */
public class ModLoadActivity extends BaseActivity {

    private ActivityModBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Mod thisMod = getThisMod();
        binding.llLoad.setVisibility(View.VISIBLE);

        initToolbar(binding.tbTitle, thisMod.getTitle(), true);

        initAppmetrica();
        sendMetrica("ModLoadActivity");

        initAds();
        showBanner();

        File file = getModFile();
        // Creates the Download folder if absent, since opening the sink fails when the parent is
        // missing.
        file.getParentFile().mkdirs();
        new Thread(() -> {
            // Runs off the main thread because Android rejects network I/O there; both streams
            // close when the block ends, and a 404 surfaces as an IOException.
            try (InputStream in = new URL(thisMod.getFile()).openStream(); Sink sink = Okio.sink(file)) {
                Okio.buffer(Okio.source(in)).readAll(sink);
                runOnUiThread(() -> {
                    startActivity(ModGuideActivity.class);
                    finish();
                });
            } catch (IOException e) {
                runOnUiThread(() -> {
                    Toast.makeText(this, R.string.load_err, Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        }).start();
    }
}
