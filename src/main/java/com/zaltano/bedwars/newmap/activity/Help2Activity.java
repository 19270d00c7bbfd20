/*
 * Text screen of install steps with a back arrow; its button, made visible and relabelled here,
 * opens ModInstallActivity and finishes this screen, so Back from there skips it.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;
import android.view.View;

import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityHelpModsBinding;

/** Install guide: a few steps; its button opens ModInstallActivity. */
public class Help2Activity extends BaseActivity {

    private ActivityHelpModsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpModsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.tbTitle, getString(R.string.help2_title), true);
        binding.text.setText(R.string.help2_text);
        binding.btn.setVisibility(View.VISIBLE);
        binding.btn.setText(R.string.help2_next);
        binding.btn.setOnClickListener(v -> {
            startActivity(ModInstallActivity.class);
            finish();
        });

        // Analytics are activated before the event is reported, the order every screen keeps.
        initAppmetrica();
        sendMetrica("Help2Activity");

        initAds();
        showBanner();
    }
}
