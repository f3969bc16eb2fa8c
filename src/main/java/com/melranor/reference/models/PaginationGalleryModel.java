/*
 * Serves paged albums and photos to the gallery from one process-wide instance, calling Api and
 * caching what comes back. The requests are Observables whose doOnNext writes into albums and
 * photoMap, so the caches change only when a subscriber actually runs them. getAlbums and
 * getPhotos turn the raw Album and Photo objects into PhotoGalleryAdapter models. canLoadAlbum and
 * canLoadPhotos compare a caller's current count with the remembered server totals to decide
 * whether another page exists.
 */
package com.melranor.reference.models;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.GetAlbumsParam;
import com.melranor.new_api.methodParameters.GetPhotoParam;
import com.melranor.new_api.models.gallery.Album;
import com.melranor.new_api.models.gallery.AlbumsList;
import com.melranor.new_api.models.gallery.Photo;
import com.melranor.new_api.models.gallery.PhotoList;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Keeps albums and per-album photos in memory for the session. Nothing is ever evicted, so the
 * caches grow as the user pages.
 */
public class PaginationGalleryModel {
    /**
     * Created eagerly, so every screen that calls getInstance shares the same caches.
     */
    private static final PaginationGalleryModel INSTANCE = new PaginationGalleryModel();

    public static PaginationGalleryModel getInstance() {
        return INSTANCE;
    }

    /**
     * Albums in the order the responses arrived, appended page by page.
     */
    private final List<Album> albums = new ArrayList<>();
    /**
     * Keyed by album id; an entry appears with the first photo page loaded for that album.
     */
    private final Map<String, SizedList<Photo>> photoMap = new HashMap<>();
    /**
     * Stays -1 until the first albums response arrives. After that it holds the total the server
     * reported.
     */
    private int albumSize = -1;

    /**
     * Pairs the photos loaded so far with the total count the server reported for that album.
     */
    class SizedList<T> {
        /**
         * Grows with every page appended for the album.
         */
        public List<T> list;
        /**
         * Set once from the first response for the album.
         */
        public int realSize;

        public SizedList(List<T> list, int realSize) {
            this.list = list;
            this.realSize = realSize;

        }
    }

    private Observable<PhotoList> loadPhotos(String albumId, int limit, int offset) {
        // The cache is written in doOnNext, so an Observable that is never subscribed leaves
        // photoMap unchanged.
        return Api.getInstance().getPhotos(new GetPhotoParam(albumId, limit, offset)).doOnNext(photoList -> {
            // The first page for an album creates the entry and fixes realSize from that response.
            // Later pages only append, in arrival order, without checking the offset.
            if (!photoMap.containsKey(albumId)) {
                photoMap.put(albumId, new SizedList<>(new ArrayList<>(photoList.photos), photoList.size));
            } else {
                photoMap.get(albumId).list.addAll(photoList.photos);
            }

        });
    }

    /**
     * Searches only the albums already cached, so an id that has not been loaded yet gives an
     * empty Optional.
     */
    public Optional<Album> getAlbum(String id) {
        return Stream.of(albums)
                .filter(al -> al.id.equals(id))
                .findFirst();
    }

    // First call loads from the server and remembers the total size; later calls serve cached albums or load the missing tail
    private Observable<AlbumsList> loadAlbums(int limit, int offset) {
        // Cache is used only when limit + offset is strictly below the cached count. With 20
        // cached, offset 5 and limit 10 serve sublist 5..15 locally. Offset 10 and limit 10 go to
        // the server.
        return albumSize == -1 ? Api.getInstance().getAlbums(new GetAlbumsParam(limit, offset)).doOnNext(albumsList -> {
            // albumSize is set only by this first-load branch; the later branches keep the total
            // from the first response.
            albumSize = albumsList.size;
            // In the last branch only the missing tail is requested. With 20 cached, offset 15 and
            // limit 10, it asks for 5 albums at offset 20, appends them, then returns sublist
            // 15..min(25, size). Both cached branches return subList views over albums, not
            // copies.
            albums.addAll(albumsList.albums);
        }) : (limit + offset) < albums.size() ? Observable.just(new AlbumsList(albumSize, albums.subList(offset, offset + limit))) : Api.getInstance().getAlbums(new GetAlbumsParam(limit + offset - albums.size(), albums.size())).doOnNext(albumsList -> albums.addAll(albumsList.albums)).flatMap(s -> Observable.just(new AlbumsList(albumSize, albums.subList(offset, Math.min(offset + limit, albums.size())))));
    }

    public Observable<List<PhotoGalleryAdapter.AlbumModel>> getAlbums(int limit, int offset) {
        // Flattens each page into single albums and maps them to adapter models, so subscribers
        // get one list per page.
        return loadAlbums(limit, offset).flatMap(PaginationGalleryModel::toAlbumObservable).map(PaginationGalleryModel::toAbstractModel).toList();
    }

    static Observable<Album> toAlbumObservable(AlbumsList albumsList) {
        // Emits the albums of one response one by one so they can be mapped singly.
        return Observable.from(albumsList.albums);
    }

    /**
     * Returns the photos of one album. Every call goes to the server; the cache only feeds
     * canLoadPhotos.
     */
    public Observable<List<PhotoGalleryAdapter.PhotoModel>> getPhotos(String albumId, int limit, int offset) {
        // The mapped photos are gathered by toList, so a page with no photos still emits an empty
        // list.
        return loadPhotos(albumId, limit, offset).flatMap(PaginationGalleryModel::toPhotoObservable).map(PaginationGalleryModel::toAbstractModel).toList();
    }

    static Observable<Photo> toPhotoObservable(PhotoList photoList) {
        return Observable.from(photoList.photos);
    }

    /**
     * The wrapper reads the photo's fields on each call, so later changes to the photo show
     * through.
     */
    public static PhotoGalleryAdapter.PhotoModel toAbstractModel(Photo photo) {
        // A new anonymous wrapper is created for every photo on every call.
        return new PhotoGalleryAdapter.PhotoModel() {
            @Override
            public String id() {
                return photo.id;
            }

            @Override
            public String imageHdUrl() {
                // The HD and SD addresses come from the getters of the photo's scr object.
                return photo.scr.getHd();
            }

            @Override
            public String imageUrl() {
                return photo.scr.getSd();
            }

            @Override
            public String title() {
                return photo.title;
            }

            @Override
            public String getDescription() {
                return photo.description;
            }
        };
    }

    /**
     * Returns true until the first response arrives, because the total is not yet known.
     */
    public boolean canLoadAlbum(int currentSize) {
        // For example, with a total of 30 albums, a caller holding 30 gets false and a caller
        // holding 25 gets true.
        return albumSize == -1 || currentSize < albumSize;
    }

    /**
     * The album wrapper also reads its fields on each call; photosSize returns the album's own
     * size field, not the count in photoMap.
     */
    public static PhotoGalleryAdapter.AlbumModel toAbstractModel(Album album) {
        return new PhotoGalleryAdapter.AlbumModel() {
            @Override
            public int photosSize() {
                return album.size;
            }

            @Override
            public String id() {
                return album.id;
            }

            @Override
            public String imageUrl() {
                return album.scr.getSd();
            }

            @Override
            public String imageHdUrl() {
                return album.scr.getHd();
            }

            @Override
            public String title() {
                return album.title;
            }

            @Override
            public String getDescription() {
                return album.description;
            }
        };
    }

    public boolean canLoadPhotos(String albumId, int currentSize) {
        // An album never loaded answers true, so its first page can be requested.
        return Optional.ofNullable(photoMap.get(albumId)).map(value -> currentSize < value.realSize).orElse(true);
    }
}
