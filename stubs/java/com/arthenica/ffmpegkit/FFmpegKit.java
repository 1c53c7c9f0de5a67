// Stand-in for com.arthenica.ffmpegkit.FFmpegKit (ffmpeg-kit): runs a command through the stand-in
// FFmpegKitConfig.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    private FFmpegKit() {}

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = FFmpegSession.create(arguments);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }
}
