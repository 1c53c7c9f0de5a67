package app.proto;

import com.google.protobuf.v4_2;

public abstract class ExtensionRegistryHolder {

  /**
   * Volatile, so a registry replaced on one thread is seen by every reader.
   */
  public static volatile v4_2 registry = v4_2.getEmptyRegistry();

}
