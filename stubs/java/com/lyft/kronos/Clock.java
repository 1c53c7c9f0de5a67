// Stand-in for com.lyft.kronos.Clock (Kronos).
package com.lyft.kronos;

public interface Clock {
    long getCurrentTimeMs();

    long getElapsedTimeMs();
}
