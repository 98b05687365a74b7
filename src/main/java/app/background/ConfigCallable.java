/*
 * A Callable that runs one of several small unrelated tasks, chosen by the integer id and fed two
 * untyped arguments that each case casts to what it needs. The tasks are: settling a WorkManager
 * worker's resolution, writing or reading a protobuf cache file while holding the storage client's
 * lock, starting the messaging service, pushing custom signals or settings into Remote Config,
 * writing a config container, and registering a GPS status listener. Callers must pair each id
 * with arguments of the matching types, or the cast throws ClassCastException inside call().
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapper$Resolution$Failed;
import androidx.work.impl.WorkerWrapper$Resolution$Finished;
import androidx.work.impl.WorkerWrapper$Resolution$ResetWorkerStatus;

import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

public final class ConfigCallable
implements Callable {
    /**
     * Selects the branch in call(): ids 0 to 6 each have their own case, and any other value falls
     * through to the GPS listener default.
     */
    public final int id;
    public final Object arg1;
    public final Object arg2;

    public ConfigCallable(int n, Object object, Object object2) {
        this.id = n;
        this.arg1 = object;
        this.arg2 = object2;
    }

    /**
     * Used by id 2. A missing file or unparseable bytes are logged and give null instead of an
     * exception, so a first run with no cache is not an error. Any other IOException propagates
     * out of call().
     */
    private final Object readCache() throws IOException {
        ProtoStorageClient protoStorageClient = (ProtoStorageClient) this.arg1;
        Parser parser = (Parser) this.arg2;
        AbstractMessageLite message;
        // Locks the same monitor as the write in case 1, so a read never sees a file that is only
        // half written.
        synchronized (protoStorageClient) {
            try (FileInputStream stream = protoStorageClient.application.openFileInput(protoStorageClient.fileName)) {
                message = (AbstractMessageLite) parser.parseFrom(stream);
            }
            catch (InvalidProtocolBufferException | FileNotFoundException exception) {
                Logging.logi("Recoverable exception while reading cache: " + exception.getMessage());
                return null;
            }
        }
        return message;
    }

    @Override
    public final Object call() throws IOException {
        // Stays false on the Failed branch, so call() returns false after setFailed.
        boolean bl = false;
        switch (this.id) {
            case 0: {
                WorkerResolution result = (WorkerResolution) this.arg1;
                boolean finished = result instanceof WorkerWrapper$Resolution$Finished;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.arg2;
                if (finished) {
                    bl = WorkerWrapper._access$onWorkFinished(workerWrapper, ((WorkerWrapper$Resolution$Finished) result).getResult());
                } else if (result instanceof WorkerWrapper$Resolution$Failed) {
                    workerWrapper.setFailed(((WorkerWrapper$Resolution$Failed) result).getResult());
                } else {
                    // Any resolution outside the three known kinds ends here with
                    // NoWhenBranchMatchedException.
                    if (!(result instanceof WorkerWrapper$Resolution$ResetWorkerStatus)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    bl = WorkerWrapper._access$resetWorkerStatus(workerWrapper, ((WorkerWrapper$Resolution$ResetWorkerStatus) result).getReason());
                }
                return bl;
            }
            case 1: {
                ProtoStorageClient protoStorageClient = (ProtoStorageClient) this.arg1;
                AbstractMessageLite abstractMessageLite = (AbstractMessageLite) this.arg2;
                synchronized (protoStorageClient) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier contents instead
                    // of appending to them.
                    FileOutputStream fileOutputStream = protoStorageClient.application.openFileOutput(protoStorageClient.fileName, 0);
                    try {
                        fileOutputStream.write(abstractMessageLite.toByteArray());
                    }
                    catch (Throwable throwable) {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            }
                            catch (Throwable throwable2) {
                                throwable.addSuppressed(throwable2);
                            }
                        }
                        throw throwable;
                    }
                    fileOutputStream.close();
                }
                // Returns the message that was just written, so a chained caller gets back what
                // was stored.
                return abstractMessageLite;
            }
            case 2: {
                return readCache();
            }
            case 3: {
                return ServiceStarter.getInstance().startMessagingService((Context) this.arg1, (Intent) this.arg2);
            }
            case 4: {
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.arg1;
                // Field a of CustomSignals holds the signal map that is handed on unchanged.
                HashMap signals = ((CustomSignals) this.arg2).a;
                remoteConfig.i.setCustomSignals(signals);
                return null;
            }
            case 5: {
                ((FirebaseRemoteConfig) this.arg1).i.setConfigSettings((FirebaseRemoteConfigSettings) this.arg2);
                return null;
            }
            case 6: {
                return ((ConfigCacheClient) this.arg1).storageClient.write((ConfigContainer) this.arg2);
            }
            // Reached by every id other than 0 to 6.
            default: {
                Class compatClass = LocationManagerCompat.a;
                return ((LocationManager) this.arg1).addGpsStatusListener((androidx.core.location.d_2) this.arg2);
            }
        }
    }
}
