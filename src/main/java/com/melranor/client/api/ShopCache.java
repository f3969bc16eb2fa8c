package com.melranor.client.api;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * Keeps the answers of GET requests for the session, keyed by path. Requests that change data are
 * never cached; they go straight to the executor and are reported to the listener.
 */
public class ShopCache {

    private final ShopApiExecutor executor;
    private final UncachedActionListener listener;
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public ShopCache(ShopApiExecutor executor, UncachedActionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public <T> Observable<T> get(String path, Type type) {
        Object cached = cache.get(path);
        if (cached != null) {
            return Observable.just((T) cached);
        }
        return executor.<T>get(path, Collections.<String, String>emptyMap(), type)
                .doOnNext(value -> {
                    if (value != null) {
                        cache.put(path, value);
                    }
                });
    }

    public <T> Observable<T> post(String path, Object body, Type type) {
        listener.onUncachedAction(path);
        return executor.post(path, body, type);
    }

    public void clear() {
        cache.clear();
    }

    public interface UncachedActionListener {
        void onUncachedAction(String action);
    }
}
