/*
 * Screen that lists selectable app languages in a vertical recycler list and restarts the app
 * after a change. The base recycler activity takes its adapter pieces from the getter overrides
 * below. Once the presenter is ready, onPresenterLoaded asks it to load settings, and the list
 * arrives back through displayListLangugeSetting. Dialogs are built here, and static accessors let
 * listener objects constructed with this activity reach its presenter and dialogs.
 * startSplashActivity clears the task and relaunches the splash screen.
 */
package vn.com.cyretro.qlnh.obnodex.ui.languagesetting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.FireBaseTracker;
import app.base.BaseRecyclerActivity;
import app.kitchen.enums.AppLocale;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.OtherLanguageDialog;
import app.adapter.SingleTypeFactory;
import app.ui.setting.adapter.EmptyItemBindListener;
import app.ui.setting.adapter.EmptyItemLongClickListener;
import app.language.setting.LanguageBackCoroutine;
import app.language.setting.LanguageDialogListener;
import app.language.setting.LanguageItemClickListener;
import app.ui.popup.language.LanguageHolderFactory;
import app.language.setting.presenter.LanguageSettingModel;
import app.language.setting.presenter.LanguageSettingPresenter;
import app.util.LanguageHandler;
import app.format.ViewExtensionsKt;

import kotlin.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.model.Language;
import vn.com.cyretro.qlnh.obnodex.ui.splash.SplashActivity;

public final class LanguageSettingActivity extends BaseRecyclerActivity<ILanguageSettingContract.IView, ILanguageSettingContract.IPresenter> implements ILanguageSettingContract.IView {
    /**
     * Created lazily by findCachedView; maps a view id to the View found for it.
     */
    public HashMap viewCache;

    /**
     * Shows the other-language info dialog with an empty tag; reached from outside through
     * showInfoDialogOf.
     */
    public final void showInfoDialog() {
        OtherLanguageDialog otherLanguageDialog = new OtherLanguageDialog();
        otherLanguageDialog.show(getSupportFragmentManager(), "");
    }

    
    @NotNull
    @Override
    public OnItemClickListener getOnItemClickListener() {
        // Each call returns a new LanguageItemClickListener that holds this activity.
        return new LanguageItemClickListener(this);
    }

    
    @NotNull
    @Override
    public ViewHolderFactory getViewHolderFactory() {
        return LanguageHolderFactory.instance;
    }

    
    @NotNull
    @Override
    public OnItemBindListener getOnItemBindListener() {
        return EmptyItemBindListener.INSTANCE;
    }

    
    @Nullable
    @Override
    public OnItemLongClickListener getOnItemLongClickListener() {
        return EmptyItemLongClickListener.INSTANCE;
    }

    
    @NotNull
    @Override
    public TypeFactory getTypeFactory() {
        return new SingleTypeFactory();
    }

    /**
     * The list must be mutable, because the extra entry is added to it in place. Example: if the
     * handler knows 6 languages and 4 arrive, an other-language row is appended with an empty
     * second field, AppLocale.OTHER and the other code. It is marked selected when the resolved
     * language code equals that code. With all 6 present, nothing is added.
     */
    @Override
    public void displayListLangugeSetting(@NotNull List<Language> list) {
        // Append an "other language" entry when not every supported language is listed
        if (list.size() < LanguageHandler.LanguageHandlerCompanion.getInstance().getLanguages().size()) {
            String otherCode = LanguageHandler.LanguageHandlerCompanion.getOtherCode();
            Language language = new Language(getString(R.string.text_other_language), "", AppLocale.OTHER, otherCode, R.drawable.ic_language);
            language.setSelected(otherCode.equals(LanguageHandler.LanguageHandlerCompanion.getInstance().getResolveLanguageCode()));
            list.add(language);
        }
        // clearData runs before updateData so that a repeated call starts from an emptied adapter.
        clearData();
        updateData(list);
    }


    
    @Override
    public void initData() {
        // Reports this screen to the Firebase tracker, using the same fixed label for both the
        // screen name and the class argument.
        FireBaseTracker.Companion.getInstance().setCurrentScreen(this, "Màn hình thiết lập ngôn ngữ", "Màn hình thiết lập ngôn ngữ");
    }

    @Override
    public void initViews() {
        // Views come from the cache and are null-checked, so a layout without tvTitle or ivBack
        // just skips that setup.
        TextView tvTitle = (TextView) findCachedView(Id.tvTitle);

        if (tvTitle != null) {
            tvTitle.setText(R.string.change_language_label_language_setting);
        }
        AppCompatImageView ivBack = (AppCompatImageView) findCachedView(Id.ivBack);

        if (ivBack != null) {
            // Back clicks run a LanguageBackCoroutine bound to this activity through the
            // onClickDisable1s extension.
            ViewExtensionsKt.onClickDisable1s(ivBack, new LanguageBackCoroutine(this));
        }
    }

    @Override
    public void startSplashActivity() {
        // The empty Pair array means the intent carries no extras.
        Intent intent = AnkoInternals.createIntent(this, SplashActivity.class, new Pair[0]);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        startActivity(intent);
    }

    
    @NotNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Orientation 1 is LinearLayoutManager.VERTICAL; false means items are not laid out in
        // reverse.
        return new LinearLayoutManager(this, 1, false);
    }




    /**
     * Builds the confirmation text by formatting the display name into the message resource; a
     * null language formats as the text null. Accepting is handled by a LanguageDialogListener
     * that holds both this activity and the chosen language.
     */
    public final void showLanguageConfirmDialog(Language language) {
        String format = this.getString(R.string.change_language_msg_confirm_select_language);
        Object[] args = new Object[]{language != null ? language.getDisplayName() : null};
        // Arrays.copyOf passes a copy of the one-element array, so the result is the same as
        // formatting args directly.
        String message = String.format(format, Arrays.copyOf(args, args.length));
        String title = this.getString(R.string.change_language_label_language_setting);
        LanguageDialogListener dialogListener = new LanguageDialogListener(this, language);
        (new ConfirmDialog(message, title, dialogListener)).show(this.getSupportFragmentManager(), "");
    }

    @Override
    public void onPresenterLoaded(@NotNull Loader<ILanguageSettingContract.IPresenter> loader, @Nullable ILanguageSettingContract.IPresenter presenter) {
        // Reads the presenter through getPresenter rather than the presenter parameter; if that is
        // still null, no load request is made.
        ILanguageSettingContract.IPresenter currentPresenter = this.getPresenter();
        if (currentPresenter != null) {
            currentPresenter.onLoadLanguageSetting();
        }

    }

    
    @NotNull
    @Override
    public ILanguageSettingContract.IPresenter createPresenter() {
        return new LanguageSettingPresenter(new LanguageSettingModel());
    }

    
    @NotNull
    @Override
    public ILanguageSettingContract.IView createView() {
        return this;
    }

    @Override
    public boolean hasFixedSize() {
        return true;
    }

    @Nullable
    @Override
    public DiffCallback getDiffCallback() {
        // No diff callback is supplied for list updates.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public int getLoaderId() {
        // Loader id under which the base activity keeps this screen's presenter; loader ids must
        // not clash within one activity's loader manager.
        return 1010;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rcvData;
    }

    /**
     * Returns the view for an id, calling findViewById only on a cache miss. A null result is
     * stored too, but get returns null again, so a missing id is looked up on every call. Example:
     * the first call for tvTitle searches the hierarchy and stores the result, and the next call
     * returns the stored view.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    
    /**
     * These static accessors take the activity explicitly, so helper objects holding it can reach
     * its presenter, its info dialog and its confirm dialog.
     */
    public static final ILanguageSettingContract.IPresenter getPresenterOf(LanguageSettingActivity activity) {
        return activity.getPresenter();
    }

    
    public static final void showInfoDialogOf(LanguageSettingActivity activity) {
        activity.showInfoDialog();
    }

    
    /**
     * Selecting a language only opens the confirmation dialog; the change itself waits for the
     * dialog's listener.
     */
    public static final void selectLanguageOf(LanguageSettingActivity activity, Language language) {
        activity.showLanguageConfirmDialog(language);
    }

}
