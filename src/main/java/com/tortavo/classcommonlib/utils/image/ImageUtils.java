package com.tortavo.classcommonlib.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Static Glide helpers, plus a step that shrinks a picked photo and stores it again in the
 * gallery.
 */
public class ImageUtils {
    public ImageUtils() {
    }

    /**
     * Resources decode as ARGB_8888, which keeps alpha at 4 bytes per pixel. The URL and Bitmap
     * loads use RGB_565 at 2 bytes per pixel with no alpha, halving memory.
     */
    public static void loadImage(ImageView imageView, int resourceId) {
        ((RequestBuilder) Glide.with(imageView.getContext())
                .load(Integer.valueOf(resourceId))
                .format(DecodeFormat.PREFER_ARGB_8888))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        ((RequestBuilder) Glide.with(imageView.getContext())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, Bitmap bitmap) {
        ((RequestBuilder) Glide.with(imageView.getContext())
                .load(bitmap)
                .format(DecodeFormat.PREFER_RGB_565))
                .into(imageView);
    }

    /**
     * Same as the resource overload but at RGB_565, for resources that need no transparency.
     */
    public static void loadImage565(ImageView imageView, int resourceId) {
        ((RequestBuilder) Glide.with(imageView.getContext())
                .load(Integer.valueOf(resourceId))
                .format(DecodeFormat.PREFER_RGB_565))
                .into(imageView);
    }


    /**
     * Returns the input Uri unless its decoded bitmap is over 512 KB, in which case it returns the
     * Uri of a new gallery entry holding the compressed image. A failed read or gallery insert
     * also returns the input Uri.
     */
    public static Uri startPhotoZoom(Uri data, Context context) {
        Uri result = data;
        Bitmap mBitmap = null;
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //512kb
        if (mBitmap != null && mBitmap.getRowBytes() * mBitmap.getHeight() > 512 * 1024) {
            //压缩图片
            mBitmap = compressImage(mBitmap);
            // Reached only when the decoded size (rowBytes × height) exceeds 524,288 bytes. For
            // example, a 1000×1000 ARGB_8888 image is 4,000,000 bytes.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), mBitmap, null, null);
            if (path != null) {
                Uri uri = Uri.parse(path);
                result = uri;
            }
        }
        return result;
    }

    /**
     * 压缩图片
     *
     * @param image 位图图片
     * @return 压缩后的图片
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division: the loop runs while the JPEG is at least 205,824 bytes (201 × 1024)
        // and the quality has not gone below 0.
        // Each pass lowers the quality by 10 for the next one.
        while (baos.toByteArray().length / 1024 > 200 && options >= 0) {  //循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        // The returned bitmap is decoded from the JPEG, so it carries the quality loss, but its
        // pixel dimensions are unchanged.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        //把ByteArrayInputStream数据生成图片
        return bitmap;
    }


}
