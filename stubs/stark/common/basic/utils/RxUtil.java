// Stand-in for the maker's SDK helper stark.common.basic.utils.RxUtil (background work, result on the main thread).
package stark.common.basic.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    /** doBackground runs on an io thread; accept gets each emitted value on the main thread. */
    public interface Callback<T> extends Consumer<T> {
        void doBackground(ObservableEmitter<T> emitter);
    }

    public static <T> Disposable create(Callback<T> callback) {
        return create(null, callback);
    }

    /** Same as create(callback), disposed when the owner (if any) is destroyed. */
    public static <T> Disposable create(@Nullable LifecycleOwner owner, Callback<T> callback) {
        Disposable disposable = Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, e -> {
                    // RxJava 3 turns onNext(null) into this error; the callers expect accept(null) then.
                    if (e instanceof NullPointerException && String.valueOf(e.getMessage()).startsWith("onNext called with a null value")) {
                        callback.accept(null);
                    } else {
                        e.printStackTrace();
                    }
                });
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
        }
        return disposable;
    }
}
