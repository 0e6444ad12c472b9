/*
 * Routes every image load to GlideLoader. Most entry points end in loadImage, which shows the
 * placeholder for a null or empty URL and otherwise passes the URL, resources and any bitmap
 * transforms through. The avatar and head variants that take a URL call GlideLoader.load directly,
 * so empty URLs reach it unchecked. The variants without a URL only show the placeholder.
 * getImageDir returns an images folder in external cache storage.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.valrovo.corelib.util.glideutil.GlideLoader;

import java.io.File;

public class ImageLoader {

    @SafeVarargs
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, Transformation<Bitmap>... transforms) {
        // An empty URL never reaches GlideLoader. The view gets the placeholder, or keeps its
        // current image if placeholderRes is not positive.
        if (url == null || url.isEmpty()) {
            showDefaultImage(context, imageView, placeholderRes, errorRes);
        } else {
            GlideLoader.loadWithTransforms(context, url, imageView, placeholderRes, errorRes, transforms);
        }
    }

    public static void showDefaultImage(Context context, ImageView imageView, int placeholderRes, int errorRes) {
        // A non-positive id leaves the image unchanged, which matters for recycled rows that may
        // still show an earlier picture.
        if (placeholderRes > 0) {
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * Behaves the same as loadImage and forwards the transform array unchanged.
     */
    @SafeVarargs
    public static void load(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, Transformation<Bitmap>... transforms) {
        loadImage(context, url, imageView, placeholderRes, errorRes, transforms);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadImage(context, url, imageView, placeholderRes, errorRes);
    }

    public static void loadPlainImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadImage(context, url, imageView, placeholderRes, errorRes);
    }

    public static void loadWithSize(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadImage(context, url, imageView, placeholderRes, errorRes);
    }

    public static void loadImageWithDefault(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadImage(context, url, imageView, placeholderRes, errorRes);
    }

    public static void loadLogo(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadImage(context, url, imageView, placeholderRes, errorRes);
    }

    /**
     * The single transform is wrapped into loadImage's varargs array.
     */
    public static void loadTransformedImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, Transformation<Bitmap> transform) {
        loadImage(context, url, imageView, placeholderRes, errorRes, transform);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        // Skips loadImage's empty-URL check and leaves null and empty URLs to GlideLoader.
        GlideLoader.load(context, url, imageView, placeholderRes, errorRes);
    }

    public static void loadAvatarUrl(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadAvatar(context, url, imageView, placeholderRes, errorRes);
    }

    public static void loadHead(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        loadAvatar(context, url, imageView, placeholderRes, errorRes);
    }

    /**
     * This overload takes no URL and only shows the placeholder, as loadHead, loadUserHead and
     * loadDefaultImage below also do.
     */
    public static void loadAvatar(Context context, ImageView imageView, int placeholderRes, int errorRes) {
        showDefaultImage(context, imageView, placeholderRes, errorRes);
    }

    public static void loadHead(Context context, ImageView imageView, int placeholderRes, int errorRes) {
        showDefaultImage(context, imageView, placeholderRes, errorRes);
    }

    public static void loadUserHead(Context context, ImageView imageView, int placeholderRes, int errorRes) {
        showDefaultImage(context, imageView, placeholderRes, errorRes);
    }

    public static void loadDefaultImage(Context context, ImageView imageView, int placeholderRes, int errorRes) {
        showDefaultImage(context, imageView, placeholderRes, errorRes);
    }

    public static File getImageDir(Context context) {
        // Creates the folder if it is missing and returns it either way. Files here sit in cache
        // storage, which the system may clear.
        File dir = new File(context.getExternalCacheDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
