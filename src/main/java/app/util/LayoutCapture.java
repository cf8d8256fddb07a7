package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LayoutCapture {
    public LayoutCapture() {
    }

    public static final Factory factory = new Factory();

    public static final class Factory {
        public Factory() {

        }

        // Draws every child of the layout into its own bitmap
        @Nullable
        public final List<Bitmap> captureChildren(@Nullable LinearLayout layout) {
            List<Bitmap> list = new ArrayList<>();

            try {
                if (layout != null) {
                    if (layout.getChildCount() > 0) {
                        int count = layout.getChildCount();

                        int i;
                        for(i = 0; i < count; ++i) {
                            @Nullable
                            View child = layout.getChildAt(i);
                            if (child != null) {
                                // The bitmap takes the child's current size. A child with zero
                                // width or height makes createBitmap throw, which ends the whole
                                // loop.
                                Bitmap bitmap = Bitmap.createBitmap(child.getWidth(),
                                        child.getHeight(), Bitmap.Config.RGB_565);
                                if (bitmap != null) {
                                    Canvas canvas = new Canvas(bitmap);
                                    // The child is laid out at the parent's full size after its
                                    // bitmap was sized, so whatever falls outside the bitmap is
                                    // clipped.
                                    child.layout(0, 0, layout.getWidth(), layout.getHeight());
                                    child.draw(canvas);
                                    list.add(bitmap);
                                }
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                DeviceHelper.logException(exception);
            }
            return list;
        }
    }
}
