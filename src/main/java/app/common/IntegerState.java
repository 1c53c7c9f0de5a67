package app.common;

import java.util.Objects;

/**
 * An error state carrying an optional numeric code (for example a request's error code) and a
 * level telling how the screen should react. Subclasses name concrete cases.
 */
public class IntegerState {
    public final Integer value;
    public final int level;

    public IntegerState(Integer value, int level) {
        this.value = value;
        this.level = level;
    }

    public final Integer getValue() {
        return value;
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        IntegerState other = (IntegerState) obj;
        return level == other.level && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return (value == null ? 0 : value.hashCode()) * 31 + Integer.hashCode(level);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(value=" + value + ", level=" + level + ")";
    }
}
