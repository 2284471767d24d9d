package api.callback;

import f.r.a.f_2;

import i.a.i_2;
import i.a.m.b_2;

/**
 * Subclasses implement only onSuccess and onFailure. The subscription and completion hooks default
 * to doing nothing.
 */
public abstract class BaseObserver<T> implements i_2<T> {

    @Override
    public void b(b_2 d) {
        onSubscribed(d);
    }

    @Override
    public void c(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
        onDone();
    }

    @Override
    public void onError(Throwable e) {
        f_2.c("onError:" + e.getMessage());
        // Only the message reaches subclasses, and it can be null for exceptions without one.
        onFailure(e.getMessage());
    }

    public void onSubscribed(b_2 d) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    public void onDone() {
    }


}
