/*
 * Supplies the pages of a ViewPager image gallery, with one zoomable PhotoView per image URL.
 * instantiateItem inflates a page and asks Glide to load its URL as a Bitmap. The result, or null
 * on failure, is stored in a SparseArray by list index so callers can fetch it later through
 * getBitmap. Each page key is the page's own View, which isViewFromObject and destroyItem rely on.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.valrerio.shoescollectionapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProductoVPAdapter extends PagerAdapter {
    private final Activity activity;
    private List<String> urls;
    /**
     * Index-to-bitmap cache filled asynchronously by the Glide callbacks. An index is missing
     * until its load ends and holds null after a failed load.
     */
    private final SparseArray<Bitmap> bitmaps;

    public ProductoVPAdapter(@NonNull Activity activity, List<String> urls) {
        this.activity = activity;
        this.urls = urls;
        this.bitmaps = new SparseArray<>();
    }

    /**
     * Replaces the URL list with a new one, keeping the current URLs in front only when there is
     * exactly one. For example, [u1] plus [u2, u3] gives [u1, u2, u3], while [u1, u2] plus [u3]
     * gives [u3]. The current list must not be null.
     */
    public void setItems(List<String> urls) {
        List<String> temp = new ArrayList<>();
        if (this.urls.size() == 1)
            temp.addAll(this.urls);
        temp.addAll(urls);
        this.urls = temp;
        notifyDataSetChanged();
    }

    /**
     * Returns null both while the page is still loading and after its load failed, so the return
     * value alone cannot tell these two cases apart.
     */
    public Bitmap getBitmap(int position) {
        return bitmaps.get(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("ConstantConditions")
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        //Obtener la posicion real
        int newPosition = position % urls.size();
        View view = LayoutInflater.from(activity).inflate(R.layout.elemento_imagen, container, false);
        final PhotoView foto = view.findViewById(R.id.ivFoto);

        // newPosition wraps the pager position into the list range (with 3 URLs, position 4
        // becomes 1) and is also the cache key. Loading through the application context ties the
        // request to the application rather than the activity. RESOURCE stores the decoded,
        // transformed image on disk, and IMMEDIATE puts this load ahead of other queued ones.
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(urls.get(newPosition))
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.IMMEDIATE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        foto.setImageBitmap(resource);
                        // guardar en cache
                        bitmaps.put(newPosition, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Configura la imagen de error
                        foto.setImageDrawable(errorDrawable);
                        // guardar en cache con un valor nulo indicando que fallo
                        bitmaps.put(newPosition, null);
                        super.onLoadFailed(errorDrawable);
                    }

                    // CustomTarget requires this method; it is left empty, so nothing is removed
                    // from the PhotoView when Glide clears the request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        ((ViewPager) container).addView(view, 0);
        // The inflated view itself is returned as the page key, which is why isViewFromObject
        // compares by identity and destroyItem casts the key back to View.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is not called and the modulo never
        // divides by zero.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
