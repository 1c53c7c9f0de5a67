/*
 * Wraps a class descriptor as a TypedDescriptor whose type is the class's default type; equality
 * and hashing both delegate to the descriptor.
 */
package types;

import descriptorimpl.ClassDescriptorImpl;

import descriptors.ClassDescriptor;

import kotlin.jvm.internal.Intrinsics;

import typemodel.SimpleType;
import typemodel.TypeHolder;

public final class ClassTypeHolder implements TypedDescriptor {
    public final ClassDescriptor classDescriptor;

    public ClassTypeHolder(ClassDescriptorImpl classDescriptorImpl) {
        Intrinsics.checkNotNullParameter(classDescriptorImpl, "classDescriptor");
        this.classDescriptor = classDescriptorImpl;
    }

    @Override
    public final boolean equals(Object obj) {
        ClassDescriptor classDescriptor;
        // Any object that is not a ClassTypeHolder maps to null, which never equals the stored
        // descriptor, since the constructor rejects null.
        ClassTypeHolder classTypeHolder = obj instanceof ClassTypeHolder ? (ClassTypeHolder) obj : null;
        if (classTypeHolder != null) {
            classDescriptor = classTypeHolder.classDescriptor;
        } else {
            classDescriptor = null;
        }
        return Intrinsics.areEqual(this.classDescriptor, classDescriptor);
    }

    @Override
    public final TypeHolder getType() {
        // The default type is looked up again on every call rather than cached, and the returned
        // value is checked for null.
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final int hashCode() {
        // Matches equals: holders that compare equal share a descriptor and therefore a hash.
        return this.classDescriptor.hashCode();
    }

    @Override
    public final String toString() {
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return "Class{" + defaultType + "}";
    }
}
