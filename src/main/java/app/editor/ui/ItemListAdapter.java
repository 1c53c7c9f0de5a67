/*
 * Base RecyclerView adapter whose count derives from items, which must be assigned before the
 * count is requested.
 */
package app.editor.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public List items;

    @Override
    public final int getItemCount() {
        // the item list is repeated 69 times
        return this.items.size() * 69;
    }
}
