/*
 * Shows background asset paths as cells, followed by one trailing "See all" cell. setItems
 * replaces the paths and setSelectedItem marks one of them. A tap on a path cell marks it and then
 * reports it to the listener, while a tap on the trailing cell reports onSeeAllClick. Images are
 * decoded from the app's assets on every bind through loadAsset, which the see-all grid also uses.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The strip of backgrounds on the main screen. It marks the selected one, and its last cell opens
 * the whole list ("See all").
 */
public class WatchBgAdapter extends RecyclerView.Adapter<WatchBgAdapter.Holder> {

    /** What a tap in the strip asks for. */
    public interface Listener {
        void onUrlSelected(String url);

        void onSeeAllClick();
    }

    private final Listener listener;
    private final List<String> items = new ArrayList<>();
    /**
     * Compared with equals against each path on bind; while it is null, no cell is marked.
     */
    private String selectedItem;

    public WatchBgAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> urls) {
        items.clear();
        items.addAll(urls);
        notifyDataSetChanged();
    }

    public void setSelectedItem(String url) {
        selectedItem = url;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is one more than the paths, for the See all cell, so an empty list still shows
        // that cell alone. For example, 3 paths give 4 cells: positions 0 to 2 are paths and 3 is
        // See all.
        return items.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Holders are recycled, so this cell clears the image and selection that an earlier path
        // cell may have left on it.
        if (position == items.size()) {
            holder.image.setImageDrawable(null);
            holder.label.setText("See all");
            holder.itemView.setSelected(false);
            holder.itemView.setOnClickListener(v -> listener.onSeeAllClick());
            return;
        }
        String url = items.get(position);
        // The image is read from assets anew on every bind; nothing is cached.
        holder.image.setImageDrawable(loadAsset(holder.itemView, url));
        // Clears any "See all" text left on a recycled holder.
        holder.label.setText(null);
        holder.itemView.setSelected(url.equals(selectedItem));
        holder.itemView.setOnClickListener(v -> {
            // setSelectedItem rebinds every cell, so the old and new marks update before the
            // listener hears of the tap.
            setSelectedItem(url);
            listener.onUrlSelected(url);
        });
    }

    /** The image of a background from the app's assets, or null when it can't be read. */
    public static Drawable loadAsset(View view, String path) {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            return null;
        }
    }

    /** One cell of the strip. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            label = view.findViewById(R.id.label);
        }
    }
}
