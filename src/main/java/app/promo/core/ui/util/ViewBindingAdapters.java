package app.promo.core.ui.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Setters the bindings call for their image views.
 */
public final class ViewBindingAdapters {
    /** Loads the image at url into view; a null url clears it. */
    public static void loadImage(ImageView view, String url) {
        // Glide ties the load to the view's context; a later load into the same view replaces this
        // one.
        Glide.with(view.getContext()).load(url).into(view);
    }
}
