// Stand-in for the SmartCropper library's crop view (an outside library that is not served): an
// ImageView that shows the image to crop and cuts out the area inside its four crop points,
// corrected for perspective.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap image;
    // Top-left, top-right, bottom-right, bottom-left, in image pixels
    private Point[] cropPoints;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageToCrop(Bitmap bitmap) {
        image = bitmap;
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();
        cropPoints = new Point[] {new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)};
        setImageBitmap(bitmap);
    }

    public Bitmap crop() {
        if (image == null) {
            return null;
        }
        Point[] p = cropPoints;
        int width = (int) Math.max(distance(p[0], p[1]), distance(p[3], p[2]));
        int height = (int) Math.max(distance(p[0], p[3]), distance(p[1], p[2]));
        float[] src = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
