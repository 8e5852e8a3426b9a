// Stand-in for android-gif-drawable (pl.droidsonroids.gif; its native library does not load on the JVM): a GIF resource as
// an animatable Drawable. The file's header and frame delays are read here (a resource that is not a GIF throws IOException,
// as the library does); frames are drawn with android.graphics.Movie where the platform decodes it, otherwise the first
// frame from BitmapFactory is shown.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Playback runs through the draw loop: start records the uptime and invalidates, and each draw
 * while running sets the Movie time from elapsed time times speed, modulo one loop, then
 * invalidates again to schedule the next frame. Stop only clears the flag.
 */
public class GifDrawable extends Drawable implements Animatable {
    private final int width;
    private final int height;
    /** Length of one loop in ms: the sum of the frame delays. */
    private final int duration;
    private final Movie movie;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float speed = 1f;
    /** 0 loops forever. */
    private int loopCount;
    private boolean running;
    private long startTime;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            data = readAll(in);
        } catch (Resources.NotFoundException e) {
            // A missing resource comes out here as IOException, unlike the library, whose
            // constructor lets Resources.NotFoundException through.
            throw new IOException(e);
        }
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("resource " + id + " is not a GIF");
        }
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        duration = readDuration(data);
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        Movie decoded;
        try {
            decoded = Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable e) {
            decoded = null;
        }
        movie = decoded;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Sums the delays (1/100 s) of the graphic control extensions, walking the GIF blocks. */
    private static int readDuration(byte[] d) {
        int pos = 13;
        if ((d[10] & 0x80) != 0) {
            pos += 3 << ((d[10] & 7) + 1);
        }
        int total = 0;
        while (pos < d.length) {
            int block = d[pos] & 0xff;
            if (block == 0x21 && pos + 1 < d.length) {
                if ((d[pos + 1] & 0xff) == 0xf9 && pos + 5 < d.length) {
                    total += ((d[pos + 4] & 0xff) | (d[pos + 5] & 0xff) << 8) * 10;
                }
                pos = skipSubBlocks(d, pos + 2);
            } else if (block == 0x2c && pos + 9 < d.length) {
                int flags = d[pos + 9] & 0xff;
                pos += 10;
                if ((flags & 0x80) != 0) {
                    pos += 3 << ((flags & 7) + 1);
                }
                pos = skipSubBlocks(d, pos + 1);
            } else {
                break;
            }
        }
        return total;
    }

    private static int skipSubBlocks(byte[] d, int pos) {
        while (pos < d.length && d[pos] != 0) {
            pos += (d[pos] & 0xff) + 1;
        }
        return pos + 1;
    }

    public int getDuration() {
        return duration;
    }

    public void setSpeed(float factor) {
        // Any factor is taken here, including zero, negative or NaN, unlike the library, which
        // throws IllegalArgumentException for a factor that is not positive.
        speed = factor;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Position in the current loop; ends on the last frame once loopCount loops have played. */
    private int currentTime() {
        if (duration <= 0) {
            return 0;
        }
        long elapsed = (long) ((SystemClock.uptimeMillis() - startTime) * speed);
        if (loopCount > 0 && elapsed >= (long) duration * loopCount) {
            running = false;
            return duration - 1;
        }
        return (int) (elapsed % duration);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (movie != null && width > 0 && height > 0) {
            if (running) {
                movie.setTime(currentTime());
            }
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / (float) width, bounds.height() / (float) height);
            movie.draw(canvas, 0, 0, paint);
            canvas.restoreToCount(save);
            if (running) {
                invalidateSelf();
            }
        } else if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, bounds, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
