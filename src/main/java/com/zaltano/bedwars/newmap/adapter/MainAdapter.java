/*
 * RecyclerView adapter over the mod list read from DataPreferences in the constructor; each row
 * shows the mod's thumbnail and title, and a tap hands the mod's id, not its position, to the
 * listener.
 */
package com.zaltano.bedwars.newmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltano.bedwars.newmap.databinding.ItemModBinding;
import com.zaltano.bedwars.newmap.model.Mod;
import com.zaltano.bedwars.newmap.preferences.DataPreferences;

import java.util.List;

/** The stored mods, a row each; a tap reports the mod's id. */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int itemThisId);
    }

    private final List<Mod> mods;

    private final OnItemSelectedListener listener;

    public MainAdapter(Context context, RecyclerView recyclerView, OnItemSelectedListener listener) {
        // Read once: data stored later does not reach an adapter already built.
        mods = DataPreferences.getData(context).getData();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract; the
        // row's views are looked up again from itemView on each bind.
        return new RecyclerView.ViewHolder(
                ItemModBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemModBinding binding = ItemModBinding.bind(holder.itemView);
        Mod mod = mods.get(position);
        // Glide is tied to the row's image view, so a recycled row's earlier load is replaced by
        // this one.
        Glide.with(binding.image)
                .load(mod.getThumbnail().getUrl())
                .into(binding.image);
        binding.name.setText(mod.getTitle());
        binding.ll.setOnClickListener(v -> listener.onItemSelected(mod.getId()));
    }

    @Override
    public int getItemCount() {
        return mods.size();
    }
}
