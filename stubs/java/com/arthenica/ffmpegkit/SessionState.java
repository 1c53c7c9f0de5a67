// Stand-in for com.arthenica.ffmpegkit.SessionState (ffmpeg-kit).
package com.arthenica.ffmpegkit;

public enum SessionState { CREATED, RUNNING, FAILED, COMPLETED }
