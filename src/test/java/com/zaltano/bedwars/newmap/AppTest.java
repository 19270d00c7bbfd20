/*
 * Robolectric tests that drive the app screen by screen against a local HTTP server, started
 * before and stopped after each test, on port 18080 serving the stubs/data folder. Most tests
 * first run start, which loads the data through the launcher's activity and then pins the current
 * mod id to 3, so later screens work on mod 3 and its 3.mcworld file. Screens the app opens are
 * checked through Robolectric's record of started activities, and network answers are awaited by
 * idling the main looper.
 */
package com.zaltano.bedwars.newmap;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zaltano.bedwars.newmap.activity.*;
import com.zaltano.bedwars.newmap.databinding.*;
import com.zaltano.bedwars.newmap.model.Mod;
import com.zaltano.bedwars.newmap.preferences.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import stub.DataServer;

/** The app's jobs, from its start at the launcher against the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The app reaches this server only if its base_url setting points at this port.
        server = DataServer.start(18080, "stubs/data");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Restarts the server on the src folder, which holds none of the files the app asks for, so
     * data and mod requests get 404.
     */
    private void serveNothing() throws Exception {
        stopServer();
        server = DataServer.start(18080, "src");
    }

    /** Runs the main looper, where the app's network answers arrive, until done holds. */
    private static void await(BooleanSupplier done) throws Exception {
        // At most 100 rounds of 50 ms, about five seconds; idling the looper runs the Retrofit
        // answers that App posts to the main executor, and the final check fails the test on
        // time-out.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean opened(Class<?> activity) {
        shadowOf(getMainLooper()).idle();
        // Peeking leaves the intent in the record, unlike getNextStartedActivity, which later
        // checks call to consume one.
        Intent intent = shadowOf(app).peekNextStartedActivity();
        return intent != null && new ComponentName(app, activity).equals(intent.getComponent());
    }

    /** Starts the app as Android does and waits until it has loaded the data. */
    private void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(new ComponentName(app, LoadActivity.class), launch.getComponent());
        Robolectric.buildActivity(LoadActivity.class, launch).setup();
        await(() -> opened(PpActivity.class));
        // Set after the load so that getThisMod and getModFile resolve to mod 3 and 3.mcworld in
        // later steps.
        ThisModIdPreferences.setThisModId(app, 3);
    }

    @Test
    public void loadStoresDataAndOpensPpWhoseAcceptOpensList() throws Exception {
        start();
        assertEquals(6, DataPreferences.getData(app).getData().size());
        setupActivity(PpActivity.class).findViewById(R.id.btn).performClick();
        assertTrue(opened(MainActivity.class));
    }

    @Test
    public void failedLoadShowsFixedDialogWhoseRepeatLoads() throws Exception {
        serveNothing();
        setupActivity(LoadActivity.class);
        await(() -> getLatestDialog() != null);
        // The dialog cannot be dismissed, leaving Repeat as the only way on.
        assertFalse(shadowOf(getLatestDialog()).isCancelable());
        // The data folder is served again before Repeat, so the retried load can succeed and open
        // PpActivity.
        stopServer();
        startServer();
        ((AlertDialog) getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        await(() -> opened(PpActivity.class));
    }

    @Test
    public void listShowsModsAndBannerAndOpensHelpAndTappedMod() throws Exception {
        start();
        MainActivity activity = setupActivity(MainActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        List<Mod> mods = DataPreferences.getData(app).getData();
        assertEquals(mods.size(), rv.getChildCount());
        for (int i = 0; i < mods.size(); i++) {
            assertEquals(mods.get(i).getTitle(), ((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText());
        }
        // The banner holds the one view the Ads class adds, its Ad strip.
        assertEquals("Ad", ((TextView) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getText());
        Toolbar tb = activity.findViewById(R.id.tb);
        // Item 0 is the help entry that initToolbar adds for the MAIN state.
        tb.getMenu().performIdentifierAction(tb.getMenu().getItem(0).getItemId(), 0);
        assertTrue(opened(HelpModsActivity.class));
        rv.getChildAt(1).performClick();
        // Mod equality is by id, so this checks that the stored id became the second row's.
        assertEquals(mods.get(1), activity.getThisMod());
        assertTrue(opened(ModActivity.class));
    }

    @Test
    public void modPageShowsModAndFiveOthersThatReopenIt() throws Exception {
        start();
        ModActivity activity = setupActivity(ModActivity.class);
        Mod mod = activity.getThisMod();
        ActivityModBinding binding = ActivityModBinding.bind(activity.findViewById(R.id.cl));
        assertEquals(mod.getTitle(), binding.tbTitle.getTitle());
        assertEquals(mod.getDescription(), binding.tvDesc.getText());
        Set<CharSequence> others = new HashSet<>();
        for (ItemModBinding item : new ItemModBinding[]{binding.im0, binding.im1, binding.im2, binding.im3, binding.im4}) {
            others.add(item.name.getText());
        }
        // Five distinct titles, none the current mod's, so the related rows show five other mods.
        assertEquals(5, others.size());
        assertFalse(others.contains(mod.getTitle()));
        binding.im0.ll.performClick();
        assertEquals(binding.im0.name.getText(), activity.getThisMod().getTitle());
        assertTrue(opened(ModActivity.class));
    }

    @Test
    public void downloadWithoutMcpeOffersPlay() throws Exception {
        start();
        // No Minecraft PE package is installed here, so Download first shows a dialog whose
        // positive button opens the Play store page.
        setupActivity(ModActivity.class).findViewById(R.id.btnDownload).performClick();
        ((AlertDialog) getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.mojang.minecraftpe", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadAsksPermissionThenSettingsThenLoadsFileAndOpensGuide() throws Exception {
        start();
        // Registering the package makes IntentHelper.isExistMcpe true, so Download moves on to the
        // storage permission.
        shadowOf(app.getPackageManager()).addPackage("com.mojang.minecraftpe");
        ModActivity activity = setupActivity(ModActivity.class);
        activity.findViewById(R.id.btnDownload).performClick();
        // Without the permission the first click requests it under request code 911.
        assertEquals(911, shadowOf(activity).getLastRequestedPermission().requestCode);
        // With the rationale flag set, the second click shows a snackbar whose action opens the
        // app's details settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.btnDownload).performClick();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.snackbar_action).performClick();
        // Consumes the settings intent, so the next opened check sees ModLoadActivity.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Returning from settings with the permission granted starts the download screen.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertTrue(opened(ModLoadActivity.class));
        ModLoadActivity load = Robolectric.buildActivity(ModLoadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> opened(ModGuideActivity.class));
        // The saved file must match the served one byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/3.mcworld")), Files.readAllBytes(load.getModFile().toPath()));
    }

    @Test
    public void missingFileSaysSo() throws Exception {
        start();
        // The data is already stored, so only the file request hits the empty server; its 404
        // makes openStream throw, and ModLoadActivity turns that into the load_err toast.
        serveNothing();
        setupActivity(ModLoadActivity.class);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.load_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideLeadsToInstallAndFinishHandsFileToMcpe() throws Exception {
        start();
        setupActivity(ModGuideActivity.class).findViewById(R.id.llGuide).performClick();
        assertTrue(opened(Help2Activity.class));
        setupActivity(Help2Activity.class).findViewById(R.id.btn).performClick();
        assertTrue(opened(ModInstallActivity.class));
        setupActivity(ModInstallActivity.class).findViewById(R.id.llInstall).performClick();
        assertTrue(opened(FinishActivity.class));
        setupActivity(FinishActivity.class);
        Intent view = shadowOf(app).getNextStartedActivity();
        // The view intent is aimed at Minecraft PE and carries the content URI of
        // Download/3.mcworld.
        assertEquals("com.mojang.minecraftpe", view.getPackage());
        assertEquals("content://com.zaltano.bedwars.newmap.provider/external/Download/3.mcworld", view.getDataString());
    }
}
