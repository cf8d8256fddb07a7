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
                            if (child != null && child.getWidth() > 0 && child.getHeight() > 0) {
                                // The bitmap takes the child's current size. A child with zero
                                // width or height is skipped, since createBitmap would throw for
                                // it.
                                Bitmap bitmap = Bitmap.createBitmap(child.getWidth(),
                                        child.getHeight(), Bitmap.Config.RGB_565);
                                if (bitmap != null) {
                                    Canvas canvas = new Canvas(bitmap);
                                    // The child keeps its own current bounds, so its drawing
                                    // matches the size of its bitmap.
                                    child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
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
