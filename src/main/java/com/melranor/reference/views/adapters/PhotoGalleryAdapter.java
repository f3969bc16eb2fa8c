/*
 * Shows albums, then photos, then an optional progress row, all in one RecyclerView. Positions
 * from 0 up to the album count are albums, the next ones up to album count plus photo count are
 * photos, and one more row exists while loading is true. For example, with 2 albums, 3 photos and
 * loading on, positions 0–1 are albums, 2–4 are photos, 5 is progress, and getItemCount returns 6.
 * addAlbums, addPhotos and setLoading change the lists or the flag and then send the matching
 * insert or remove notice, so these offsets stay consistent.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.base.Functional;
import com.melranor.config.common.ImageUtil;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes are what getItemViewType returns and what onCreateViewHolder switches
     * on.
     */
    public static final int ALBUM_TYPE = 0;
    public static final int PHOTO_TYPE = 1;
    public static final int PROGRESS_TYPE = 2;
    private List<PhotoModel> photos = new ArrayList<>();
    private List<AlbumModel> albums = new ArrayList<>();
    private boolean loading;
    private Functional.Receiver<PhotoModel> photoClick;
    private Functional.Receiver<AlbumModel> albumClick;
    @Inject
    protected ImageUtil util;


    public PhotoGalleryAdapter(Functional.Receiver<PhotoModel> photoClick, Functional.Receiver<AlbumModel> albumClick) {
        this.photoClick = photoClick;
        this.albumClick = albumClick;
        // Injection runs in the constructor, so util is set before any row is bound.
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than photo or album gets a progress holder. The layouts are inflated
        // with attachToRoot false because RecyclerView attaches them itself.
        return viewType == PHOTO_TYPE ? new PhotoHolder(inflater.inflate(R.layout.fragment_alboums_photo, parent, false))
                : viewType == ALBUM_TYPE ? new AlbumHolder(inflater.inflate(R.layout.fragment_alboums_alboum, parent, false))
                : new ProgressHolder(inflater.inflate(R.layout.simple_progres, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ALBUM_TYPE: {
                AlbumModel albumModel = albums.get(position);
                AlbumHolder albumHolder = (AlbumHolder) holder;
                albumHolder.count.setText(String.format("%d", albumModel.photosSize()));
                albumHolder.title.setText(albumModel.title());
                util.loadImage(albumHolder.webImageView, albumModel.imageUrl());
                // The listener is set again on every bind so that a recycled view reports the
                // model it is showing now.
                holder.itemView.setOnClickListener(v -> {
                    albumClick.onReceive(albumModel);
                });
                break;
            }
            case PHOTO_TYPE: {
                // Photo positions come after the albums, so the album count is subtracted: with 2
                // albums, position 3 reads photos.get(1).
                PhotoModel photoModel = photos.get(position - albums.size());
                PhotoHolder photoHolder = (PhotoHolder) holder;
                util.loadImage(photoHolder.webImageView, photoModel.imageUrl());
                photoHolder.title.setText(photoModel.title());
                holder.itemView.setOnClickListener(v -> {
                    photoClick.onReceive(photoModel);
                });
                break;
            }
            // The progress row has no data to bind.
            case PROGRESS_TYPE: {
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks albums first, then photos, and anything past both is the progress row.
        return position < albums.size() ? ALBUM_TYPE : position < albums.size() + photos.size() ? PHOTO_TYPE : PROGRESS_TYPE;
    }

    @Override
    public int getItemCount() {
        return photos.size() + albums.size() + (loading ? 1 : 0);
    }

    public void addPhotos(List<? extends PhotoModel> photos) {
        // The offset is taken before addAll, so the new photos are reported right after the old
        // last photo, ahead of any progress row.
        int size = this.photos.size() + albums.size();
        this.photos.addAll(photos);
        notifyItemRangeInserted(size, photos.size());
    }


    public void addAlbums(List<? extends AlbumModel> albums) {
        // New albums go after the existing albums, which moves every photo and the progress row
        // down by the number added.
        int size =  this.albums.size();
        this.albums.addAll(albums);
        notifyItemRangeInserted(size, albums.size());
    }

    public void setPhotoClick(Functional.Receiver<PhotoModel> photoClick) {
        this.photoClick = photoClick;
    }

    public void setAlbumClick(Functional.Receiver<AlbumModel> albumClick) {
        this.albumClick = albumClick;
    }

    public int getPhotoSize() {
        return photos.size();
    }

    public int getAlbumSize() {
        return albums.size();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        boolean prevValue = this.loading;
        this.loading = loading;
        // Only a real change sends a notice, and setting the same value twice does nothing. The
        // progress row always sits at album count plus photo count, which is both where it is
        // inserted and where it is removed.
        if (!prevValue && loading) {
            notifyItemInserted(photos.size() + albums.size());
        } else if (prevValue && !loading) {
            notifyItemRemoved(photos.size() + albums.size());
        }
    }

    public interface PhotoModel {
        String imageUrl();

        String imageHdUrl();

        String getDescription();

        String title();

        String id();
    }

    /**
     * Albums reuse PhotoModel's imageUrl and title for their cover and name, and add a photo count
     * that is shown as text.
     */
    public interface AlbumModel extends PhotoModel {
        int photosSize();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        public ImageView webImageView;
        @Bind(R.id.title)
        public TextView title;

        public PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        public ImageView webImageView;
        @Bind(R.id.count)
        public TextView count;
        @Bind(R.id.title)
        public TextView title;

        public AlbumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgressHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_view)
        public ProgressBar progressBar;

        public ProgressHolder(View itemView) {
            super(itemView);
        }
    }
}
