/*
 * Starts the app as the launcher does and lets it run for a few seconds of real time, so that
 * amplifiers announcing themselves on loopback get listed. It then draws the activity's decor view
 * into a bitmap and writes it as a PNG file. TestApp does the launching and the stepping of the
 * main looper.
 */
package com.Zalrivia.Maximum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -q test -Dtest=Launch): the launcher starts the page host,
 * the main looper runs for -Dlaunch.seconds (5) with real time passing, so that amplifiers that
 * announce themselves on loopback appear, then the screen is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        activitysplash host = TestApp.launch().get();
        // When launch.seconds is not set, Long.getLong gives 5, so the looper runs for 5000 ms.
        TestApp.run(1000 * Long.getLong("launch.seconds", 5));
        View screen = host.getWindow().getDecorView();
        // At the mdpi qualifier one dp is one pixel, so the bitmap matches the 1280 by 800 screen
        // that the decor view was laid out in.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen: " + png.getAbsolutePath());
    }
}
