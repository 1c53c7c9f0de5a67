/*
 * A mutable pair of float coordinates with value equality. set and setFrom overwrite a point in
 * place, and plus builds a new one. ScaledPoint.toAbsolute creates these points by dividing scaled
 * coordinates by a factor.
 */
package zoom.engine;

import kotlin.jvm.internal.Intrinsics;

public final class AbsolutePoint {
        public float x;
        public float y;

        public AbsolutePoint() {
            this(0.0f, 0.0f);
        }

        /**
         * Both arguments are checked before either field is written, so a null second value throws
         * with x still unchanged.
         */
        public final void set(Float f, Float f2) {
            Intrinsics.checkNotNullParameter(f, "");
            Intrinsics.checkNotNullParameter(f2, "");
            this.x = f.floatValue();
            this.y = f2.floatValue();
        }

        /**
         * Copies values, not the reference, so later changes to the source do not reach this
         * point.
         */
        public final void setFrom(AbsolutePoint absolutePoint) {
            set(Float.valueOf(absolutePoint.x), Float.valueOf(absolutePoint.y));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AbsolutePoint)) {
                return false;
            }
            AbsolutePoint absolutePoint = (AbsolutePoint) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==,
            // and Float.hashCode agrees with it, so equal points hash alike.
            if (Float.compare(this.x, absolutePoint.x) == 0 && Float.compare(this.y, absolutePoint.y) == 0) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("AbsolutePoint(x=");
            sb.append(this.x);
            sb.append("");
            return sb.append(this.y).append(')').toString();
        }

        public AbsolutePoint(float f, float f2) {
            this.x = f;
            this.y = f2;
        }

        /**
         * Neither operand changes. For example, (1, 2) plus (3, 4) gives a new point (4, 6).
         */
        public final AbsolutePoint plus(AbsolutePoint absolutePoint) {
            Intrinsics.checkNotNullParameter(absolutePoint, "absolutePoint");
            return new AbsolutePoint(this.x + absolutePoint.x, this.y + absolutePoint.y);
        }
    }
