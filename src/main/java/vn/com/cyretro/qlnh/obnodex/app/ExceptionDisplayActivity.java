/*
 * Screen that shows an error text passed in the launching intent's extras under the key
 * "bundleError", lets that text scroll, and closes through a click listener on the close icon.
 * Views are looked up through a lazily created map from id to view, filled on first lookup of each
 * id.
 */
package vn.com.cyretro.qlnh.obnodex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.base.BaseActivity;
import app.FinishClickListener;

import java.util.HashMap;

import vn.com.cyretro.qlnh.obnodex.R;

public final class ExceptionDisplayActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exception_display;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        Intent receivedIntent = this.getIntent();
        TextView errorView = (TextView) this.findCachedView(Id.tvError);

        Bundle extras;
        String error;
        // Any missing link, whether no intent, no extras or no string under the key, falls back to
        // the placeholder message.
        if (receivedIntent == null || (extras = receivedIntent.getExtras()) == null
                || (error = extras.getString("bundleError")) == null) {
            error = "No error found!";
        }
        errorView.setText(error);
        // Same id, so this is the same cached view as errorView; the scrolling movement method
        // lets long error text scroll inside it.
        TextView scrollableErrorView = (TextView) this.findCachedView(Id.tvError);
        scrollableErrorView.setMovementMethod(new ScrollingMovementMethod());
        ((AppCompatImageView) this.findCachedView(Id.ivClose)).setOnClickListener(new FinishClickListener(this));
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is also stored, and since get then returns null, an id with no view
        // is searched again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
