/*
 * Holds promo apps in insertion order and shows each as an ItemPromoAppBinding row; binding a
 * position sets that app as presenter and runs the pending bindings at once.
 */
package app.promo.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.binding.ItemPromoAppBinding;
import app.promo.model.PromoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists promo apps, one item_promo_app row each, in the order they are added.
 */
public class PageAdapter extends RecyclerView.Adapter<PageAdapter.ViewHolder> {
    private final List<PromoApp> items = new ArrayList<>();

    public void addItem(PromoApp promoApp) {
        items.add(promoApp);
        // Notifying only the new last position lets RecyclerView add one row without rebinding the
        // rest; for example, the third add notifies position 2.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPromoAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setPresenter(items.get(position));
        // Applied now rather than on the next frame, so a recycled row does not keep the previous
        // app's texts until then.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPromoAppBinding binding;

        ViewHolder(ItemPromoAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
