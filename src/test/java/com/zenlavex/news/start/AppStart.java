package com.zenlavex.news.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.news.R;
import com.zenlavex.news.testing.AppRunner;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import retry.ApiConstants;
import server.ApiServer;

/**
 * Starts the app as Android would, with the API stand-in as its server: PmApplication from the manifest, the launcher
 * activity, then the activities it starts; accepts the first-run privacy dialog like a user and selects each tab of
 * MainActivity in turn. Each screen reached is saved under target/screens/ as a PNG and a .txt of its visible texts.
 * Run with {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {
    private static final File SCREENS = new File("target/screens");
    private static ApiServer server;
    private int screen;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0);
        System.setProperty(ApiConstants.HOST_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        File[] old = SCREENS.listFiles();
        for (File file : old != null ? old : new File[0]) {
            file.delete();
        }
        Screens.online();
        ActivityController<? extends Activity> welcome = Host.launch(RuntimeEnvironment.getApplication());
        save(welcome.get(), "launcher");
        ActivityController<? extends Activity> main = Host.follow(welcome, 5000);
        assertNotNull("the launcher activity started no activity", main);
        Activity activity = main.get();
        if (Host.await(() -> Host.showingDialog() != null, 5000)) {
            save(activity, "privacy");
            Host.showingDialog().findViewById(R.id.tv_confirm).performClick();
        }
        Host.settle(3000);
        TabLayout tabs = activity.findViewById(R.id.tab_frag);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).view.performClick();
            Host.settle(3000);
            closePopups(activity, "tab" + i);
            save(activity, "tab" + i);
        }
    }

    /** Saves a popup the app shows over the screen, then closes it as a user would. */
    private void closePopups(Activity activity, String name) throws IOException {
        for (int i = 0; i < 3 && Host.showingDialog() != null; i++) {
            save(activity, name + "-popup");
            Host.close(Host.showingDialog());
            Host.settle(500);
        }
    }

    /** Draws the activity's window and the dialogs over it into a PNG and writes the texts shown to a .txt. */
    private void save(Activity activity, String name) throws IOException {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(windows.get(0).getWidth(), windows.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        for (View window : windows) {
            window.draw(canvas);
            collectTexts(window, texts);
        }
        String file = String.format("%02d-%s-%s", ++screen, activity.getClass().getSimpleName(), name);
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.writeString(new File(SCREENS, file + ".txt").toPath(), texts);
        System.out.println("saved " + SCREENS + "/" + file + ".png and .txt");
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView text && text.isShown() && !text.getText().toString().isBlank()
                && text.getGlobalVisibleRect(new Rect())) {
            out.append(text.getText()).append('\n');
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
