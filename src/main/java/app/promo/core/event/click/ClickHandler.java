package app.promo.core.event.click;

import android.view.View;

/**
 * Click listener of a binding: hands the click to the binding's callback with the id of the view
 * it was made for, so one callback serves several views.
 */
public final class ClickHandler implements View.OnClickListener {
    private final OnClickCallback callback;
    private final int sourceId;

    public ClickHandler(OnClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Passes the id given at construction, not the view's own id.
        callback.onClick(sourceId, view);
    }

    public interface OnClickCallback {
        void onClick(int sourceId, View view);
    }
}
