/*
 * A Firebase in-app message whose constructor passes campaign metadata, message type and the
 * string map straight to InAppMessage, and which never has an action.
 */
package app.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class ActionlessInAppMessage extends InAppMessage {

  public ActionlessInAppMessage(CampaignMetadata campaignMetadata, MessageType messageType, Map<String, String> map) {
    super(campaignMetadata, messageType, map);
  }

  /**
   * Returns null on every call, so callers reading the action must handle its absence.
   */
  @Override
  public Action getAction() {
    return null;
  }
}
