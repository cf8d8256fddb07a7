/*
 * Presenter base that holds a view, an optional model, an Rx disposable bag and a coroutine job,
 * and serves as a coroutine scope on the main dispatcher. attachView and detachView bracket the
 * view's life and may be paired repeatedly.
 */
package app.base;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IModel;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;

public class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V>,
  CoroutineScope {
  @NotNull public CompositeDisposable disposables;
  @Nullable public V view;
  @Nullable public M model;

  public CompletableJob job = JobKt.Job(null);

  public BasePresenter(@Nullable M model) {
    this.model = model;
    this.disposables = new CompositeDisposable();
  }

  @Override public void attachView(@NotNull V view) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    // A cancelled job cannot start new coroutines, so without this replacement the scope would
    // stay dead after any detach.
    if (job.isCancelled()) {
      job = JobKt.Job(null);
    }
  }

  @NotNull public final CompositeDisposable getDisposables() {
    return disposables;
  }

  @Nullable public final V getView() {
    return view;
  }

  @Nullable public final M getModel() {
    return model;
  }

  @Override @NotNull public CoroutineContext getCoroutineContext() {
    // Coroutines launched in this scope run on the main thread and are cancelled together when
    // detachView cancels the job.
    return Dispatchers.getMain().plus(job);
  }

  @Override public void detachView() {
    // clear disposes the current subscriptions but keeps the bag usable for the next attach,
    // unlike dispose.
    disposables.clear();
    job.cancel(null);
    this.view = null;
  }
}
