/*
 * Helpers keyed to the Minecraft PE package name: a check that it is installed, and an intent to
 * its Play store page.
 */
package com.zaltano.bedwars.newmap.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Minecraft PE: whether it is installed, and its Google Play page. */
public class IntentHelper {

    public static final String MCPE = "com.mojang.minecraftpe";

    public static boolean isExistMcpe(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(MCPE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startGpMcpe(Context context) {
        // The market scheme is handled by the Play store app.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MCPE)));
    }
}
