/*
 * Adapts a Play services task's outcome to an RxJava MaybeEmitter: a success forwards the result
 * to onSuccess, and a failure forwards the exception to onError.
 */
package app.inappmessaging.trigger;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.MaybeEmitter;

/**
 * One instance can be registered as both the success listener and the failure listener of the same
 * task.
 */
public final class MaybeEmitterTaskListener implements OnSuccessListener, OnFailureListener {
    public final MaybeEmitter emitter;

    public MaybeEmitterTaskListener(MaybeEmitter maybeEmitter) {
        this.emitter = maybeEmitter;
    }

    @Override
    public void onFailure(Exception exc) {
        this.emitter.onError(exc);
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        this.emitter.onSuccess(obj);
        this.emitter.onComplete();
    }
}
