/*
 * ImageState holding a loading flag and a list of messages, compared and hashed by both fields.
 */
package state;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Loading extends ImageState {
  public final boolean isLoading;
  public final List<String> messages;

  public Loading(boolean isLoading) {
    // The one-argument form supplies Kotlin's shared EmptyList, so messages is never null on that
    // path.
    this(isLoading, EmptyList.INSTANCE);
  }

  public Loading(boolean isLoading, List messages) {
    super();
    this.isLoading = isLoading;
    this.messages = messages;
  }

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          if (!(o instanceof Loading)) return false;
          Loading loading = (Loading) o;
          if (this.isLoading != loading.isLoading) return false;
          // List equality compares element by element, so different list types holding the same
          // strings are equal.
          if (!Intrinsics.areEqual(this.messages, loading.messages)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      int loadingHash = Boolean.hashCode(this.isLoading);
      int messagesHash = this.messages.hashCode();
      // Example: isLoading true gives 1231 and an empty list hashes to 1, so the result is 1231 *
      // 31 + 1 = 38162.
      return loadingHash * 31 + messagesHash;
  }

  @Override
  public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Loading(isLoading=");
      builder.append(this.isLoading);
      builder.append(", messages=");
      builder.append(this.messages);
      builder.append(')');
      return builder.toString();
  }
}
