/*
 * Holds one ProtoMarshallerClient_Factory, built when the class initialises and shared by every
 * reader of the field.
 */
package app.inappmessaging;

import com.google.firebase.inappmessaging.model.ProtoMarshallerClient_Factory;

public abstract class ProtoMarshallerFactories {
  public static final ProtoMarshallerClient_Factory protoMarshallerClientFactory =
      new ProtoMarshallerClient_Factory();
}
