/*
 * Singleton that posts objects on the default EventBus and turns one event type into an RxJava
 * Observable. Each subscription registers its own Receiver. The Observable ends when the owner
 * reaches ON_DESTROY, which disposes it and unregisters the receiver through the cancellable.
 */
package com.zenlavex.basic.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 事件总线（EventBus）：发送事件，按类型订阅并在页面销毁时自动解除订阅
 */
public class EventBusHelper {

    private final EventBus eventBus = EventBus.getDefault();

    /**
     * Holder idiom: the instance is created lazily on the first getInstance call, and class
     * initialization makes this thread-safe.
     */
    private static class EventBusHelperHolder {
        private static final EventBusHelper INSTANCE = new EventBusHelper();
    }

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return EventBusHelperHolder.INSTANCE;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        eventBus.post(event);
    }

    /**
     * 订阅某一类型的事件，owner 销毁（ON_DESTROY）时结束
     *
     * @param owner     页面
     * @param eventType 事件类型
     */
    public <T> Observable<T> toObservable(LifecycleOwner owner, Class<T> eventType) {
        return Observable.<T>create(emitter -> {
            Receiver<T> receiver = new Receiver<>(eventType, emitter);
            // Runs once per subscriber, so each subscription gets its own receiver and every
            // matching event reaches each one.
            eventBus.register(receiver);
            // Runs on disposal, so the bus lets go of this receiver and its emitter.
            emitter.setCancellable(() -> eventBus.unregister(receiver));
        }).compose(AndroidLifecycle.createLifecycleProvider(owner).<T>bindUntilEvent(Lifecycle.Event.ON_DESTROY));
    }

    /**
     * EventBus 订阅者：把指定类型的事件转给 Observable
     */
    public static final class Receiver<T> {
        private final Class<T> eventType;
        private final ObservableEmitter<T> emitter;

        Receiver(Class<T> eventType, ObservableEmitter<T> emitter) {
            this.eventType = eventType;
            this.emitter = emitter;
        }

        @Subscribe
        public void onEvent(Object event) {
            if (eventType.isInstance(event)) {
                emitter.onNext(eventType.cast(event));
            }
        }
    }
}
