/*
 * Shows either a paged two-column grid of albums or the photos of one album, loading PART_SIZE
 * more items as the user scrolls near the end. The factory methods store title, type and album id
 * in the arguments, and onCreate reads them back. onViewCreated builds the grid and subscribes to
 * a scroll observable whose item counts start loadMoreAlbums or loadMorePhotos. Those append
 * results on the main thread, and a failure opens a retry dialog. Tapping an album opens a new
 * instance of this fragment for that album's photos, and tapping a photo opens a viewer.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.melranor.reference.R;
import com.melranor.reference.models.PaginationGalleryModel;
import com.melranor.reference.utils.Dialogs;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.views.VisibilityViewUtils;
import com.melranor.reference.views.WebImageView;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class GalleryFragment extends InjectAbstractFragment {
    private enum ContentType {albums, photos}

    /**
     * Page size asked of the model; also sets how early the scroll trigger fires, half a page
     * before the end.
     */
    private static final int PART_SIZE = 20;
    @Bind(R.id.fragment_album_listView)
    protected RecyclerView layout;
    @Bind(R.id.progress_view)
    protected View progressView;

    private String title;
    private String albumId;
    private ContentType type;

    private PhotoGalleryAdapter adapter;
    private PaginationGalleryModel galleryModel = PaginationGalleryModel.getInstance();
    /**
     * False until the first page arrives; until then the full-screen progress view is used instead
     * of the adapter's loading row.
     */
    private boolean firstLoaded = false;

    /**
     * Fields are set directly and also written to the arguments so onCreate can restore them after
     * recreation; albumId stays unset for album lists.
     */
    public static GalleryFragment getInstance(String title) {
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.title = title;
        galleryFragment.type = ContentType.albums;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("type", ContentType.albums);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    public static GalleryFragment getInstanceForPhotos(String title, String albumId) {
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.title = title;
        galleryFragment.type = ContentType.photos;
        galleryFragment.albumId = albumId;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("albumId", albumId);
        bundle.putSerializable("type", ContentType.photos);
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    /**
     * Emits the adapter's item count whenever the last visible item is within limit/2 of the end,
     * and once on subscription if the list holds exactly emptyListCount items. Unsubscribing
     * removes the listener.
     */
    private static Observable<Integer> getScrollObservable(final RecyclerView recyclerView, final int limit, final int emptyListCount) {
        return Observable.create(subscriber -> {
                    final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (!subscriber.isUnsubscribed()) {
                                int lastViewPosition = getLastVisibleItemPosition(recyclerView);
                                // With 40 items and limit 20, updatePosition is 40 - 1 - 10 = 29,
                                // so counts are emitted once position 29 or later is visible.
                                int updatePosition = recyclerView.getAdapter().getItemCount() - 1 - limit / 2;
                                if (lastViewPosition >= updatePosition) {
                                    subscriber.onNext(recyclerView.getAdapter().getItemCount());
                                }
                            }
                        }
                    };
                    recyclerView.addOnScrollListener(scrollListener);
                    subscriber.add(Subscriptions.create(() -> recyclerView.removeOnScrollListener(scrollListener)));
                    // Without this initial emission an empty list could never scroll, so the first
                    // page would never be requested.
                    if (recyclerView.getAdapter().getItemCount() == emptyListCount) {
                        subscriber.onNext(recyclerView.getAdapter().getItemCount());
                    }
                }
        );
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the grid used here takes the first branch.
     * Any other layout manager throws IllegalStateException.
     */
    private static int getLastVisibleItemPosition(RecyclerView recyclerView) {
        int lastVisibleItemPosition;
        Class recyclerViewLMClass = recyclerView.getLayoutManager().getClass();
        if (recyclerViewLMClass == LinearLayoutManager.class ||
                LinearLayoutManager.class.isAssignableFrom(recyclerViewLMClass)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (recyclerViewLMClass == StaggeredGridLayoutManager.class ||
                StaggeredGridLayoutManager.class.isAssignableFrom(recyclerViewLMClass)) {
            // Passing null makes the manager allocate an array with one last position per span;
            // the largest of them is used.
            int[] into = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null);
            List<Integer> intoList = new ArrayList<>();
            for (int i : into) {
                intoList.add(i);
            }
            lastVisibleItemPosition = Collections.max(intoList);
        } else {
            throw new IllegalStateException("bad position");
        }
        return lastVisibleItemPosition;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for each new view, so a rebuilt view shows the full-screen progress again for its
        // first page.
        firstLoaded = false;
        adapter = new PhotoGalleryAdapter(photo -> FragmentUtils.replace(getActivity(),
                ViewPhotoFragment.getInstance(photo.imageHdUrl(), photo.getDescription(), photo.title()), true),
                album -> FragmentUtils.replace(getActivity(), GalleryFragment.getInstanceForPhotos(album.title(), album.id()), true));
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // the progress row takes the full row, everything else one column
                switch (type) {
                    case PhotoGalleryAdapter.PROGRESS_TYPE:
                        return 2;
                    default:
                        return 1;

                }
            }
        });
        layout.setLayoutManager(manager);
        layout.setAdapter(adapter);

        layout.addOnScrollListener(new WebImageView.StopLoadScrollListener(Picasso.with(getContext().getApplicationContext())));

        // With emptyListCount 0, an empty adapter starts the first load at once.
        // distinctUntilChanged drops a repeated count, so scrolling on without new items does not
        // ask for the same page twice. Errors from this stream are ignored.
        getScrollObservable(layout, PART_SIZE, 0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(count -> {
                    // The adapter's loading flag keeps a second page request from starting while
                    // one is in flight.
                    if (!adapter.isLoading()) {
                        // The current album or photo count is the offset, and the model decides
                        // whether anything remains past it.
                        if (type == ContentType.albums && galleryModel.canLoadAlbum(adapter.getAlbumSize())) {
                            loadMoreAlbums();
                        } else if (type == ContentType.photos && galleryModel.canLoadPhotos(albumId, adapter.getPhotoSize())) {
                            loadMorePhotos();
                        }
                    }
                }, error -> {
                });

    }

    private void loadMorePhotos() {
        // Requests PART_SIZE photos starting at the current photo count. The work runs on the io
        // scheduler and results arrive on the main thread. The subscription is added to
        // subscriptions.
        subscriptions.add(galleryModel.getPhotos(albumId, PART_SIZE, adapter.getPhotoSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(requested -> {
                    if (!firstLoaded) {
                        showProgress(false);
                    } else {
                        adapter.setLoading(true);
                    }
                })
                .subscribe(photos -> new Handler().post(() -> {
                    adapter.addPhotos(photos);
                    firstLoaded = true;
                    adapter.setLoading(false);
                    hideProgress(false);
                }), error -> showPageError(error, this::loadMorePhotos)));
    }

    /**
     * A page that failed leaves the loading state; the dialog offers it again, since the same
     * scroll count does not pass distinctUntilChanged twice.
     */
    private void showPageError(Throwable error, Runnable retry) {
        adapter.setLoading(false);
        hideProgress(false);
        Dialogs.showNetworkErrorDialog(getContext(), error, retry, null);
    }

    private void showProgress(boolean animate) {
        VisibilityViewUtils.show(progressView, animate);
    }

    private void hideProgress(boolean animate) {
        VisibilityViewUtils.hide(progressView, animate);
    }

    private void loadMoreAlbums() {
        // Same flow as loadMorePhotos, but for albums, with the current album count as the offset.
        subscriptions.add(galleryModel.getAlbums(PART_SIZE, adapter.getAlbumSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(requested -> {
                    if (!firstLoaded) {
                        showProgress(false);
                    } else {
                        adapter.setLoading(true);
                    }
                })
                .subscribe(albumsList -> new Handler().post(() -> {
                    adapter.addAlbums(albumsList);
                    firstLoaded = true;
                    adapter.setLoading(false);
                    hideProgress(false);
                }), error -> showPageError(error, this::loadMoreAlbums)));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_albums;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments from either factory supply the fields, so a recreated fragment gets back its
        // title, type and album id.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        albumId = bundle.getString("albumId");
        type = (ContentType) bundle.getSerializable("type");
    }
}
