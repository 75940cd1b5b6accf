/*
 * Draws the watch-face preview. Public setters store the background, the time format, the
 * complication icons and the shortcut icons, and most of them call invalidate so the view redraws.
 * onDraw works in a square whose side is the smaller of the width and height. It draws the scaled
 * background, the centred time, two tinted complication icons on the vertical middle line and four
 * untinted shortcut icons at the quarter points. drawIcon skips resource id 0, so an unset slot
 * draws nothing.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The watch face preview: the selected background, the time in 12 or 24 hours, and the
 * complication and shortcut icons when they are turned on.
 */
public class GlitterWatchView extends View {

    /**
     * Picks the format in getTimeText. WearHelper.sendWatchFace also reads it for the "is24Hour="
     * line.
     */
    public boolean is24Hour;
    /**
     * Keeps the requested path even when loading it fails.
     */
    public String backgroundPath;
    public int firstComplication;
    public int secondComplication;
    public boolean complicationVisible;
    public boolean shortCutVisible;
    /** The shortcut icons: top left, top right, bottom left, bottom right. */
    public final int[] shortcutIcons = new int[4];

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A translucent black circle drawn behind each icon.
     */
    private final Paint backdrop = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap background;
    /**
     * White until setComplications parses a colour string.
     */
    private int complicationColor = Color.WHITE;

    public GlitterWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        backdrop.setColor(0x99000000);
    }

    /** Shows the background at an asset path, such as "analog/analog_01.png". */
    public void setBackgroundPath(String path) {
        backgroundPath = path;
        // Try-with-resources closes the stream. A missing asset ends in the catch, and a stream
        // that cannot be decoded gives a null bitmap, so onDraw skips the image in both cases.
        try (InputStream in = getContext().getAssets().open(path)) {
            background = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            background = null;
        }
        invalidate();
    }

    /** The time as the preview draws it, in the 12- or 24-hour format. */
    public String getTimeText() {
        // At 14:05 this gives "14:05" in 24-hour mode, and "02:05" plus the locale's AM/PM marker
        // otherwise. A new formatter is built on every call.
        return new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(new Date());
    }

    public void setComplications(int firstIcon, int secondIcon, String color) {
        firstComplication = firstIcon;
        secondComplication = secondIcon;
        // Unlike the other setters, this does not call invalidate, so the new icons show at the
        // next redraw. Color.parseColor throws IllegalArgumentException for a string it does not
        // know.
        complicationColor = Color.parseColor(color);
    }

    public void setComplicationVisible(boolean visible) {
        complicationVisible = visible;
        invalidate();
    }

    public void setShortCutVisible(boolean visible) {
        shortCutVisible = visible;
        invalidate();
    }

    public void setTopLeft(int icon) {
        setShortcut(0, icon);
    }

    public void setTopRight(int icon) {
        setShortcut(1, icon);
    }

    public void setBottomLeft(int icon) {
        setShortcut(2, icon);
    }

    public void setBottomRight(int icon) {
        setShortcut(3, icon);
    }

    private void setShortcut(int corner, int icon) {
        // corner must be 0 to 3, the top left, top right, bottom left and bottom right order of
        // shortcutIcons. The four setters pass only those fixed values.
        shortcutIcons[corner] = icon;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        // The size is zero before layout, and drawing then would divide into zero-sized shapes, so
        // nothing is drawn.
        if (size == 0) {
            return;
        }
        if (background != null) {
            // The bitmap is scaled into the top-left square, so a view wider than it is tall
            // leaves a strip on the right without background.
            canvas.drawBitmap(background, null, new Rect(0, 0, size, size), null);
        }
        paint.setTextSize(size / 6f);
        // The space before the AM/PM marker is removed, so "02:05 PM" becomes "02:05PM". For a
        // size of 480, the text is 80 px and its baseline sits at 270, just below the middle.
        canvas.drawText(getTimeText().replace(" ", ""), size / 2f, size / 2f + size / 16f, paint);
        int icon = size / 6;
        if (complicationVisible) {
            // For a size of 480 each icon is 80 px, and the two complications are centred at (240,
            // 96) and (240, 384).
            drawIcon(canvas, firstComplication, size / 2, size / 5, icon, complicationColor);
            drawIcon(canvas, secondComplication, size / 2, size * 4 / 5, icon, complicationColor);
        }
        if (shortCutVisible) {
            for (int corner = 0; corner < 4; corner++) {
                // For a size of 480 the corners land at (120, 120), (360, 120), (120, 360) and
                // (360, 360) for corners 0 to 3.
                int x = corner % 2 == 0 ? size / 4 : size * 3 / 4;
                int y = corner < 2 ? size / 4 : size * 3 / 4;
                // A tint of 0 tells drawIcon not to apply a colour filter, so shortcut icons keep
                // their own colours.
                drawIcon(canvas, shortcutIcons[corner], x, y, icon, 0);
            }
        }
    }

    private void drawIcon(Canvas canvas, int resId, int centerX, int centerY, int size, int tint) {
        if (resId == 0) {
            return;
        }
        // The circle's radius is 0.7 of the icon size, 56 px for an 80 px icon, so it reaches a
        // little past the icon's edges.
        canvas.drawCircle(centerX, centerY, size * 0.7f, backdrop);
        // mutate gives this drawable its own state, so the colour filter does not change other
        // uses of the same resource. An unknown non-zero id throws here.
        Drawable drawable = getContext().getDrawable(resId).mutate();
        if (tint != 0) {
            // MULTIPLY mixes the tint with the icon's own colours, so white parts take the tint
            // fully.
            drawable.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        }
        drawable.setBounds(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2);
        drawable.draw(canvas);
    }
}
