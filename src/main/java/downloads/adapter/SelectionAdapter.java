/*
 * Base adapter that records the selected rows as positions in a SparseBooleanArray. Subclasses
 * read the selection through the count and the position list, and clearing the selection redraws
 * each row that was selected.
 */
package downloads.adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public void clearSelection() {
        // The positions are captured before clearing so those rows can still be redrawn without
        // their tick.
        List<Integer> selection = getSelectedPositions();
        selectedItems.clear();
        for (int position : selection) {
            notifyItemChanged(position);
        }
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            // Only keys are read, in SparseBooleanArray's ascending key order, so an entry stored
            // as false still counts here and in getSelectedCount.
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }
}
