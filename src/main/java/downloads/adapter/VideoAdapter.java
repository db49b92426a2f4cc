/*
 * Shows downloaded videos in a RecyclerView as rounded thumbnails, with a tick on each selected
 * position; the selection is SelectionAdapter's selectedItems, keyed by position. Each row's
 * holder casts the shared listener to DownloadsActivity. A long press starts that activity's
 * action mode if none is running and toggles the row, while the action mode is set a plain click
 * toggles too, and otherwise a click opens VideoPlayer with the row's URI. deleteSelected removes
 * the chosen rows and their files. Positions link the list, the selection and the activity, so
 * they must stay in step across every change.
 */
package downloads.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import brilliantapps.nowaterdownloader.DownloadsActivity;
import brilliantapps.nowaterdownloader.utils.VideoPlayer;

import com.brilliantapps.nowaterdownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoAdapter extends SelectionAdapter {

    /**
     * The constructor replaces this with the caller's list object itself, not a copy.
     */
    public ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    /**
     * Handed to every holder, which casts it to DownloadsActivity, so it must be that activity or
     * clicks throw ClassCastException.
     */
    public VideoViewHolder.ItemListener listener;
    public final Context context;


    public VideoAdapter (Context context, VideoViewHolder.ItemListener listener, ArrayList<VideoItem> vids) {
        this.context = context;
        this.listener = listener;
        videos = vids;
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView thumbnail;
        public ItemListener itemListener;
        public ImageView tickImage;

        public VideoViewHolder(View itemView, ItemListener itemListener) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image_view_gall);
            tickImage = itemView.findViewById(R.id.tick_image);
            this.itemListener = itemListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener the click does nothing.
            if (itemListener != null)  {
                int videoPosition = getPosition();
                DownloadsActivity activity = (DownloadsActivity) itemListener;
                if (activity.actionMode != null) {
                    // While selecting, a click toggles the item
                    activity.toggleSelection(videoPosition);
                } else {
                    // The URI is read from the activity's videoAdapter, not from this adapter, so
                    // the two must be the same for the position to match.
                    Uri videoUri = activity.videoAdapter.videos.get(videoPosition).uri;
                    Intent intent = new Intent(activity, VideoPlayer.class);
                    // The URI travels as its string under the key videoToPlay.
                    intent.putExtra("videoToPlay", videoUri.toString());
                    // SINGLE_TOP reuses a VideoPlayer already at the top of the task instead of
                    // stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    safeStartActivity(activity, intent);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemListener != null)  {
                int videoPosition = getPosition();
                DownloadsActivity activity = (DownloadsActivity) itemListener;
                // The action mode starts only when none is active, so repeated long presses just
                // toggle rows in the same mode.
                if (activity.actionMode == null) {
                    activity.actionMode = activity.startSupportActionMode(activity.actionModeCallback);
                }
                activity.toggleSelection(videoPosition);
                // Returning true consumes the long press, so the click handler does not also run
                // for it.
                return true;
            }

            // Without a listener the long press is not consumed.
            return false;
        }

        /**
         * Logs a fixed debug line through Logger, then starts the activity unless the intent is
         * null.
         */
        public static void safeStartActivity(Activity activity, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            activity.startActivity(intent);
        }

        /**
         * Has no methods; it only serves as the type that holders cast to DownloadsActivity.
         */
        public interface ItemListener {
        }
    }




    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
        final VideoViewHolder myHolder = (VideoViewHolder) holder;

        // Thumbnail: center crop with rounded corners, frame as placeholder
        RequestBuilder<Drawable> request = Glide.with(context).load(videos.get(position).uri);
        // CenterCrop runs before RoundedCorners, so corners of radius 25 are cut from the already
        // cropped image; the placeholder shows until the load finishes.
        Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(25)};
        request.transform(new MultiTransformation<>(transformations))
                .placeholder(R.drawable.ic_thumbnail_frame_blue)
                .into(myHolder.thumbnail);

        // The tick follows the position rather than the item, so it is correct only while
        // positions and the selection agree.
        if (getSelectedPositions().contains(position)) {
            myHolder.tickImage.setVisibility(View.VISIBLE);

            // The 250 ms zoom plays on every bind of a selected row, including rebinds after
            // notifyItemChanged.
            YoYo.with(Techniques.ZoomIn)
                    .duration(250)
                    .playOn(myHolder.tickImage);

        } else {
            // INVISIBLE keeps the tick's space in the layout, so rows do not shift when selected.
            myHolder.tickImage.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int height = 0;
        Log.d("RecyclerViewHeight", String.valueOf(height));

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = layoutInflater.inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(view, listener);
    }

    /**
     * Deletes the selected videos' files and removes their rows, last first so that the positions
     * still to come stay valid. Each removed position leaves the selection too.
     */
    public void deleteSelected() {
        List<Integer> positions = getSelectedPositions();
        // Sorting high to low matters: with [1, 3] selected, removing 3 then 1 hits the right
        // rows, while removing 1 first would move the row at 3 to 2.
        Collections.sort(positions, new DescendingIntegerComparator(this));
        for (int position : positions) {
            new File(videos.remove(position).uri.getPath()).delete();
            // Every selected position is removed in this loop, so the selection ends empty.
            selectedItems.delete(position);
            notifyItemRemoved(position);
        }
    }

}
