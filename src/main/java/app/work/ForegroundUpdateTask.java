package app.work;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.WorkForegroundUpdater;

import com.soldezo.data.Part;
import com.soldezo.data.Sections;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * A task whose behavior is selected by the provided {@code kind} value.
 *
 * <p>The following operations are supported depending on the kind:</p>
 * <ul>
 *     <li>0: starting foreground state for a worker and sending the
 *     notify intent to the foreground service</li>
 *     <li>otherwise: invoking a callback with the sections, the part's id,
 *     0 and a string</li>
 * </ul>
 *
 * @see ForegroundProcessor
 * @see SystemForegroundDispatcher
 */
public final class ForegroundUpdateTask implements Function0 {
    /**
     * Fixes how the four Object fields are cast in invoke. A field of the wrong type throws
     * ClassCastException.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ForegroundUpdateTask(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        Object thirdValue = third;
        Object fourthValue = fourth;

        switch (kind) {
            case 0: {
                WorkSpec workSpecForFgState;
                int updaterConstant = WorkForegroundUpdater.d;
                WorkForegroundUpdater workForegroundUpdater = (WorkForegroundUpdater) first;
                // The UUID's string form is the id used both to look up the work spec and to start
                // the foreground.
                String id = ((UUID) second).toString();
                workSpecForFgState = workForegroundUpdater.c.getWorkSpec(id);
                // A missing or finished work spec throws, so the foreground is never started for
                // completed work.
                if (workSpecForFgState == null || workSpecForFgState.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // The processor is put in foreground before the notify intent is sent to the
                // service.
                workForegroundUpdater.b.startForeground(id, (ForegroundInfo) thirdValue);
                // The generational id from the same work spec goes into the notify intent.
                WorkGenerationalId workGenerationalId = WorkSpecKt.generationalId(workSpecForFgState);
                Context context = (Context) fourthValue;
                context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workGenerationalId, (ForegroundInfo) thirdValue));
                return null;
            }
            default: {
                Function4 function4 = (Function4) first;
                Sections sections = (Sections) second;
                Part part = (Part) thirdValue;
                String str = (String) fourthValue;
                // Passed as the boxed Integer, so a null id reaches the callback unchanged.
                Integer partId = part.getId();
                // The third argument is always 0 on this path.
                Integer zero = 0;
                function4.invoke(sections, partId, zero, str);
                // This path returns Unit; kind 0 returns null.
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
