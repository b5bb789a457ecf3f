/*
 * Shows a three-image intro pager on first launch only, tracked by a boolean in a private
 * SharedPreferences file, and on later launches goes straight to LauncherActivity. Tapping the
 * last image ends the guide. MyAdapter serves the prebuilt ImageViews to the ViewPager, and
 * CirclePageIndicator follows it from page 0.
 */
package com.sellerix.applications.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellerix.applications.LauncherActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.view.CirclePageIndicator;

public class GuideActivity extends Activity {

    public static final String GUIDE_PREFERENCE = "guide.preferences";
    public static final String GUIDE_IS_FIRST = "is_first";

    private SharedPreferences guidePrefs;

    private CirclePageIndicator indicator_view;
    /**
     * The array order sets the page order, and the finish handler is attached to whichever image
     * comes last.
     */
    private int[] imgRes = {R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};
    private ImageView[] mImageViews;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        guidePrefs = getSharedPreferences(GUIDE_PREFERENCE, Context.MODE_PRIVATE);

        viewPager = findViewById(R.id.view_pager);
        indicator_view = findViewById(R.id.indicator_view);

        // 判断是否已经是第一次启动
        if (isFirstUse()) {
            // One ImageView per drawable is built up front and reused by the adapter, so the pager
            // never creates views itself.
            mImageViews = new ImageView[imgRes.length];
            for (int i = 0; i < mImageViews.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setBackgroundResource(imgRes[i]);
                mImageViews[i] = imageView;
            }
            viewPager.setAdapter(new MyAdapter());
            indicator_view.setViewPager(viewPager, 0);
            // The flag is written as soon as the pager appears, so leaving before the last page
            // still counts as seen and the guide will not show again.
            updateFistUsePreference();
            mImageViews[mImageViews.length - 1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startIntoActivity();
                }
            });
        } else {
            startIntoActivity();
        }
    }

    public void startIntoActivity() {
        Intent intent = new Intent(GuideActivity.this, LauncherActivity.class);
        startActivity(intent);
        // finish takes the guide off the back stack, so Back from LauncherActivity does not return
        // here.
        finish();
    }

    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Because getCount equals the array length, positions 0 to 2 map to themselves; the
            // modulo only matters for a position past the end.
            container.removeView(mImageViews[position % mImageViews.length]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViews[position % mImageViews.length], 0);
            return mImageViews[position % mImageViews.length];
        }
    }

    private boolean isFirstUse() {
        // Defaults to true when the key is absent, as on a fresh install or after the app's data
        // is cleared.
        return guidePrefs.getBoolean(GUIDE_IS_FIRST, true);
    }

    private void updateFistUsePreference() {
        SharedPreferences.Editor ep = guidePrefs.edit();
        ep.putBoolean(GUIDE_IS_FIRST, false);
        // commit writes synchronously and returns only after the flag is stored.
        ep.commit();
    }
}
