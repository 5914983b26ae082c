/*
 * Queues every repository call on TaskRunner's single background thread, so saves, loads and count
 * queries run one at a time in submission order, and posts results to the main thread. Count
 * observers are kept and re-run after each save batch, giving each observeCount callback a fresh
 * count. TaskRunner.start must have run first.
 */
package app.promo;

import android.content.Context;

import com.lw.internalmarkiting.callbacks.CountCallback;
import com.lw.internalmarkiting.callbacks.PromoListCallback;
import com.lw.internalmarkiting.data.room.PromoRepository;
import com.lw.internalmarkiting.data.room.PromoRepositoryImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.client.main.service.setup.TaskRunner;
import app.data.PromoCallback;
import app.promo.model.PromoApp;

/**
 * The shared promo service: runs PromoRepositoryImpl on TaskRunner's thread and posts the results
 * to the main thread.
 */
public class PromoServiceImpl implements PromoService {
    private static PromoServiceImpl instance;

    private final Context context;
    private final PromoRepository repository;
    /**
     * Copy-on-write because observers are added from the caller's thread while savePromos walks
     * the list on the background thread.
     */
    private final List<Runnable> countObservers = new CopyOnWriteArrayList<>();

    private PromoServiceImpl(Context context) {
        this.context = context;
        repository = new PromoRepositoryImpl(context);
    }

    /**
     * One service per application object.
     */
    public static synchronized PromoService getInstance(Context context) {
        // A different context replaces the instance, and the old instance's count observers go
        // with it.
        if (instance == null || instance.context != context) {
            instance = new PromoServiceImpl(context);
        }
        return instance;
    }

    @Override
    public void savePromos(List<PromoApp> promos) {
        TaskRunner.run(() -> {
            for (PromoApp promoApp : promos) {
                repository.savePromo(promoApp);
            }
            // Runs after the whole batch is written, so each count includes every row of it.
            for (Runnable observer : countObservers) {
                observer.run();
            }
        });
    }

    @Override
    public void loadPromos(String type, PromoCallback<PromoApp> callback) {
        TaskRunner.run(() -> repository.fetchPromos(type, new PromoListCallback() {
            @Override
            public void onCount(int count) {}

            @Override
            public void onPromo(PromoApp promoApp) {
                // Each item is posted on its own; main-thread callbacks run in the order they are
                // posted.
                TaskRunner.post(() -> callback.onItem(promoApp));
            }

            @Override
            public void onComplete() {
                TaskRunner.post(callback::onComplete);
            }
        }));
    }

    @Override
    public void observeCount(String type, CountCallback callback) {
        Runnable observer = () -> repository.fetchPromoCount(type, count -> TaskRunner.post(() -> callback.onCount(count)));
        countObservers.add(observer);
        TaskRunner.run(observer);
    }
}
