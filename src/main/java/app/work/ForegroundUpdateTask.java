package app.work;



import com.soldezo.data.Part;
import com.soldezo.data.Sections;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * A task whose behavior is selected by the provided {@code kind} value.
 *
 * <p>Every kind invokes a callback with the sections, the part's id, 0 and a string.</p>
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
        switch (kind) {
            default: {
                Function4 function4 = (Function4) first;
                Sections sections = (Sections) second;
                Part part = (Part) third;
                String str = (String) fourth;
                // The part's id goes as the boxed Integer, so a null id reaches the callback
                // unchanged; the third argument is always 0 on this path.
                function4.invoke(sections, part.getId(), 0, str);
                return Unit.INSTANCE;
            }
        }
    }
}
