/*
 * Walks the first launch with real pixel drawing. It launches through the splash, waits for the
 * tutorial and captures it, then taps Next once per tutorial page to reach Home. It waits for
 * Home's two images and captures again. Each capture draws the decor view into a bitmap, saves it
 * as a PNG under target and prints the visible texts.
 */
package co.ralnotra.th.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.AppTestSupport;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.tutorials.TutorialFragment;
import com.mobile.app.mcdelivery.R;

/**
 * The app's start, run once as a user sees it (mvn -B -ntp -q test -Dtest=StartApp): SplashActivity as the
 * launcher starts it, with the replacement backend; the tutorial, then the Home tab. Prints the texts on screen
 * and writes target/start-tutorial.png and target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.backend();
        MainActivity main = StartJobsTest.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppTestSupport.waitUntil("the tutorial", () -> StartJobsTest.content(main) instanceof TutorialFragment);
        show(main, "tutorial");
        TutorialFragment tutorial = (TutorialFragment) StartJobsTest.content(main);
        // One Next per page in the tutorial's own list moves past the last page, whatever the page
        // count.
        for (int page = 0; page < tutorial.tutorials.size(); page++) {
            tutorial.tvNext.performClick();
        }
        StartJobsTest.home(main);
        View root = main.getWindow().getDecorView();
        // Waits for the banner and privilege images to load, so the screenshot shows them rather
        // than empty views.
        AppTestSupport.waitUntil("the images", () -> ((ImageView) root.findViewById(R.id.iv_banner)).getDrawable() != null
                && ((ImageView) root.findViewById(R.id.iv_privilege)).getDrawable() != null);
        show(main, "home");
    }

    private static void show(MainActivity main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        // The size comes from the qualifiers: 360 by 800 dp at xhdpi, twice mdpi, gives a 720 by
        // 1600 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, as it does after a Maven build; PNG is lossless,
        // so the quality 100 has no effect.
        File png = new File("target", "start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + png + ")\n" + StartJobsTest.texts(root));
    }
}
