/*
 * Privacy screen shown after loading: the notice text and an Accept button that opens MainActivity
 * and finishes this screen, so Back does not return to it.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;
import android.view.View;

import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityHelpModsBinding;

/** Privacy step: shows the privacy notice; Accept opens the mod list. */
public class PpActivity extends BaseActivity {

    private ActivityHelpModsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpModsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The false leaves the toolbar without a back arrow, so Accept is the only way on.
        initToolbar(binding.tbTitle, getString(R.string.pp_title), false);
        binding.text.setText(R.string.pp_text);
        binding.btn.setVisibility(View.VISIBLE);
        binding.btn.setText(R.string.pp_accept);
        binding.btn.setOnClickListener(v -> {
            startActivity(MainActivity.class);
            finish();
        });

        initAppmetrica();
        sendMetrica("PpActivity");

        initAds();
        showBanner();
    }
}
