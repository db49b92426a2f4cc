/*
 * Drives DownloadsActivity through Robolectric against three real files in its downloads folder,
 * stamped so that new.mp4, middle.mp4 and old.mp4 sort in that order. Tests act on rows by adapter
 * position. The list must therefore be laid out through layout() after setup and after each change
 * before row() or ticked() can find a view holder.
 */
package brilliantapps.nowaterdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import brilliantapps.nowaterdownloader.utils.VideoPlayer;

import com.brilliantapps.nowaterdownloader.R;

import downloads.adapter.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    private File folder;
    private ActivityController<DownloadsActivity> controller;
    private DownloadsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The files are written out of order, so the sort by last-modified time decides the list,
        // not the order of creation.
        download("old.mp4", 1_000_000L);
        download("new.mp4", 3_000_000L);
        download("middle.mp4", 2_000_000L);
        controller = Robolectric.buildActivity(DownloadsActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.videos);
        // With no animator, removed rows leave at once, so getChildCount counts only the rows that
        // remain.
        list.setItemAnimator(null);
        layout();
    }

    private File download(String name, long lastModified) throws IOException {
        File file = new File(folder, name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    private void layout() {
        // Runs posted work first, then forces a 480 × 800 layout so that view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private View row(int position) {
        // Throws NullPointerException if the position has not been laid out, since no holder is
        // found.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean ticked(int position) {
        return row(position).findViewById(R.id.tick_image).getVisibility() == View.VISIBLE;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (VideoItem video : activity.videoAdapter.videos) {
            titles.add(video.title);
        }
        return titles;
    }

    @Test
    public void launcherOpensTheDownloadsNewestFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.intro), ((TextView) main.findViewById(R.id.intro_text)).getText().toString());
        main.findViewById(R.id.downloads_button).performClick();
        // Only the intent is checked here; the list below comes from the activity built in setUp.
        assertEquals(DownloadsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals(List.of("new.mp4", "middle.mp4", "old.mp4"), titles());
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void tapPlaysTheVideo() {
        // Row 1 is middle.mp4, the second newest.
        row(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        String uri = intent.getStringExtra("videoToPlay");
        // Only the path is compared, since the extra carries it inside a full URI string.
        assertEquals(new File(folder, "middle.mp4").getPath(), Uri.parse(uri).getPath());

        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // VideoPlayer sets the VideoView as its content view, so it is the first child of
        // android.R.id.content.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(uri, video.getVideoURIString());
        // START shows that onCreate asked the view to play.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void longPressSelectsAndTapsToggleUntilNoneIsLeft() {
        assertFalse(ticked(0));
        row(0).performLongClick();
        layout();
        assertNotNull(activity.actionMode);
        assertTrue(ticked(0));
        assertEquals("1", activity.actionMode.getTitle().toString());

        // While a selection is shown, a tap toggles the row instead of playing it, so no activity
        // is started.
        row(2).performClick();
        layout();
        assertTrue(ticked(2));
        assertEquals("2", activity.actionMode.getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(2).performClick();
        // Unticking both rows brings the count to 0, which finishes the action mode and nulls the
        // field.
        row(0).performClick();
        layout();
        assertNull(activity.actionMode);
        assertFalse(ticked(0));
        assertFalse(ticked(2));
        assertEquals(0, activity.videoAdapter.getSelectedCount());
    }

    @Test
    public void deleteRemovesTheSelectedFilesAndRows() {
        row(0).performLongClick();
        row(2).performClick();
        // Calls the callback directly with the menu's only item, Delete, instead of clicking it.
        activity.actionModeCallback.onActionItemClicked(activity.actionMode, activity.actionMode.getMenu().getItem(0));
        layout();

        assertNull(activity.actionMode);
        // Rows 0 and 2 were new.mp4 and old.mp4, so only middle.mp4 is left, both on disk and in
        // the list.
        assertEquals(List.of("middle.mp4"), titles());
        assertEquals(1, list.getChildCount());
        assertEquals(0, activity.videoAdapter.getSelectedCount());
        assertFalse(new File(folder, "new.mp4").exists());
        assertFalse(new File(folder, "old.mp4").exists());
        assertTrue(new File(folder, "middle.mp4").exists());
    }

    @Test
    public void resumeShowsANewDownload() throws IOException {
        // Pausing and resuming runs onResume again, and its loadVideos finds the new file and
        // inserts it at the top.
        controller.pause();
        download("newest.mp4", 4_000_000L);
        controller.resume();
        layout();

        assertEquals(List.of("newest.mp4", "new.mp4", "middle.mp4", "old.mp4"), titles());
        assertEquals(4, list.getChildCount());
    }
}
