package com.zaltano.bedwars.newmap.preferences;

import android.content.Context;

/** Keeps the id of the mod that was chosen last. */
public class ThisModIdPreferences {

    public static void setThisModId(Context context, int id) {
        context.getSharedPreferences("mod", Context.MODE_PRIVATE).edit().putInt("id", id).apply();
    }

    public static int getThisModId(Context context) {
        // 0 when no mod was chosen yet; getThisMod then finds none unless a mod has id 0.
        return context.getSharedPreferences("mod", Context.MODE_PRIVATE).getInt("id", 0);
    }
}
