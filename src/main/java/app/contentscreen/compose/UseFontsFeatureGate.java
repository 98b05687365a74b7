/*
 * Guards one font option behind the subscription manager's UseFonts check. When the check passes
 * for the stored option index, the index goes to onAllowed. Otherwise onDenied runs.
 */
package app.contentscreen.compose;

import com.soldezo.views.subscriptionScreen.SubscriptionFeature;
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UseFontsFeatureGate implements Function0 {
    public final int optionIndex;
    public final Function1 onAllowed;
    public final Function0 onDenied;

    public UseFontsFeatureGate(int optionIndex, Function1 onAllowed, Function0 onDenied) {
        this.optionIndex = optionIndex;
        this.onAllowed = onAllowed;
        this.onDenied = onDenied;
    }

    @Override
    public final Object invoke() {
        // The option index is both the value checked for access and the value handed on to
        // onAllowed, boxed as an Integer.
        if (SubscriptionFeatureManager.Companion.getInstance().canUseFeature(SubscriptionFeature.UseFonts, this.optionIndex)) {
            this.onAllowed.invoke(Integer.valueOf(this.optionIndex));
            return Unit.INSTANCE;
        }
        this.onDenied.invoke();
        return Unit.INSTANCE;
    }
}
