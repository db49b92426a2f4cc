/*
 * Tells DiffUtil how an old and a new video list differ. Items count as the same when their titles
 * are equal, and their contents match only when both positions hold the very same object.
 */
package downloads.util;

import androidx.recyclerview.widget.DiffUtil;

import downloads.adapter.VideoItem;

import java.util.ArrayList;

public class DiffCallback extends DiffUtil.Callback {

    public ArrayList<VideoItem> newItems, oldItems;

    public DiffCallback(ArrayList<VideoItem> newItems, ArrayList<VideoItem> oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null title in the new item throws NullPointerException here.
        return newItems.get(newItemPosition).title.equals(oldItems.get(oldItemPosition).title);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // == compares references, so a different object with the same title is reported as changed
        // content.
        return newItems.get(newItemPosition)==(oldItems.get(oldItemPosition));
    }
}
