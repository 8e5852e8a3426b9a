/*
 * Presenter contract driven by androidx lifecycle annotations. Once registered as an observer on a
 * LifecycleOwner, each annotated method receives its matching event. onAny also receives every
 * event along with its type, including events that have their own method.
 */
package com.zenlavex.basic.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface IPresenter extends LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  void onAny(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event);

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void onCreate(@NonNull LifecycleOwner owner);

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onDestroy(@NonNull LifecycleOwner owner);

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void onPause(@NonNull LifecycleOwner owner);

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void onResume(@NonNull LifecycleOwner owner);

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  void onStart(@NonNull LifecycleOwner owner);

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void onStop(@NonNull LifecycleOwner owner);
}
