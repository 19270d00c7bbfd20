/*
 * Fetches the app's server data at startup and routes on the result. startLoad sends the request
 * asynchronously, with the package name as a header. A successful response is stored through
 * DataPreferences before the app moves to PpActivity. An error status or a network failure opens a
 * blocking dialog whose only button restarts the request, so the loop repeats until a load
 * succeeds.
 */
package com.zaltano.bedwars.newmap.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zaltano.bedwars.newmap.App;
import com.zaltano.bedwars.newmap.R;
import com.zaltano.bedwars.newmap.databinding.ActivityLoadBinding;
import com.zaltano.bedwars.newmap.model.Data;
import com.zaltano.bedwars.newmap.preferences.DataPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivity extends BaseActivity {

    private ActivityLoadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        startLoad();
    }

    private void startLoad() {
        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("X-BUNDLE", getPackageName());
        }};

        App.getApi().getData(headers).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // A non-2xx HTTP status is handled exactly like a network failure, so no body is
                // read from an error response.
                if (!response.isSuccessful()) {
                    loadError();
                    return;
                }

                loadSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                loadError();
            }
        });
    }

    private void loadError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder
                .setTitle(getString(R.string.dialog_load_err_title))
                .setMessage(getString(R.string.dialog_load_err_subtitle))
                .setPositiveButton(getString(R.string.dialog_load_err_repeat), (dialog, which) -> startLoad())
        ;

        AlertDialog dialog = builder.create();

        // Back presses and outside taps cannot dismiss the dialog, so the Repeat button, which
        // calls startLoad again, is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void loadSuccess(Data data) {
        DataPreferences.setServerData(this, data);
        initAppmetrica();

        startActivity(PpActivity.class);
        // Finishing removes the loading screen from the back stack, so pressing Back on the next
        // screen does not come back here.
        finish();
    }

}
