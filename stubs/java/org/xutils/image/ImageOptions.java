// Stand-in for xUtils' image options: failure drawable, memory cache and scale type.
package org.xutils.image;

import android.widget.ImageView;

public class ImageOptions {

    private int failureDrawableId;
    private boolean useMemCache = true;
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;

    public int getFailureDrawableId() {
        return failureDrawableId;
    }

    public boolean isUseMemCache() {
        return useMemCache;
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setFailureDrawableId(int failureDrawableId) {
            options.failureDrawableId = failureDrawableId;
            return this;
        }

        public Builder setUseMemCache(boolean useMemCache) {
            options.useMemCache = useMemCache;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType imageScaleType) {
            options.imageScaleType = imageScaleType;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
