/*
 * Value type for an aspect ratio given as two integer sides, such as 16 by 9. Equality needs both
 * sides to match, so 2:3 and 4:6 count as different options even though they describe the same
 * shape.
 */
package ixvelio.app.remove.screen.removebg.crop;


public final class FixedRatio extends AspectRatio2 {
    public final int aspectRatioX;
    public final int aspectRatioY;

    public FixedRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedRatio)) {
            return false;
        }
        FixedRatio other = (FixedRatio) o;
        int i = other.aspectRatioX;
        if (this.aspectRatioX != i) {
            return false;
        }
        return this.aspectRatioY == other.aspectRatioY;
    }

    @Override
    public final int hashCode() {
        // Example: FixedRatio(1, 1) hashes to 1 * 31 + 1 = 32.
        int hash = Integer.hashCode(this.aspectRatioX) * 31;
        return Integer.hashCode(this.aspectRatioY) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FixedRatio(aspectRatioX=").append(this.aspectRatioX).append(", aspectRatioY=").append(this.aspectRatioY).append(")").toString();
    }
}
