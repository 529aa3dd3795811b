/*
 * Builds MainActivity with Robolectric, waits for the home popup, then prints each visible
 * non-empty text from a depth-first walk of the window's views and saves the window as a PNG. The
 * popup is printed separately because a dialog has its own window, outside the activity's decor
 * view.
 */
package com.dratanor.freehotmoviehub;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: runs MainActivity against the stand-in catalogue server, prints the texts
 * that its screen shows once the first replies are handled, and writes target/screen.png.
 * Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        CatalogueServer server = new CatalogueServer(0);
        System.setProperty("server", server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup is taken as the sign that the first replies have been handled; after 400 tries
        // of 25 ms, about 10 seconds, the wait gives up and whatever is shown is printed.
        Screen.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        View screen = activity.getWindow().getDecorView();
        System.out.println("== MainActivity shows:");
        print(screen);
        Dialog popup = ShadowDialog.getLatestDialog();
        // getLatestDialog is null if the wait timed out, and a dialog that is no longer showing is
        // skipped.
        if (popup != null && popup.isShowing()) {
            System.out.println("== and a popup:");
            print(popup.getWindow().getDecorView());
        }

        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the test run starts in.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
        server.stop();
    }

    private static void print(View view) {
        // isShown is false for a hidden view and for every view under it, so this return prunes
        // the whole branch.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
