/*
 * Wraps each observer so that it runs only when the shared pending flag was set by setValue. The
 * first wrapped observer to see a value clears the flag, so other observers of the same event skip
 * that value. postValue in MutableLiveData ends in setValue on the main thread, so it arms the
 * flag too.
 */
package core.loan.base.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData for events: each value set reaches one observer once, and is not delivered
 * again to an observer that comes later.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet reads and clears the flag in one step: with two observers, only the
            // one notified first gets the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be set before the base setValue, because observers check it during that
        // call.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Sends the event with no value.
     */
    public void call() {
        // null is the value delivered, so observers of call should not read it.
        setValue(null);
    }
}
