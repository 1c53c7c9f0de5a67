/*
 * Immutable six-field state for the account screen, compared by value. Writers never change an
 * instance: they build a new one with copy, whose bit mask decides which fields come from the old
 * instance and which from the arguments, and then swap it into a state flow. equals and hashCode
 * cover all six fields, so two states with the same values count as equal.
 */
package app.account;


import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final String username;
    public final String email;
    /**
     * Already formatted for display, or null when unset or when formatting failed.
     */
    public final String expiredDate;
    public final boolean hasSubscription;
    public final boolean statusFlag;
    /**
     * Null or empty means there is no link to open; it is cleared after an attempt to open it.
     */
    public final String updatePaymentUrl;

    public UiState(String username, String email, String str, boolean z, boolean z2, String str2) {
        this.username = username;
        this.expiredDate = str;
        this.email = email;
        this.hasSubscription = z;
        this.statusFlag = z2;
        this.updatePaymentUrl = str2;
    }

    // Each set bit of defaultValue keeps the matching value of uiState
    public static UiState copy(UiState uiState, String username, String email, String str, boolean z, boolean z2, String str2, int defaultValue) {
        // Bits: 1 username, 2 email, 4 expiredDate, 8 hasSubscription, 16 statusFlag, 32
        // updatePaymentUrl; a clear bit takes the argument even when it is null or false. For
        // example, mask 59 = 1+2+8+16+32 keeps every field except expiredDate.
        if ((defaultValue & 1) != 0) {
            username = uiState.username;
        }
        if ((defaultValue & 2) != 0) {
            email = uiState.email;
        }
        String expirted = email;
        if ((defaultValue & 4) != 0) {
            str = uiState.expiredDate;
        }
        String expiredDate = str;
        if ((defaultValue & 8) != 0) {
            z = uiState.hasSubscription;
        }
        boolean hasSubscription = z;
        if ((defaultValue & 16) != 0) {
            z2 = uiState.statusFlag;
        }
        boolean statusFlag = z2;
        if ((defaultValue & 32) != 0) {
            str2 = uiState.updatePaymentUrl;
        }

        // The argument order matches the constructor: username, email, expiredDate,
        // hasSubscription, statusFlag, updatePaymentUrl.
        return new UiState(username, expirted, expiredDate, hasSubscription, statusFlag, str2);
    }

    /**
     * Compares field by field; a null string is equal only to null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        if (!Intrinsics.areEqual(this.username, uiState.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, uiState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiredDate, uiState.expiredDate)) {
            return false;
        }
        if (this.hasSubscription != uiState.hasSubscription) {
            return false;
        }
        if (this.statusFlag != uiState.statusFlag) {
            return false;
        }
        return Intrinsics.areEqual(this.updatePaymentUrl, uiState.updatePaymentUrl);
    }

    /**
     * Each step adds a field's hash to the running value and multiplies by 31; null strings add 0,
     * and Boolean.hashCode gives 1231 for true and 1237 for false. For the all-null, all-false
     * start state this gives (1237*31 + 1237)*31 = 1227104.
     */
    public final int hashCode() {
        String str = this.username;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.email;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.expiredDate;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int subscriptionHash = (Boolean.hashCode(this.hasSubscription) + hashCode3) * 31;
        int hashCode4 = (Boolean.hashCode(this.statusFlag) + subscriptionHash) * 31;
        String str4 = this.updatePaymentUrl;
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    /**
     * Lists all six fields by name, for example UiState(username=null, email=null, ...).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", expiredDate=");
        sb.append(this.expiredDate);
        sb.append(", hasSubscription=");
        sb.append(this.hasSubscription);
        sb.append(", statusFlag=");
        sb.append(this.statusFlag);
        sb.append(", updatePaymentUrl=");
        return sb.append(this.updatePaymentUrl).append(")").toString();
    }
}
