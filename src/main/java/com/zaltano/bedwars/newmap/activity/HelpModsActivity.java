/*
 * Shows the mod help screen. It inflates the layout, sets a toolbar titled from a string resource,
 * logs one analytics screen event and shows a banner ad. The banner is resumed again each time the
 * screen returns in onResume.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;

import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityHelpModsBinding;

public class HelpModsActivity extends BaseActivity {

    private ActivityHelpModsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpModsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.tbTitle, getString(R.string.activity_help_mods), false);

        initAppmetrica();
        sendMetrica("HelpModsActivity");

        initAds();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

}
