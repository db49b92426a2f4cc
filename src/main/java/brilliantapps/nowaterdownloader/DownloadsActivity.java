/*
 * Lists the app's external Downloads folder in a three-column grid and deletes the files the user
 * selects. onCreate builds the grid around an empty VideoAdapter. Every onResume rereads the
 * folder through loadVideos, so files added while the screen was away show up on return. Selection
 * state lives in the adapter's selectedItems and is shared by toggleSelection and
 * actionModeCallback, while actionMode is set only while a selection is shown.
 */
package brilliantapps.nowaterdownloader;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilliantapps.nowaterdownloader.R;

import downloads.adapter.VideoAdapter;
import downloads.adapter.VideoItem;
import downloads.util.DiffCallback;
import downloads.util.LastModifiedComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The downloaded videos, newest first, in a grid of thumbnails. A tap plays a video; a long press
 * starts a selection whose videos can be deleted.
 */
public class DownloadsActivity extends AppCompatActivity implements VideoAdapter.VideoViewHolder.ItemListener {

    /**
     * Non-null from the long press that starts a selection until onDestroyActionMode;
     * toggleSelection uses it unguarded, so it must run only while a selection is shown.
     */
    public ActionMode actionMode;
    public VideoAdapter videoAdapter;

    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The only item, added without an id, so onActionItemClicked treats any click as
            // Delete.
            menu.add(R.string.delete);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            videoAdapter.deleteSelected();
            // Finishing leads to onDestroyActionMode, which clears the selection, so the delete
            // has to come first.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            videoAdapter.clearSelection();
            actionMode = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        // The activity serves as both context and ItemListener; the list stays empty until
        // onResume loads it.
        videoAdapter = new VideoAdapter(this, this, new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.videos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVideos();
    }

    /**
     * Reads the downloads folder, newest first, and applies the difference to the shown list.
     */
    public void loadVideos() {
        ArrayList<VideoItem> videos = new ArrayList<>();
        // Every entry is listed with no check of its type; a null from listFiles leaves the list
        // empty.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            // Newest first: files stamped 3,000,000, 2,000,000 and 1,000,000 ms are listed in that
            // order.
            Arrays.sort(files, LastModifiedComparator.DESCENDING);
            for (File file : files) {
                VideoItem video = new VideoItem();
                video.uri = Uri.fromFile(file);
                video.title = file.getName();
                videos.add(video);
            }
        }
        // The new list goes first, then the adapter's current list, which must still be in place
        // when the diff is computed.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(videos, videoAdapter.videos));
        videoAdapter.videos = videos;
        // Dispatched only after the swap, so rows rebound by the updates read the new list.
        diff.dispatchUpdatesTo(videoAdapter);
    }

    /**
     * Selects or unselects the video at the position, and shows the count in the action mode,
     * which ends when nothing is left selected.
     */
    public void toggleSelection(int position) {
        // A key counts as selected whatever its value, which matches how getSelectedCount counts.
        if (videoAdapter.selectedItems.indexOfKey(position) >= 0) {
            videoAdapter.selectedItems.delete(position);
        } else {
            videoAdapter.selectedItems.put(position, true);
        }
        videoAdapter.notifyItemChanged(position);

        int count = videoAdapter.getSelectedCount();
        if (count == 0) {
            // The last unselect ends the mode, whose onDestroyActionMode clears the selection and
            // nulls actionMode.
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
        }
    }
}
