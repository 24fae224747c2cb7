/*
 * Draws the source bitmap through an unscaled shader onto a bitmap of the same size taken from
 * Glide's pool, filling only a rectangle inset by margin on every side with radius-rounded
 * corners. For TOP, a square strip over the bottom radius is drawn again so the lower corners come
 * out square. equals, hashCode and updateDiskCacheKey all use radius, margin and corner type, so
 * Glide's caches keep results of different settings apart.
 */
package app.idiom.common.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture by radius pixels, inside a margin;
 * CornerType picks all four corners or the top two.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Prefix of the disk cache key text and the base value of hashCode.
     */
    private static final String ID = "app.idiom.common.tools.RoundedCornersTransform";

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size, and ARGB_8888 gives it the alpha channel the cut
        // corners and margin need.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not scaled or moved, so each point of the rectangle takes the source pixel
        // at the same coordinates.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(bitmap);
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // Example: height 100, margin 0, radius 20 redraws rows 80 to 100 at full width. With
        // height 20, margin 5, radius 30, bottom - radius is -15 and max lifts it to 5, so the
        // whole rectangle is drawn square.
        if (cornerType == CornerType.TOP) {
            // Squares the bottom corners off again.
            canvas.drawRect(new RectF(margin, Math.max(margin, bottom - radius), right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && margin == other.margin && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Radius 8, margin 2 and ALL give ID.hashCode() + 8000 + 20 + 0. Different settings can
        // reach the same sum, such as radius 0 with margin 100 and radius 1 with margin 0, and
        // equals then tells them apart.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 8, margin 2 and TOP the key text is ID followed by 8_2_TOP.
        messageDigest.update((ID + radius + "_" + margin + "_" + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
