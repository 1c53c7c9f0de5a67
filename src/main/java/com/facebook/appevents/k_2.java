package com.facebook.appevents;

/**
 * The app's base type for the restoration screen's error actions (RestoreErrorAction,
 * GenerateVideoErrorAction), which the view model's retry and error handlers receive. The shrinker
 * merged it under this name.
 */
public abstract class k_2 {
}
