/*
 * Exercises the gallery: album paging with one failed page retried after the stub server restarts,
 * paging inside an album, and the single-photo screen with its caption toggle. A last unit test
 * checks PaginationCacheManager against an in-memory backend. list() re-reads the RecyclerView
 * from the current fragment on every call. Because of that, scrollPages and failNextPage act on
 * the album's own list once an album is open.
 */
package com.melranor.reference;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.GalleryFragment;
import com.melranor.reference.fragments.LaunchFragment;
import com.melranor.reference.fragments.ViewPhotoFragment;
import com.melranor.reference.models.PaginationCacheManager;
import com.melranor.reference.models.PaginationCacheManager.PaginationData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import stubs.server.ShopServer;

public class GalleryTest extends AppTestBase {

    private RecyclerView list() {
        return (RecyclerView) current().getView().findViewById(R.id.fragment_album_listView);
    }

    /** Waits for each page as the user scrolls to the end; returns every row's title in order. */
    private List<String> scrollPages(int... counts) {
        RecyclerView list = list();
        for (int c : counts) {
            // The first count is waited for without scrolling, because that page loads on its own
            // or after a retry; each later count scrolls to the last row to trigger the next page.
            if (c != counts[0]) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(c + " rows", () -> list.getAdapter().getItemCount() == c);
        }
        assertEquals(View.GONE, current().getView().findViewById(R.id.progress_view).getVisibility());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are laid out only near the visible area, so each is scrolled to and the looper
            // idled before findViewByPosition can return its view.
            list.scrollToPosition(i);
            idle();
            out.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /** After the first rows, the server is down when the user scrolls to the end, and back when they tap Try again. */
    private void failNextPage(int rows) {
        waitFor(rows + " rows", () -> list().getAdapter().getItemCount() == rows);
        // With the server stopped, scrolling to the last row makes the next page request fail and
        // show the error dialog.
        server.stop();
        list().scrollToPosition(rows - 1);
        dialog("Network error");
        // The server is restarted on port 18080 before Try again, so the retried page succeeds.
        server = ShopServer.start(18080);
        answer("Try again");
    }

    private static List<String> names(String first, String prefix, int n) {
        List<String> out = new ArrayList<>();
        // For example, names("Summer collection", "Store event ", 3) gives Summer collection,
        // Store event 2, Store event 3; a null first gives Photo 1 onward.
        for (int i = 1; i <= n; i++) out.add(i == 1 && first != null ? first : prefix + i);
        return out;
    }

    /** Picasso batches its results 200 ms later by the paused clock, so the clock is moved on. */
    private static void picture(ImageView image) {
        // Each poll sleeps 50 ms on the paused clock, so the 200 ms delay passes after about four
        // polls.
        waitFor("picture", () -> { SystemClock.sleep(50); return image.getDrawable() != null; });
    }

    private static int bg(View v) {
        // Works only for plain colour backgrounds; the caption's is one.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void albumsThenPhotosPageByPageThenOnePhoto() {
        MainDashboardActivity a = launch();
        waitFor("main page", () -> current() instanceof LaunchFragment && current().getView() != null);
        openFromMenu("Gallery");
        waitFor("gallery", () -> current() instanceof GalleryFragment && current().getView() != null);
        failNextPage(20);
        // 20 albums, then the retried page brings the total to 25.
        assertEquals(names("Summer collection", "Store event ", 25), scrollPages(25));

        RecyclerView albums = list();
        albums.scrollToPosition(0);
        idle();
        View first = albums.getLayoutManager().findViewByPosition(0);
        // The first album row shows 45, which matches the 45 photos paged inside it below.
        assertNotNull(findByText(first, "45"));
        picture((ImageView) first.findViewById(R.id.image));
        first.performClick();
        // list() != albums confirms that the album's fragment, not the album list, is now current.
        waitFor("album", () -> current() instanceof GalleryFragment && current().getView() != null && list() != albums);
        failNextPage(20);
        // 20 photos, then the retried page gives 40, then scrolling gives 45.
        assertEquals(names(null, "Photo ", 45), scrollPages(40, 45));

        list().getLayoutManager().findViewByPosition(44).performClick();
        waitFor("photo", () -> current() instanceof ViewPhotoFragment && current().getView() != null);
        ImageView image = (ImageView) current().getView().findViewById(R.id.webImageView);
        picture(image);
        assertEquals(Arrays.asList("Photo 45"), texts(a.findViewById(R.id.dashboard_action_bar)));
        TextView caption = (TextView) current().getView().findViewById(R.id.text);
        assertEquals("Caption 45", caption.getText().toString());
        int alpha = ContextCompat.getColor(a, R.color.white_alpha);
        assertEquals(alpha, bg(caption));
        // Each tap toggles the caption background between white_alpha and white.
        caption.performClick();
        assertEquals(ContextCompat.getColor(a, R.color.white), bg(caption));
        caption.performClick();
        assertEquals(alpha, bg(caption));
    }

    @Test
    public void cacheManagerFetchesOnlyTheMissingTailAndClampsAtTheRealSize() {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < 25; i++) all.add(i);
        List<String> asked = new ArrayList<>();
        // The backend records every request as "offset+limit" and serves a slice of 0..24, always
        // reporting 25 as the total.
        PaginationCacheManager.RequestFactory<Integer> backend = (limit, offset) -> {
            asked.add(offset + "+" + limit);
            return Observable.just(new PaginationData<>(all.subList(offset, Math.min(25, offset + limit)), 25));
        };
        // offset beyond the cache: only the missing tail is asked for; a page inside the cache asks nothing
        PaginationCacheManager<Integer> m = new PaginationCacheManager<>(backend);
        assertEquals(all.subList(0, 10), m.get(0, 10).toBlocking().single());
        // Ten items are cached, so only 10+10 is asked: the gap from the cache end up to 20 is
        // filled, and 15..19 is served from it.
        assertEquals(all.subList(15, 20), m.get(15, 5).toBlocking().single());
        assertEquals(all.subList(5, 10), m.get(5, 5).toBlocking().single());
        // a page past the real size comes back shorter
        assertEquals(all.subList(20, 25), m.get(20, 10).toBlocking().single());
        assertEquals(Arrays.asList("0+10", "10+10", "20+10"), asked);
        assertEquals(25, m.getRealSize());
        // before the real size is known, a later page is asked for from 0
        assertEquals(all.subList(20, 25), new PaginationCacheManager<>(backend).get(20, 10).toBlocking().single());
        assertEquals("0+30", asked.get(3));
        // a page beyond the real size comes back empty
        assertEquals(0, new PaginationCacheManager<>(backend).get(30, 10).toBlocking().single().size());
    }
}
