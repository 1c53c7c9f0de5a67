// Stand-in for com.arthenica.ffmpegkit.FFmpegKitConfig (ffmpeg-kit). ffmpeg-kit bundles native
// FFmpeg libraries with no JVM build here; a session runs an ffmpeg program found on this machine's
// PATH instead (a local process, no outside host). Without one the session fails and writes nothing.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FFmpegKitConfig {
    /** Read by callers to make sure this class is loaded before a session runs; counts sessions run. */
    public static int a;

    private FFmpegKitConfig() {}

    public static void ffmpegExecute(FFmpegSession session) {
        session.started();
        a++;
        File ffmpeg = findExecutable("ffmpeg");
        if (ffmpeg == null) {
            session.failed(new IOException("No ffmpeg program on PATH: FFmpeg's native libraries have no JVM build in this project."));
            return;
        }
        List<String> command = new ArrayList<>();
        command.add(ffmpeg.getAbsolutePath());
        command.add("-nostdin");
        for (String argument : session.getArguments()) {
            command.add(argument);
        }
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = readAll(process.getInputStream());
            int code = process.waitFor();
            session.completed(code, output);
        } catch (IOException e) {
            session.failed(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            session.failed(e);
        }
    }

    private static File findExecutable(String name) {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File candidate = new File(dir, name);
            if (candidate.isFile() && candidate.canExecute()) {
                return candidate;
            }
        }
        return null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
