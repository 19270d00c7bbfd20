/*
 * Stores the server's Data as one JSON string under key data in the private preferences file data,
 * and parses it back on each read.
 */
package com.zaltano.bedwars.newmap.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.zaltano.bedwars.newmap.model.Data;

/** Keeps the server's Data as JSON in SharedPreferences. */
public class DataPreferences {

    public static void setServerData(Context context, Data data) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("data", new Gson().toJson(data)).apply();
    }

    public static Data getData(Context context) {
        // With nothing stored yet Gson gets a null string and returns null.
        return new Gson().fromJson(
                context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("data", null), Data.class);
    }
}
