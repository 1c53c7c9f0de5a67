/*
 * A mutable pair of float coordinates with value equality. toAbsolute converts one into an
 * AbsolutePoint by dividing both coordinates by a scale factor.
 */
package zoom.engine;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledPoint {
        public float x;
        public float y;

        public ScaledPoint() {
            this(0.0f, 0.0f);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScaledPoint)) {
                return false;
            }
            ScaledPoint scaledPoint = (ScaledPoint) obj;
            // Float.compare makes NaN equal to itself and 0.0f unequal to -0.0f, and hashCode
            // agrees with this.
            if (Float.compare(this.x, scaledPoint.x) == 0 && Float.compare(this.y, scaledPoint.y) == 0) {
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
            StringBuilder sb = new StringBuilder("ScaledPoint(x=");
            sb.append(this.x);
            sb.append("");
            return sb.append(this.y).append(')').toString();
        }

        public ScaledPoint(float f, float f2) {
            this.x = f;
            this.y = f2;
        }

        public static AbsolutePoint toAbsolute(float f, ScaledPoint scaledPoint) {
            AbsolutePoint absolutePoint = new AbsolutePoint();
            // Each coordinate is divided by f, so f = 2 turns (10, 4) into (5, 2). With f = 0 the
            // division does not throw: it gives infinities, or NaN for a zero coordinate.
            absolutePoint.set(Float.valueOf(scaledPoint.x / f), Float.valueOf(scaledPoint.y / f));
            return absolutePoint;
        }
    }
