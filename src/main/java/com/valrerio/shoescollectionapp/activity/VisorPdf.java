/*
 * Shows a PDF stored under Constante.DIRECTORIO_PROPIEDAD as a swipeable set of zoomable pages.
 * onCreate reads the file name from the "pdfFilename" intent extra, opens a PdfRenderer over a
 * read-only descriptor and gives the ViewPager an adapter with one fragment per page. Each page
 * fragment asks the activity to render its page into the shared bitmap field, encodes it as PNG
 * and hands the bytes to Glide for a PhotoView. The renderer, the open page and the descriptor
 * live as long as the activity and are closed in onDestroy.
 */
package com.valrerio.shoescollectionapp.activity;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ActivityVisorPdfBinding;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class VisorPdf extends AppCompatActivity {
    private ActivityVisorPdfBinding binding;
    /**
     * File name relative to the document directory, taken from the launching intent.
     */
    private String FILENAME;
    private PdfRenderer mPdfRenderer;
    /**
     * PdfRenderer allows only one open page at a time, so the last opened page is kept here to be
     * closed before the next one opens.
     */
    private PdfRenderer.Page mCurrentPage;
    private ParcelFileDescriptor mFileDescriptor;
    /**
     * Output of the latest showPage call, read right after it by a page fragment.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVisorPdfBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        FILENAME = getIntent().getStringExtra("pdfFilename");
        setupComponents();
        cargaPdf();
    }

    private void setupComponents() {
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cargaPdf() {
        try {
            openRenderer();
        } catch (IOException e) {
            // Any IOException while opening, such as a missing file, is logged and reported to the
            // user with the no-internet message.
            Log.e(VisorPdf.class.getName() + ".cargaPdf", "IOE");
            e.printStackTrace();
            Mensaje.showSinInternet(VisorPdf.this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openRenderer() throws IOException {
        String path = Constante.DIRECTORIO_PROPIEDAD + File.separator + FILENAME;
        mFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        if (mFileDescriptor != null) {
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
        }
        // the adapter needs to display one page at a time.
        ScreenSlidePagerAdapter mPdfPageAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mPdfPageAdapter);
    }

    private void closeRenderer() throws IOException {
        // Closes in reverse order of opening: page, renderer, then descriptor; mCurrentPage is
        // cleared so it is not closed twice.
        if (null != mCurrentPage) {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
        }
        if (null != mFileDescriptor) {
            mFileDescriptor.close();
        }
    }

    private void showPage(int index) {
        // An index past the last page returns without rendering and leaves bitmap as it was; a
        // negative index is clamped to page 0 below.
        if (mPdfRenderer.getPageCount() <= index) {
            return;
        }
        // Close the current page before opening another one.
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }
        int i = index;
        if (index < 0) {
            i = 0;
        }
        // Use `openPage` to open a specific page in PDF.
        mCurrentPage = mPdfRenderer.openPage(i);
        // Important: the destination bitmap must be ARGB (not RGB).
        bitmap = Bitmap.createBitmap(mCurrentPage.getWidth() * 2, mCurrentPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
        // With null clip and transform the page is scaled to fill the whole bitmap, which is twice
        // the page size: a 612 x 792 point page becomes 1224 x 1584 pixels, giving PhotoView more
        // detail when zoomed.
        mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        ScreenSlidePagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page fragment is resumed, and the state adapter
            // may destroy off-screen fragments and rebuild them from their arguments.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Only the page index travels in the arguments; the fragment renders the page itself
            // so a recreated fragment can redraw it.
            Bundle bundle = new Bundle();
            bundle.putInt("page", position);
            ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Return total page count of PDF file.
            return mPdfRenderer.getPageCount();
        }
    }

    /**
     * Static so the system can recreate it; it reaches the renderer through its host activity
     * instead of holding references of its own.
     */
    public static class ScreenSlidePageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup viewPager = (ViewGroup) inflater.inflate(R.layout.elemento_pdf, container, false);
            PhotoView image = viewPager.findViewById(R.id.image);
            // Stays empty when the arguments, the host or the renderer are missing, so no page
            // bytes reach Glide in that case.
            byte[] byteBitmap = new byte[0];
            VisorPdf visor = (VisorPdf) getActivity();
            if (getArguments() != null && visor != null && visor.mPdfRenderer != null) {
                // Open a specific page in PDF file. showPage fills the shared bitmap field, so
                // these two steps must stay together. PNG ignores the quality value of 100.
                visor.showPage(getArguments().getInt("page"));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                visor.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteBitmap = stream.toByteArray();
            }
            Glide.with(this)
                    .asBitmap()
                    .load(byteBitmap)
                    .placeholder(R.drawable.ic_loading)//imagen mientras carga la imagen
                    .error(R.drawable.ic_warning)//imagen si no se puede cargar la imagen
                    .into(image);
            return viewPager;
        }
    }
}
