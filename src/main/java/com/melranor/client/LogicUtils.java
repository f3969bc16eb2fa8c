/*
 * Keeps two static listener lists and fans each notice out to them. Adding ignores null and
 * duplicates, and removing a listener that is not held does nothing.
 */
package com.melranor.client;

import com.melranor.client.models.CartItem;
import com.melranor.new_api.models.Region;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide change notices: the cart (ShoppingCart notifies after each change) and the chosen region
 * (ReferenceApplication.setRegion notifies). Listeners are called on the notifying thread, in the
 * order they were added; a listener may remove itself while being called.
 */
public class LogicUtils {

    public interface OnChangeCartListener<T> {
        void onChange(T items);
    }

    public interface OnChangeRegionListener<T> {
        void onChange(T region);
    }

    /**
     * CopyOnWriteArrayList lets the notify loops walk a snapshot, so a listener added or removed
     * during a notice does not break the loop; one added mid-notice is first called on the next
     * notice.
     */
    private static final List<OnChangeCartListener> cartListeners = new CopyOnWriteArrayList<>();
    private static final List<OnChangeRegionListener> regionListeners = new CopyOnWriteArrayList<>();

    public static void addCartListener(OnChangeCartListener listener) {
        // contains uses equals, so a listener equal to one already held is not added twice.
        if (listener != null && !cartListeners.contains(listener))
            cartListeners.add(listener);
    }

    public static void removeCartListener(OnChangeCartListener listener) {
        cartListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public static void notifyCartChanged(Set<CartItem> items) {
        // A listener that throws stops the loop, and the listeners after it miss that notice.
        for (OnChangeCartListener listener : cartListeners)
            listener.onChange(items);
    }

    public static void addRegionListener(OnChangeRegionListener listener) {
        if (listener != null && !regionListeners.contains(listener))
            regionListeners.add(listener);
    }

    public static void removeRegionListener(OnChangeRegionListener listener) {
        regionListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public static void notifyRegionChanged(Region region) {
        for (OnChangeRegionListener listener : regionListeners)
            listener.onChange(region);
    }
}
