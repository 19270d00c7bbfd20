/*
 * Final screen of the install flow: shows the finish text with a back arrow, logs the screen and
 * shows the banner, then at once launches a view intent on the mod's downloaded file, aimed only
 * at the Minecraft PE package.
 */
package com.zaltano.bedwars.newmap.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityHelpModsBinding;
import com.zaltano.bedwars.newmap.helper.IntentHelper;

/** Last step: hands the downloaded file to Minecraft PE, which imports it, and says so. */
public class FinishActivity extends BaseActivity {

    private ActivityHelpModsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpModsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.tbTitle, getString(R.string.finish_title), true);
        binding.text.setText(R.string.finish_text);

        initAppmetrica();
        sendMetrica("FinishActivity");

        initAds();
        showBanner();

        startActivity(new Intent(Intent.ACTION_VIEW,
                FileProvider.getUriForFile(this, getPackageName() + ".provider", getModFile()))
                .setPackage(IntentHelper.MCPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
