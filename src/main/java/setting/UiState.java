/*
 * Immutable snapshot of the account section: a login flag and an optional user name. Value
 * equality lets a state flow skip emitting a snapshot equal to the current one.
 */
package setting;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
	
	public final boolean isLoggedIn;
	public final String userName;
	
	public UiState(boolean isLoggedIn, String userName) {
		
		this.isLoggedIn = isLoggedIn;
		this.userName = userName;
	}
	
	@Override
	public final boolean equals(Object obj) {
		
		if (this == obj) return true;
		
		if (obj instanceof UiState == false) return false;
		UiState obj2 = (UiState) obj;
		
		if (this.isLoggedIn != obj2.isLoggedIn) return false;
		// Two null names count as equal.
		if (Intrinsics.areEqual(this.userName, obj2.userName) == false) return false;
		
		return true;
	}
	
	@Override
	public final int hashCode() {
		
		// For example, logged out with a null name gives 1237 * 31 + 0 = 38347, since false hashes
		// to 1237.
		int result = Boolean.hashCode(isLoggedIn) * 31;
		String userName = this.userName;
		return result + (userName == null ? 0 : userName.hashCode());
	}
	
	@Override
	public final String toString() {
		
		return "UiState(isLoggedIn=" + isLoggedIn + ", userName=" + userName + ")";
	}
}
