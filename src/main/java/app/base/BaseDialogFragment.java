/*
 * Base for dialog fragments that takes layout, size and setup steps from subclass hooks.
 * onCreateView styles the dialog window, inflates getLayoutId and passes the root to initView.
 * onViewCreated then runs initData before initListeners. onStart sizes the window with
 * getDialogWidth and getDialogHeight and sets the common background. The window steps sit in try
 * blocks whose exceptions are only logged through DeviceHelper.
 */
package app.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceHelper;
import app.util.LanguageHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;

public abstract class BaseDialogFragment extends DialogFragment{

  public abstract  void initView(@NotNull View rootView);

  public abstract int getDialogWidth();

  public int getDialogHeight(){
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }


  @LayoutRes
  public abstract int getLayoutId() ;

  public abstract void initListeners();

  public abstract void initData();

  /** Subclasses that cache views clear them here; onDestroyView calls it. */
  public void releaseView() {
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Its result is replaced by the layout inflated below.
    View view= super.onCreateView(inflater, container, savedInstanceState);
    try {
      final Dialog dialog = getDialog();
      if (null != dialog) {
        Window window = dialog.getWindow();
        if(window!=null) {
          // requestFeature throws AndroidRuntimeException if content was already added to the
          // window, which the surrounding try absorbs.
          window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
      }
    }catch (Exception exception){
      DeviceHelper.logException(exception);
    }
    // attachToRoot is false because the fragment framework adds the returned view itself.
    view=inflater.inflate(getLayoutId(), container, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    initView(view);
    return view;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    initData();
    // initData runs before initListeners, so no listeners are set while initData fills the views.
    initListeners();
  }

  @Override
  public void onConfigurationChanged(@Nullable Configuration newConfig) {
    try {
      LanguageHandler.LanguageHandlerCompanion.getInstance().wrapContext(requireContext());
    } catch (Exception exception) {
      DeviceHelper.logException(exception);
    }
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onStart() {
    super.onStart();
    try {
      Dialog dialog = getDialog();

      if (dialog != null) {
        Window window = dialog.getWindow();

        if(window!=null) {
          // Repeated on every start. The height is WRAP_CONTENT unless getDialogHeight is
          // overridden.
          window.setLayout(getDialogWidth(), getDialogHeight());
        }
        Window dialogWindow = dialog.getWindow();

        if(dialogWindow!=null) {
          dialogWindow.setBackgroundDrawableResource(R.drawable.bg_common_dialog);
        }
      }
    }catch (Exception exception){
      DeviceHelper.logException(exception);
    }


  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    releaseView();
  }
}
