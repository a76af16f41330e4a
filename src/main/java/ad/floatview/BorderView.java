/*
 * Draws a rectangular outline inside the view's edges after the image. setBorderThickness sets
 * both the stroke width and the drawing threshold, so a thickness of 0 or less draws no border.
 * The colour comes from setBorderOutsideColor and is the Paint's default until that is called.
 */
package ad.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

/** An image with a border of the given thickness and colour drawn round its edge. */
public class BorderView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderThickness;

    public BorderView(Context context) {
        super(context);
        // STROKE makes drawRect paint only the outline and not a filled box over the image.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderThickness(int px) {
        borderThickness = px;
        borderPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setBorderOutsideColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderThickness > 0) {
            // A stroke is centred on its path, so insetting by half the thickness keeps it inside
            // the view. A thickness of 4 on a 100×50 view draws the rectangle (2, 2, 98, 48).
            float half = borderThickness / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
