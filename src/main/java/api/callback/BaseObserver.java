/*
 * Turns an RxJava Observer into simpler callbacks. Subclasses must implement onSuccess, which gets
 * each item, and onFailure, which gets the error message; onSubscribed and onDone are optional
 * no-op hooks.
 */
package api.callback;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
        onDone();
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged before it is handed on. Throwable.getMessage can be null, so
        // onFailure may receive null.
        Logger.e("onError:" + e.getMessage());
        onFailure(e.getMessage());
    }

    public void onSubscribed(Disposable d) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    public void onDone() {
    }


}
