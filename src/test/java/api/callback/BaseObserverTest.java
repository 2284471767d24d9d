/*
 * Checks, under Robolectric, how BaseObserver routes Observable signals to the three callbacks
 * that Recorder logs in order. Each item goes to onSuccess and completion to onDone, while an
 * error reaches only onFailure with its message.
 */
package api.callback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    static class Recorder extends BaseObserver<String> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(String s) {
            calls.add("success:" + s);
        }

        @Override
        public void onFailure(String msg) {
            calls.add("failure:" + msg);
        }

        @Override
        public void onDone() {
            calls.add("done");
        }
    }

    @Test
    public void eachItemReachesOnSuccessThenDone() {
        Recorder recorder = new Recorder();
        // just emits both items and then completes, so done comes last.
        Observable.just("a", "b").subscribe(recorder);
        assertEquals("[success:a, success:b, done]", recorder.calls.toString());
    }

    @Test
    public void errorHandsOnlyItsMessageToOnFailure() {
        Recorder recorder = new Recorder();
        Observable.<String>error(new IllegalStateException("boom")).subscribe(recorder);
        assertEquals("[failure:boom]", recorder.calls.toString());

        Recorder noMessage = new Recorder();
        // A RuntimeException with no message has a null getMessage, which string concatenation in
        // onFailure writes as null.
        Observable.<String>error(new RuntimeException()).subscribe(noMessage);
        assertEquals("[failure:null]", noMessage.calls.toString());
    }
}
