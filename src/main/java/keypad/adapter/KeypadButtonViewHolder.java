/*
 * Binds a keypad button item to its row view: the key text shows the item's value, a clear button
 * is drawn red and bold, and any other button is drawn black with the default typeface. Views are
 * found through findCachedViewById, which searches the container view by id and keeps each found
 * view in a map that is created on first use. Repeated lookups in bindData therefore reuse the
 * map. The nested Companion inflates the row layout for a parent, and the factory calls it.
 */
package keypad.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import app.adapter.ItemViewHolder;
import app.kitchen.enums.KeypadButton;
import app.res.ids.Id;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public final class KeypadButtonViewHolder extends ItemViewHolder implements LayoutContainer {
    public static final Companion Companion = new Companion();

    /**
     * Returned by getContainerView, so when it is null findCachedViewById returns null for every
     * id.
     */
    @Nullable
    public final View itemView;

    @Nullable
    @Override
    public View getContainerView() {
        return itemView;
    }

    public KeypadButtonViewHolder(@Nullable final View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        // Items of any other type get only the base binding, and the key text and its style are
        // left as they were.
        if (data instanceof NumberPadDialog.ButtonItem) {
            TextView keyView = (TextView) findCachedViewById(Id.tvKey);
            NumberPadDialog.ButtonItem buttonItem = (NumberPadDialog.ButtonItem) data;
            keyView.setText(buttonItem.getValue());
            // Both branches set colour and typeface, so a recycled view that last showed a clear
            // button does not keep red bold text when it is bound to another key.
            if (buttonItem.getButtonKeyBoard() == KeypadButton.CLEAR_BUTTON) {
                keyView = (TextView) findCachedViewById(Id.tvKey);
                // The colour is resolved through the application instance rather than through the
                // view's own context.
                Sdk27PropertiesKt.setTextColor(keyView, ContextCompat.getColor(App.Companion.getInstance(), R.color.color_red));
                keyView = (TextView) findCachedViewById(Id.tvKey);
                keyView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                keyView = (TextView) findCachedViewById(Id.tvKey);
                Sdk27PropertiesKt.setTextColor(keyView, ContextCompat.getColor(App.Companion.getInstance(), R.color.color_black));
                keyView = (TextView) findCachedViewById(Id.tvKey);
                keyView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public static final class Companion {

        @NotNull
        public final KeypadButtonViewHolder create(@NotNull ViewGroup parent, int viewType){
            // attachToRoot is false, so the inflated view is returned unattached and the parent
            // only supplies its layout parameters.
            return new KeypadButtonViewHolder(
                           LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_button_serve_multi,parent,false));
        }
    }

    /**
     * Keyed by boxed int view ids.
     */
    public HashMap viewCache;

    // Looks a view up in the container view once and caches it by id
    public View findCachedViewById(int id){
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A view that findViewById could not find is stored as null, so it is searched for again
        // on the next call.
        View view = (View)viewCache.get(id);
        if(view == null){
            View containerView = getContainerView();
            if (containerView == null) {
                // Returns without caching anything.
                return null;
            }
            view = containerView.findViewById(id);
            viewCache.put(id,view);
        }
        return view;
    }
}
