// Stand-in for com.isseiaoki.simplecropview.CropImageView (not on Maven Central): shows an image
// loaded from a Uri with a crop frame over it that can be moved (drag inside) and resized (drag a
// corner, keeping the CropMode's aspect ratio), crops the image to that frame and saves a bitmap to
// a Uri. load, crop and save run on the calling thread and report to their callback (null = none).
package com.isseiaoki.simplecropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    /** Frame shapes; id = position in values(). FIT_IMAGE keeps the image's aspect, FREE starts with it. */
    public enum CropMode {
        /**
         * The library's CUSTOM, CIRCLE and CIRCLE_SQUARE modes are absent here.
         */
        FIT_IMAGE(0, 0, 0), RATIO_4_3(1, 4, 3), RATIO_3_4(2, 3, 4), SQUARE(3, 1, 1),
        RATIO_16_9(4, 16, 9), RATIO_9_16(5, 9, 16), FREE(6, 0, 0);

        public final int id;
        final int ratioX, ratioY;

        CropMode(int id, int ratioX, int ratioY) {
            this.id = id;
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public interface LoadRequest {
        void execute(LoadCallback callback);
    }

    public interface CropRequest {
        void execute(CropCallback callback);
    }

    public interface SaveRequest {
        void execute(Uri uri, SaveCallback callback);
    }

    private static final String TAG = "CropImageView";
    /** Longer side of the decoded image at most (sampled down by powers of two). */
    private static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private CropMode cropMode = CropMode.FREE;
    private float initialFrameScale = 1f;
    private boolean cropEnabled = true;
    private Bitmap bitmap;
    private Uri bitmapUri;
    /** The crop frame, in the bitmap's pixels. */
    private final RectF frame = new RectF();
    // touch: the frame corner being dragged (-1/1 per axis), or 0,0 when the frame is moved
    private boolean dragging;
    private int cornerX, cornerY;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Size of the first frame, as a part (0..1] of the largest frame that fits the image. */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
    }

    /** false: the frame stays where it is (crop still works). */
    public void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
        invalidate();
    }

    public LoadRequest load(Uri uri) {
        return callback -> {
            try {
                show(decode(uri), uri);
                if (callback != null) callback.onSuccess();
            } catch (Exception e) {
                if (callback != null) callback.onError(e);
                else Log.e(TAG, "request failed", e);
            }
        };
    }

    /** Crops the image of uri (loaded first unless it is the one shown) to the frame. */
    public CropRequest crop(Uri uri) {
        return callback -> {
            try {
                if (bitmap == null || !uri.equals(bitmapUri)) show(decode(uri), uri);
                int left = Math.round(frame.left), top = Math.round(frame.top);
                int width = Math.max(1, Math.min(Math.round(frame.width()), bitmap.getWidth() - left));
                int height = Math.max(1, Math.min(Math.round(frame.height()), bitmap.getHeight() - top));
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
                if (callback != null) callback.onSuccess(cropped);
            } catch (Exception e) {
                if (callback != null) callback.onError(e);
                else Log.e(TAG, "request failed", e);
            }
        };
    }

    /** Writes the bitmap to uri: PNG when the uri ends in .png, JPEG otherwise. */
    public SaveRequest save(Bitmap image) {
        return (uri, callback) -> {
            try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                if (out == null) throw new IOException("cannot write " + uri);
                boolean png = String.valueOf(uri.getPath()).toLowerCase().endsWith(".png");
                if (!image.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("cannot encode the image for " + uri);
                }
                if (callback != null) callback.onSuccess(uri);
            } catch (Exception e) {
                if (callback != null) callback.onError(e);
                else Log.e(TAG, "request failed", e);
            }
        };
    }

    private Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = resolver.openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("not an image: " + uri);
        return decoded;
    }

    private void show(Bitmap image, Uri uri) {
        bitmap = image;
        bitmapUri = uri;
        resetFrame();
    }

    /** The largest frame of the mode's aspect that fits the image, times the initial frame scale, centred. */
    private void resetFrame() {
        if (bitmap == null) return;
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = bw, h = bh, aspect = aspect();
        if (aspect > 0) {
            h = w / aspect;
            if (h > bh) {
                h = bh;
                w = h * aspect;
            }
        }
        w *= initialFrameScale;
        h *= initialFrameScale;
        frame.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        invalidate();
    }

    /** width / height that the frame keeps, or 0 when it is free */
    private float aspect() {
        if (cropMode == CropMode.FIT_IMAGE) return (float) bitmap.getWidth() / bitmap.getHeight();
        return cropMode.ratioX > 0 ? (float) cropMode.ratioX / cropMode.ratioY : 0;
    }

    // view <-> bitmap: the bitmap is fitted into the padded view and centred
    private float scale() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
    }

    private float offsetX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - bitmap.getWidth() * scale()) / 2;
    }

    private float offsetY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - bitmap.getHeight() * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float s = scale(), ox = offsetX(), oy = offsetY();
        RectF image = new RectF(ox, oy, ox + bitmap.getWidth() * s, oy + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, image, paint);
        RectF f = new RectF(ox + frame.left * s, oy + frame.top * s, ox + frame.right * s, oy + frame.bottom * s);
        // the image outside the frame is dimmed
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, f.top, paint);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(cropEnabled ? Color.WHITE : Color.LTGRAY);
        canvas.drawRect(f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropEnabled || bitmap == null || getWidth() == 0) return false;
        float s = scale();
        float x = (event.getX() - offsetX()) / s, y = (event.getY() - offsetY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * getResources().getDisplayMetrics().density / s;
                cornerX = Math.abs(x - frame.left) <= reach ? -1 : Math.abs(x - frame.right) <= reach ? 1 : 0;
                cornerY = Math.abs(y - frame.top) <= reach ? -1 : Math.abs(y - frame.bottom) <= reach ? 1 : 0;
                if (cornerX == 0 || cornerY == 0) cornerX = cornerY = 0;
                dragging = cornerX != 0 || frame.contains(x, y);
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                if (cornerX == 0) moveFrame(x - lastX, y - lastY);
                else resizeFrame(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return false;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
        dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
        frame.offset(dx, dy);
    }

    /** The dragged corner goes to (x, y) within the image; the opposite corner stays. */
    private void resizeFrame(float x, float y) {
        float fixedX = cornerX < 0 ? frame.right : frame.left;
        float fixedY = cornerY < 0 ? frame.bottom : frame.top;
        float roomX = cornerX < 0 ? fixedX : bitmap.getWidth() - fixedX;
        float roomY = cornerY < 0 ? fixedY : bitmap.getHeight() - fixedY;
        float min = Math.min(16, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        float w = Math.max(min, Math.min(roomX, (x - fixedX) * cornerX));
        float h = Math.max(min, Math.min(roomY, (y - fixedY) * cornerY));
        float aspect = aspect();
        if (aspect > 0) {  // fixed aspect: the width leads
            h = w / aspect;
            if (h > roomY) {
                h = roomY;
                w = h * aspect;
            }
        }
        frame.set(Math.min(fixedX, fixedX + cornerX * w), Math.min(fixedY, fixedY + cornerY * h),
                Math.max(fixedX, fixedX + cornerX * w), Math.max(fixedY, fixedY + cornerY * h));
    }
}
