package app.data;

/**
 * Receives loaded items one at a time on the main thread, then onComplete.
 */
public interface PromoCallback<T> {
    void onItem(T item);

    /**
     * Comes after all onItem calls, because posts to the main thread keep their order.
     */
    void onComplete();
}
