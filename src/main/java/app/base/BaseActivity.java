/*
 * Base for activities that build the screen in onCreate from three subclass hooks and keep
 * language and keep-screen-on settings applied. onCreate sets the content view from getLayoutId,
 * then calls initViews, then initData, so initData can rely on views set up in initViews. The
 * language wrap runs when the base context is attached, on resume and on configuration change. On
 * the resume and configuration paths, exceptions are logged through DeviceHelper rather than
 * thrown.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.kds.setting.SettingManager;
import app.util.DeviceHelper;
import app.util.LanguageHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends AppCompatActivity {

  @LayoutRes
  public abstract int getLayoutId();

  public abstract void initViews();

  public abstract void initData();

  public final void keepScreenOn() {
    // The setting is read on every call, so a change takes effect at the next onResume.
    if (SettingManager.Companion.getInstance().isAlwaysOnScreen()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      LanguageHandler.LanguageHandlerCompanion.getInstance()
          .wrapContext(this);
      keepScreenOn();
    } catch (Exception exception) {
      DeviceHelper.logException(exception);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    initViews();
    initData();
  }

  @Override
  public void attachBaseContext(@NotNull Context newBase) {
    Intrinsics.checkNotNullParameter(newBase, "newBase");
    LanguageHandler.LanguageHandlerCompanion.getInstance()
        .wrapContext(newBase);
    super.attachBaseContext(newBase);
  }

  @Override
  public void onConfigurationChanged(@Nullable Configuration newConfig) {
    try {
      LanguageHandler.LanguageHandlerCompanion.getInstance()
          .wrapContext(this);
    } catch (Exception exception) {
      DeviceHelper.logException(exception);
    }
    super.onConfigurationChanged(newConfig);
  }
}
