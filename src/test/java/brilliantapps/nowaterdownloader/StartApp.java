/*
 * Starts the app from MainActivity with copies of the files in the folder named by the videos
 * system property. It follows the downloads button to DownloadsActivity and writes a PNG of each
 * screen. save idles the main looper before drawing so that layout has run. Both screens are drawn
 * with native graphics so the bitmaps hold real pixels.
 */
package brilliantapps.nowaterdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.brilliantapps.nowaterdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Starts the app as a launcher would, with the files of the folder named by -Dvideos as its
 * downloads, and saves each screen under target/screens/. Run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String videos = System.getProperty("videos");
        // Without the property nothing is copied and the downloads screen is drawn empty;
        // File::isFile skips subfolders.
        for (File video : videos == null ? new File[0] : new File(videos).listFiles(File::isFile)) {
            Files.copy(video.toPath(), new File(downloads, video.getName()).toPath());
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        save(main, "1-main");
        main.findViewById(R.id.downloads_button).performClick();
        // Built from the intent that the click started, the same path a launcher-started run
        // takes.
        DownloadsActivity list = Robolectric.buildActivity(DownloadsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        save(list, "2-downloads");
    }

    private static void save(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which is set only after layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File folder = new File("target/screens");
        // The folder is relative to the working directory; mkdirs returns false when the folder
        // already exists, and that result is ignored.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File(folder, name + ".png").getAbsolutePath());
    }
}
