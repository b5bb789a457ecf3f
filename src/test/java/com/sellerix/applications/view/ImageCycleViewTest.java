package com.sellerix.applications.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCycleViewTest {

    @Test
    public void loadsEveryImageAndReportsTheTappedPosition() {
        final List<String> loaded = new ArrayList<>();
        final List<ImageView> pages = new ArrayList<>();
        final List<Object[]> clicks = new ArrayList<>();
        ImageCycleView view = new ImageCycleView(RuntimeEnvironment.getApplication());

        view.setImageResources(new ArrayList<>(Arrays.asList("http://a/1.png", "http://a/2.png", "http://a/3.png")),
                new ArrayList<>(Arrays.asList("", "", "")),
                new ImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                        loaded.add(imageURL);
                        pages.add(imageView);
                    }

                    @Override
                    public void onImageClick(int position, View imageView) {
                        clicks.add(new Object[]{position, imageView});
                    }
                });

        assertEquals(Arrays.asList("http://a/1.png", "http://a/2.png", "http://a/3.png"), loaded);
        pages.get(1).performClick();
        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0)[0]);
        assertSame(pages.get(1), clicks.get(0)[1]);
    }
}
