package com.melranor.reference.models;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Класс для упраления кеширюванием данных с бека.
 */
public class PaginationCacheManager<T> {
    /**
     * One page of results plus the total size reported by the backend.
     */
    public static class PaginationData<T> {
        public final List<T> part;
        public final int realSize;

        public PaginationData(List<T> part, int realSize) {
            this.part = part;
            this.realSize = realSize;
        }
    }

    public interface RequestFactory<T> {
        Observable<PaginationData<T>> request(int request_limit, int request_offset);
    }

    private final RequestFactory<T> requestFactory;
    /**
     * -1 means the total size has not been received yet.
     */
    private int realSize = -1;
    /**
     * Holds items contiguously from index 0; every response is appended, so each request must
     * start at cache.size().
     */
    private final List<T> cache;

    public PaginationCacheManager(RequestFactory<T> requestFactory) {
        this.requestFactory = requestFactory;
        this.cache = new ArrayList<>();
    }

    public boolean hasRealSize() {
        return realSize != -1;
    }

    public int getRealSize() {
        return realSize;
    }

    private Observable<List<T>> loadNextPart(
            int request_offset,
            int request_limit,
            int limit,
            int offset) {
        // Если кеш дает возможность сразу вернуть данные, то не фантулируем
        if (offset + limit <= cache.size()) {
            // Returns a view of the cache, not a copy.
            return Observable.just(cache.subList(offset, offset + limit));
        } else {
            return requestFactory.request(request_limit, request_offset)
                    // Кладем в кеш данные
                    .doOnNext(data -> {
                        cache.addAll(data.part);
                        // Overwritten by every response, so the latest backend total wins.
                        realSize = data.realSize;
                    })
                            // Убираем лишние данные из результата
                    .map(data -> {
                        // Clamped to the total size, so a page past the end comes back shorter,
                        // e.g. total 25, offset 20, limit 10 gives 5 items, and offset 30 none.
                        int end = Math.min(realSize, limit + offset);
                        return cache.subList(Math.min(offset, end), end);
                    });
        }
    }

    public Observable<List<T>> get(int offset, int limit) {
        checkRequest(limit, offset);
        // Если неизвестен общий размер, то запрашиваем с самого начала
        int request_offset = offset;
        int request_limit = limit;
        if (!hasRealSize()) {
            // Fetches from 0 so the cache stays contiguous, e.g. get(20, 10) requests offset 0,
            // limit 30, then returns items 20..29.
            if (offset > 0) {
                // Инициализация кеша
                request_offset = 0;
                request_limit = limit + offset;
            }
        } else {
            if (offset > cache.size()) {
                // Only the missing tail is fetched, e.g. cache of 25 and get(20, 10) requests
                // offset 25, limit 5.
                request_offset = cache.size();
                request_limit = limit + offset - request_offset;
            } else if (offset + limit > cache.size()) {
                request_offset = cache.size();
                request_limit = limit + offset - request_offset;
            }
        }

        return loadNextPart(request_offset, request_limit, limit, offset);
    }

    private void checkRequest(int limit, int offset) {
    }
}
