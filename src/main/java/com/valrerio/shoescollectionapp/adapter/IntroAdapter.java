/*
 * Supplies ViewPager pages, one per BannerDTO, each a freshly inflated view whose image is loaded
 * with Glide. The page's root view doubles as the key object returned by instantiateItem, so
 * isViewFromObject compares by identity and destroyItem simply removes that view. Because
 * getItemPosition always returns POSITION_NONE, calling setItems makes the pager discard and
 * rebuild every page.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoIntroBinding;
import com.valrerio.shoescollectionapp.dto.BannerDTO;

import java.util.List;

public class IntroAdapter extends PagerAdapter {

    private final Activity activity;
    private List<BannerDTO> banners;

    public IntroAdapter(Activity activity, List<BannerDTO> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the view can be added at index 0 below.
        ElementoIntroBinding binding = ElementoIntroBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        // No placeholder is set, so the page stays blank until the image loads; IMMEDIATE priority
        // puts these requests ahead of lower-priority ones.
        Glide
                .with(activity.getApplicationContext())
                .load(banners.get(position).getUrl())
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.IMMEDIATE)
                .into(binding.ivBanner);

        ((ViewPager) container).addView(binding.getRoot(), 0);
        // The root view itself is the key handed back to isViewFromObject and destroyItem.
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    public void setItems(List<BannerDTO> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // The default POSITION_UNCHANGED would keep existing pages after notifyDataSetChanged, so
        // new banners would not appear.
        return POSITION_NONE;
    }
}
