package zoom.engine;

import runtime.RuntimeChecks;
import text.StringBuilderHelper;

public final class AbsolutePoint {
        public float x;
        public float y;

        public AbsolutePoint() {
            this(0.0f, 0.0f);
        }

        public final void set(Float f, Float f2) {
            RuntimeChecks.checkParameterNotNull(f, "");
            RuntimeChecks.checkParameterNotNull(f2, "");
            this.x = f.floatValue();
            this.y = f2.floatValue();
        }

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
            if (RuntimeChecks.floatsEqual(this.x, absolutePoint.x) && RuntimeChecks.floatsEqual(this.y, absolutePoint.y)) {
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
            return StringBuilderHelper.appendAndBuild(sb, this.y, ')');
        }

        public AbsolutePoint(float f, float f2) {
            this.x = f;
            this.y = f2;
        }

        public final AbsolutePoint plus(AbsolutePoint absolutePoint) {
            RuntimeChecks.checkParameterNotNull(absolutePoint, "absolutePoint");
            return new AbsolutePoint(this.x + absolutePoint.x, this.y + absolutePoint.y);
        }
    }
