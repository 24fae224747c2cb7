/*
 * Captures the full content of a ScrollView as a bitmap and saves bitmaps under a certificate
 * folder in external storage. After writing the file it registers the image with the media store
 * and broadcasts a media scan for the path so it appears in the gallery. getStoragePath supplies
 * the storage root, or an empty string when external storage is not mounted, in which case the
 * folder path becomes /certificate.
 */
package app.idiom.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class ImageUtils {

    /**
     * 截图可滚动的视图
     *
     * @param scrollView 可滚动的视图
     * @return 位图
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {

        int totalHeight = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            totalHeight += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), totalHeight, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static File saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The current time in milliseconds names the file.
        String name = System.currentTimeMillis()+".png";
        String parentPath = ImageUtils.getStoragePath()+"/certificate";
        try {
            File directory = new File(parentPath);
            String filePath = parentPath+"/"+name;
            File imageFile = new File(filePath) ;
            if(!directory.exists()){
               directory.mkdirs();
            }

            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            try (FileOutputStream fOut = new FileOutputStream(imageFile)) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is compressed at quality 50 into memory first, then written out;
                // try-with-resources closes the file stream even if writing fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                fOut.write(baos.toByteArray());
            }
            try {
                // FileNotFoundException from the media store insert is caught here, so the scan
                // broadcast and return still happen.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getStoragePath() {
        String storagePath = "";
        File sdDir = null;
        if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){//判断sdcard是否存在
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }

        if (sdDir != null) {
            storagePath = sdDir.toString();
        }

        return storagePath;
    }

}
