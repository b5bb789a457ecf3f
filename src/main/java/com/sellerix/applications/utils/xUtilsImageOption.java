/*
 * Supplies one xUtils ImageOptions setup for view pager images. Images are stretched to fill the
 * view and cached in memory, and the launcher icon is shown if loading fails.
 */
package com.sellerix.applications.utils;

import android.widget.ImageView;

import com.sellerix.applications.R;

import org.xutils.image.ImageOptions;

public class xUtilsImageOption {
    /**
     * @return ImageOptions 获取xUtils 加载图片配置
     */
    public static ImageOptions getImageOptionsForViewPagerImage(){
        // Each call builds a new ImageOptions, so callers share no instance.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFailureDrawableId(R.mipmap.ic_launcher)//加载失败的图片
                .setUseMemCache(true)//是否使用内存缓存
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .build();
        return imageOptions;
    }
}
