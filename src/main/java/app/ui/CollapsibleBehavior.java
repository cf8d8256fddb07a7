package app.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.HashMap;

public final class CollapsibleBehavior extends DefaultItemAnimator {
    /** Whether the dine-in card at an adapter position shows its details. */
    public static final HashMap<Integer, Boolean> dataCache = new HashMap<>();

    /**
     * Turns change animations off once, on construction.
     */
    public CollapsibleBehavior() {
        this.setSupportsChangeAnimations(false);
    }
}
