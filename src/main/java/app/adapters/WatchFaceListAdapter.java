/*
 * Binds each asset path to a cell, reusing WatchBgAdapter's holder, item layout and image loading,
 * and reports taps by position. The list is kept as given, not copied, so changes the caller makes
 * show only after a notify call.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WatchBgAdapter;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import java.util.List;

/**
 * The grid of every background of one style, on the see-all screen.
 */
public class WatchFaceListAdapter extends RecyclerView.Adapter<WatchBgAdapter.Holder> {

    /** Told which cell was tapped. */
    public interface WatchFaceClickListener {
        void onWatchFacePicked(int position);
    }

    private final List<String> paths;
    private final WatchFaceClickListener listener;

    public WatchFaceListAdapter(List<String> paths, WatchFaceClickListener listener) {
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public WatchBgAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchBgAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchBgAdapter.Holder holder, int position) {
        View cell = holder.itemView;
        holder.image.setImageDrawable(WatchBgAdapter.loadAsset(cell, paths.get(position)));
        // The position is read when the tap happens, not at bind time, so a moved cell reports
        // where it is now; it can be RecyclerView.NO_POSITION (-1) while a layout is pending.
        cell.setOnClickListener(v -> listener.onWatchFacePicked(holder.getAdapterPosition()));
    }
}
