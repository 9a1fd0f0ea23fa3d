/*
 * Shows a ViewPager welcome slider in which each page is one image, and the drawable for that
 * image is looked up by the resource name held in the string array. The page count follows the
 * length of that array. instantiateItem inflates a page, adds it to the pager and returns the view
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem casts
 * the key back to a View to remove it.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valrerio.shoescollectionapp.R;

//Implementación de PagerAdapter para mostrar el Slider de Bienvenida de la app
public class BienvenidaAdapter extends PagerAdapter {

    private final Context context;
    private final String[] elementos;

    public BienvenidaAdapter(Context context, String[] elementos) {
        super();
        this.context = context;
        this.elementos = elementos;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages instead of failing.
        return (elementos == null) ? 0 : elementos.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.elemento_intro, null);

        ImageView imgBanner = view.findViewById(R.id.ivBanner);

        // getIdentifier resolves the drawable by its name at runtime and returns 0 when no
        // drawable has that name.
        imgBanner.setImageResource(context.getResources().getIdentifier(
                elementos[position],
                "drawable",
                context.getPackageName()
        ));

        // The container must be a ViewPager, or this cast throws ClassCastException.
        ViewPager pager = (ViewPager) container;
        pager.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager pager = (ViewPager) container;
        View view = (View) object;
        pager.removeView(view);
    }
}
