package app.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class CollapsibleBehavior extends DefaultItemAnimator {
    /**
     * Turns change animations off once, on construction.
     */
    public CollapsibleBehavior() {
        this.setSupportsChangeAnimations(false);
    }
}
