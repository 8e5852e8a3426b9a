/*
 * Turns a View's detachment from its window into an Rx event: subscribing on the main thread
 * registers a listener that emits SIGNAL on each detach, and disposing the subscription
 * unregisters that listener.
 */
package com.trello.rxlifecycle2.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

final class ViewDetachObservable implements ObservableOnSubscribe<Object> {
  static final Object SIGNAL = new Object();
  final View view;

  public ViewDetachObservable(View view) {
    this.view = view;
  }

  @Override public void subscribe(ObservableEmitter<Object> e) throws Exception {
    // Throws if subscribe runs off the main thread, where view listeners must be managed.
    MainThreadDisposable.verifyMainThread();

    DetachListener listener = new DetachListener(e);
    // Setting the disposable lets disposal call onDispose, which removes the listener from the
    // view.
    e.setDisposable(listener);
    view.addOnAttachStateChangeListener(listener);
  }

  class DetachListener extends MainThreadDisposable implements View.OnAttachStateChangeListener {
    final ObservableEmitter<Object> emitter;

    public DetachListener(ObservableEmitter<Object> emitter) {
      this.emitter = emitter;
    }

    @Override
    protected void onDispose() {
      view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
      emitter.onNext(SIGNAL);
    }
  }
}
