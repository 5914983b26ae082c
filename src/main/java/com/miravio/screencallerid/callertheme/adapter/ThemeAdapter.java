/*
 * Lists theme preview drawables, loading each into an image view with Picasso, and reports taps by
 * adapter position to an OnThemeClickListener. It keeps no selection state and reads no
 * preferences; the receiver of the position decides what a tap means.
 */
package com.miravio.screencallerid.callertheme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.screencallerid.callertheme.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    private List<Integer> themeIds;
    private LayoutInflater inflater;
    private OnThemeClickListener listener;

    public ThemeAdapter(Context context, List<Integer> themeIds, OnThemeClickListener listener) {
        this.themeIds = themeIds;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return themeIds.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        RequestCreator load = Picasso.get().load(themeIds.get(position));
        // The same drawable serves as placeholder, so the row shows the image at once while
        // Picasso's request runs; the placeholder has to be set before into(), which starts the
        // request.
        load.placeholder(themeIds.get(position));
        load.into(holder.imageView);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_item, parent, false);
        return new ThemeViewHolder(view);
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ThemeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.theme);

            itemView.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, so it follows items that moved
                // after binding.
                listener.onThemeClick(getAdapterPosition());
            });
        }
    }

    public interface OnThemeClickListener {
        void onThemeClick(int position);
    }
}
