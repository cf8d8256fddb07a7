package app.format;

import android.view.View;

import g.g.a.q;

import h.b.M;
import h.b.na;

public final class ClickListener implements View.OnClickListener {
    public final g.d.g_2 scope;
    public final q block;

    public ClickListener(g.d.g_2 scope, q block) {
        this.scope = scope;
        this.block = block;
    }

    /**
     * Each click starts a new DisableClickCoroutine for the clicked view and this listener.
     */
    @Override
    public final void onClick(View view) {
        h.b.d_2.b(na.a, this.scope, M.DEFAULT, new DisableClickCoroutine(this, view, null));
    }
}
