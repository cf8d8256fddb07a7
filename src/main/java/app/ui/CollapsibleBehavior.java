package app.ui;

import b.s.a.m_2;

public final class CollapsibleBehavior extends m_2 {
    /**
     * Only passes false to a() once, on construction.
     */
    public CollapsibleBehavior() {
        this.a(false);
    }
}
