// Stand-in for xUtils' image loader: hands the loading to Glide and reports to the xUtils callback.
package org.xutils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;

public class ImageManager {

    /**
     * Only the scale type, failure drawable and memory-cache flag of the options take effect, and
     * Glide does the loading, so onCancelled is never called here.
     */
    public void bind(ImageView view, String url, ImageOptions options, final Callback.CommonCallback<Drawable> callback) {
        view.setScaleType(options.getImageScaleType());
        Glide.with(view)
                .load(url)
                .apply(new RequestOptions()
                        .error(options.getFailureDrawableId())
                        .skipMemoryCache(!options.isUseMemCache()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onError(e != null ? e : new Exception("load failed: " + url), false);
                        callback.onFinished();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess(resource);
                        callback.onFinished();
                        return false;
                    }
                })
                .into(view);
    }
}
