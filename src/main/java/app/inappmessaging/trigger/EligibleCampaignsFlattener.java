/*
 * Turns one eligible-campaigns response into at most one triggered message for a given event. It
 * streams the response's messages through two eligibility filters and three Maybe-returning
 * stages, any of which may drop an item. It then sorts the survivors, keeps the first, and decodes
 * it with a mode-0 TriggerContentMapper.
 */
package app.inappmessaging.trigger;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import app.inappmessaging.eligibility.EventEligibilityFilter;
import app.inappmessaging.eligibility.ManagerEligibilityFilter;
import app.inappmessaging.util.PriorityComparator;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class EligibleCampaignsFlattener implements Function {

    public final CampaignContentFilter eligibilityHandler;
    public final PayloadMapper payloadHandler;
    public final String event;
    public final TriggerContentMapper contentMapper;
    public final InAppMessageStreamManager streamManager;

    public EligibleCampaignsFlattener(
            InAppMessageStreamManager inAppMessageStreamManager,
            String str,
            CampaignContentFilter campaignContentFilter,
            TriggerContentMapper triggerContentMapper,
            PayloadMapper payloadMapper) {
        this.streamManager = inAppMessageStreamManager;
        this.event = str;
        this.eligibilityHandler = campaignContentFilter;
        this.contentMapper = triggerContentMapper;
        this.payloadHandler = payloadMapper;
    }

    @Override
    public final Object apply(Object obj) {
        FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse =
                (FetchEligibleCampaignsResponse) obj;
        InAppMessageStreamManager streamManager = this.streamManager;
        String str = this.event;
        // Each flatMapMaybe stage can yield empty for a campaign, and that removes the campaign
        // without failing the stream.
        return Flowable.fromIterable(fetchEligibleCampaignsResponse.getMessagesList())
                .filter(
                        new ManagerEligibilityFilter(
                                streamManager, 16))
                .filter(
                        new EventEligibilityFilter(
                                this.event, 6))
                .flatMapMaybe(this.eligibilityHandler)
                .flatMapMaybe(this.contentMapper)
                .flatMapMaybe(this.payloadHandler)
                .sorted(new PriorityComparator(6))
                .firstElement()
                .flatMap(
                        new TriggerContentMapper(
                                streamManager, str, 0));
    }
}
