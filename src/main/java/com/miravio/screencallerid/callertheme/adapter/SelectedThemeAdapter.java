/*
 * Shows theme preview images from drawable resource ids in a RecyclerView and marks the one
 * currently applied. Each bound row loads its drawable with Glide and shows or hides a check image
 * by comparing the row position with the applied-theme index from AppPreferences, so the applied
 * theme is identified by list position rather than by resource id. Taps go to the caller's
 * listener as the holder's adapter position; the adapter itself never changes the applied theme.
 */
package com.miravio.screencallerid.callertheme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miravio.screencallerid.callertheme.AppPreferences;
import com.miravio.screencallerid.callertheme.R;

import java.util.List;

public class SelectedThemeAdapter extends RecyclerView.Adapter<SelectedThemeAdapter.SelectedThemeViewHolder> {

    private Context context;
    private List<Integer> themeIds;
    private LayoutInflater inflater;
    private OnSelectedThemeClickListener listener;
    private AppPreferences settings;

    public SelectedThemeAdapter(Context context, List<Integer> themeIds, OnSelectedThemeClickListener listener) {
        this.context = context;
        this.themeIds = themeIds;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        settings = new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        return themeIds.size();
    }

    @Override
    public void onBindViewHolder(SelectedThemeViewHolder holder, int position) {
        Glide.with(context).load(themeIds.get(position)).into(holder.themeImage);
        // Read from preferences on every bind, so a newly applied theme shows its mark only after
        // the rows are rebound, for example via notifyDataSetChanged.
        int theme = settings.getApplyTheme();

        // Both branches set visibility because holders are recycled, and a reused row would
        // otherwise keep an old mark. Example: an applied index of 3 marks only the fourth row.
        if (position == theme) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
        }

    }

    @Override
    public SelectedThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.theme_item, parent, false);
        return new SelectedThemeViewHolder(view);
    }

    class SelectedThemeViewHolder extends RecyclerView.ViewHolder {

        ImageView themeImage;
        ImageView selectedImage;

        SelectedThemeViewHolder(View itemView) {
            super(itemView);
            themeImage = itemView.findViewById(R.id.theme);
            selectedImage = itemView.findViewById(R.id.selected);

            itemView.setOnClickListener(v -> {
                listener.onSelectedThemeClick(getAdapterPosition());
            });
        }
    }

    public interface OnSelectedThemeClickListener {
        void onSelectedThemeClick(int position);
    }
}
