package app.proto;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ExtensionRegistryHolder {

  /**
   * Volatile, so a registry replaced on one thread is seen by every reader.
   */
  public static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

}
