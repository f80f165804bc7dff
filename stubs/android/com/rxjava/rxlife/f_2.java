// Stand-in for RxLife's lifecycle-bound Observable (not served), under the shrunk name the app
// calls: c(observer) subscribes, delivers on the main thread and disposes on ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void c(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        AtomicReference<Disposable> subscription = new AtomicReference<>();
        LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && subscription.get() != null) {
                subscription.get().dispose();
            }
        };
        lifecycle.addObserver(watcher);
        upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription::set)
                .doFinally(() -> lifecycle.removeObserver(watcher))
                .subscribe(observer);
    }
}
