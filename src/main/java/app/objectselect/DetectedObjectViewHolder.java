/*
 * ViewHolder that keeps a row's binding together with the adapter that created it, which
 * onBindViewHolder reads for the mask cache and the click listener.
 */
package app.objectselect;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServiceItemBinding;

public final class DetectedObjectViewHolder extends RecyclerView.ViewHolder {
    public final DetectedObjectAdapter adapter;
    public final ServiceItemBinding binding;

    public DetectedObjectViewHolder(DetectedObjectAdapter adapter, ServiceItemBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
