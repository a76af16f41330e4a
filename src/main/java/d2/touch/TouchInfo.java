package d2.touch;

/** Where a tap on an ad went down and came up (in the view and on the screen), and the view's size. */
public class TouchInfo {

    public final float downX;
    public final float downRawX;
    public final float downY;
    public final float downRawY;
    public final float upX;
    public final float upRawX;
    public final float upY;
    public final float upRawY;
    public final int width;
    public final int height;

    public TouchInfo(float downX, float downRawX, float downY, float downRawY, float upX, float upRawX,
                     float upY, float upRawY, int width, int height) {
        this.downX = downX;
        this.downRawX = downRawX;
        this.downY = downY;
        this.downRawY = downRawY;
        this.upX = upX;
        this.upRawX = upRawX;
        this.upY = upY;
        this.upRawY = upRawY;
        this.width = width;
        this.height = height;
    }
}
