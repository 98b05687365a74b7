/*
 * Maps campaign content in one of two ways, chosen by mode. Mode 0 turns a ThickContent into a
 * TriggeredInAppMessage, or into empty for unknown payloads and unsupported message types. Other
 * modes pass content straight through, or first run it through a rate-limit check when the trigger
 * is an app-foreground event. Both results are Maybes, so callers can chain either mode with
 * flatMapMaybe or flatMap.
 */
package app.inappmessaging.trigger;

import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.ProtoMarshallerClient;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import app.background.AbtPayloadRunnable;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class TriggerContentMapper implements Function {

    public final InAppMessageStreamManager streamManager;
    public final String triggerEvent;
    /**
     * A mode of 0 selects the decoding branch, and any other value selects the rate-limit branch.
     */
    public final int mode;

    public TriggerContentMapper(InAppMessageStreamManager streamManager, String str, int i) {
        this.mode = i;
        this.streamManager = streamManager;
        this.triggerEvent = str;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        CampaignProto.ThickContent thickContent = (CampaignProto.ThickContent) obj;
        switch (i) {
            case 0:
                // Decodes the campaign into a triggered message; unsupported payloads yield nothing
                InAppMessageStreamManager streamManager = this.streamManager;
                String campaignId;
                String campaignName;
                // Only vanilla and experimental payloads provide a campaign id and name. Any other
                // payload case returns early.
                if (thickContent.getPayloadCase().equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                    campaignId = thickContent.getVanillaPayload().getCampaignId();
                    campaignName = thickContent.getVanillaPayload().getCampaignName();
                } else if (thickContent.getPayloadCase()
                        .equals(CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    campaignId = thickContent.getExperimentalPayload().getCampaignId();
                    campaignName = thickContent.getExperimentalPayload().getCampaignName();
                    // Test campaigns skip the experiment hand-off, but they are still decoded
                    // below.
                    if (!thickContent.getIsTestCampaign()) {
                        ExperimentPayloadProto.ExperimentPayload experimentPayload =
                                thickContent.getExperimentalPayload().getExperimentPayload();
                        AbtIntegrationHelper abtHelper = streamManager.l;
                        // The experiment payload is passed along inside an AbtPayloadRunnable
                        // before the message is decoded.
                        abtHelper.b.execute(new AbtPayloadRunnable(12, abtHelper, experimentPayload));
                    }
                } else {
                    return Maybe.empty();
                }
                // The test flag and data bundle are copied onto the decoded message, together with
                // the id and name taken from the payload.
                InAppMessage message = ProtoMarshallerClient.decode(
                        thickContent.getContent(),
                        campaignId,
                        campaignName,
                        thickContent.getIsTestCampaign(),
                        thickContent.getDataBundleMap());
                // A decoded message whose type is UNSUPPORTED is dropped. Any other type is paired
                // with the trigger event.
                return message.getMessageType().equals(MessageType.UNSUPPORTED)
                        ? Maybe.empty()
                        : Maybe.just(new TriggeredInAppMessage(message, triggerEvent));
            default:
                // Non-test campaigns on an app foreground event are subject to the rate limit
                InAppMessageStreamManager streamManager2 = this.streamManager;
                String str = this.triggerEvent;
                // For example, a test campaign or a non-foreground event returns the content
                // unchanged. Only a non-test campaign on a foreground event reaches the rate-limit
                // check.
                return thickContent.getIsTestCampaign()
                                || !InAppMessageStreamManager.isAppForegroundEvent(str)
                        ? Maybe.just(thickContent)
                        : streamManager2
                                .h
                                .isRateLimited(streamManager2.i)
                                .doOnSuccess(new RateLimitSuccessHandler(3))
                                .onErrorResumeNext(Single.just(false))
                                .filter(new RateLimitPredicate(1))
                                .map(new RateLimitedContentMapper(thickContent, 1));
        }
    }
}
