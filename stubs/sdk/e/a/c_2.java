// Stand-in for the overlay view of a graphics library that no registry serves. Laid over the window,
// it draws the picture of a view handed to a(v) where that view stood, fading it out, and leaves
// the view itself no longer visible.
package e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class c_2 extends View {
    // How much of the fading picture's alpha goes each frame.
    public static int c = 15;

    private final Paint paint = new Paint();
    private Bitmap picture;
    private float left;
    private float top;
    private int alpha;

    public c_2(Context context) {
        super(context);
    }

    public void a(View v) {
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            picture = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(picture));
            int[] at = new int[2];
            int[] here = new int[2];
            v.getLocationInWindow(at);
            getLocationInWindow(here);
            left = at[0] - here[0];
            top = at[1] - here[1];
            alpha = 255;
            invalidate();
        }
        v.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture != null && alpha > 0) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(picture, left, top, paint);
            alpha -= c;
            postInvalidateOnAnimation();
        }
    }
}
