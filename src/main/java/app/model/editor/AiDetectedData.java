/*
 * Immutable value for one detection result: a required session id, two lists that may be null, an
 * optional mask string and a detection flag. equals, hashCode and toString all use the five fields
 * in the same order.
 */
package app.model.editor;


import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class AiDetectedData {

    public final String sessionId;

    public final List detectedObjects;

    public final List suggestedObjectIds;

    public final String mask;

    public final boolean isObjectDetected;


    /**
     * Only the session id is checked for null. The lists are stored by reference, so a caller that
     * later changes a list also changes this object's equality and hash.
     */
    public AiDetectedData(String str, List<Object> list, List<Object> list2, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "sessionId");
        this.sessionId = str;
        this.detectedObjects = list;
        this.suggestedObjectIds = list2;
        this.mask = str2;
        this.isObjectDetected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiDetectedData)) {
            return false;
        }
        AiDetectedData aiDetectedData = (AiDetectedData) obj;
        // The lists are compared with List.equals, element by element and in order. A null list
        // equals only another null list.
        if (!Intrinsics.areEqual(this.sessionId, aiDetectedData.sessionId) || !Intrinsics.areEqual(this.detectedObjects, aiDetectedData.detectedObjects) || !Intrinsics.areEqual(this.suggestedObjectIds, aiDetectedData.suggestedObjectIds) || !Intrinsics.areEqual(this.mask, aiDetectedData.mask) || this.isObjectDetected != aiDetectedData.isObjectDetected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds ((((sessionId * 31 + detected) * 31 + suggested) * 31 + mask) * 31 + flag), where
        // a null list or mask adds 0. sessionId is safe to hash because the constructor rejects
        // null.
        int hashList = ((this.suggestedObjectIds == null ? 0 : this.suggestedObjectIds.hashCode()) + ((this.detectedObjects == null ? 0 : this.detectedObjects.hashCode()) + this.sessionId.hashCode() * 31) * 31) * 31;
        String str = this.mask;
        return Boolean.hashCode(this.isObjectDetected) + ((hashList + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String str = this.sessionId;
        List list = this.detectedObjects;
        List list2 = this.suggestedObjectIds;
        String str2 = this.mask;
        boolean z = this.isObjectDetected;
        StringBuilder sb = new StringBuilder("AiDetectedData(sessionId=");
        sb.append(str);
        sb.append(", detectedObjects=");
        sb.append(list);
        sb.append(", suggestedObjectIds=");
        sb.append(list2);
        sb.append(", mask=");
        sb.append(str2);
        sb.append(", isObjectDetected=");
        return sb.append(z).append(")").toString();
    }
}
