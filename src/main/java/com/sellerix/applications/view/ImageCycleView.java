/*
 * Hosts a full-size ViewPager with a CirclePageIndicator laid over its bottom centre.
 * setImageResources builds one ImageView per URL up front and hands each one to the listener to
 * load. It then gives the pager an adapter over that fixed list and attaches the indicator at page
 * 0. Positions reported on tap are indexes into imageUrls.
 */
package com.sellerix.applications.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner: one page per image, with page dots at the bottom. The listener loads each
 * image and hears which page was tapped.
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    private final ViewPager viewPager;
    private final CirclePageIndicator indicator;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CirclePageIndicator(context);
        // The 8 dp padding keeps the dots off the banner's edge; at density 2 that is 16 px on
        // each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        // The indicator is added after the pager so it draws on top of the images.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setImageResources(ArrayList<String> imageUrls, ArrayList<String> names,
                                  final ImageCycleViewListener listener) {
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            // A final copy of i, so each click listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // names is read with the same index, so it needs at least as many entries as
            // imageUrls.
            imageView.setContentDescription(names.get(i));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(position, v);
                }
            });
            // Loading is left to the listener, which gets the view before the pager attaches it.
            listener.displayImage(imageUrls.get(i), imageView);
            pages.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key, because instantiateItem returns the view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A view is added when the pager asks for its position and removed in destroyItem.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, because the indicator reads the adapter's count to measure and
        // draw.
        indicator.setViewPager(viewPager, 0);
    }
}
