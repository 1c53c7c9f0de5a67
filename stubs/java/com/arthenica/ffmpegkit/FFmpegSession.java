// Stand-in for com.arthenica.ffmpegkit.FFmpegSession (ffmpeg-kit): one FFmpeg run, its arguments,
// state, output and return code.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final long createTime = System.currentTimeMillis();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String output = "";
    private volatile String failStackTrace;
    private volatile long endTime;

    private FFmpegSession(String[] arguments) {
        this.arguments = arguments.clone();
    }

    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments);
    }

    public long getSessionId() { return sessionId; }

    public String[] getArguments() { return arguments.clone(); }

    public String getCommand() { return String.join(" ", arguments); }

    public SessionState getState() { return state; }

    public ReturnCode getReturnCode() { return returnCode; }

    public String getOutput() { return output; }

    /**
     * Gives the same text as getOutput (empty after a successful trim, the exception text after a
     * failed one), never FFmpeg's log lines as the library does.
     */
    public String getAllLogsAsString() { return output; }

    public String getFailStackTrace() { return failStackTrace; }

    public long getDuration() { return endTime == 0 ? 0 : endTime - createTime; }

    /**
     * The SDK counts a session's duration from this start, but getDuration here counts from
     * creation.
     */
    void started() { state = SessionState.RUNNING; }

    void completed(int code, String out) {
        output = out;
        returnCode = new ReturnCode(code);
        endTime = System.currentTimeMillis();
        state = SessionState.COMPLETED;
    }

    void failed(Throwable error) {
        java.io.StringWriter writer = new java.io.StringWriter();
        error.printStackTrace(new java.io.PrintWriter(writer));
        failStackTrace = writer.toString();
        endTime = System.currentTimeMillis();
        state = SessionState.FAILED;
    }

    @Override
    public String toString() {
        return "FFmpegSession{sessionId=" + sessionId + ", state=" + state + ", returnCode=" + returnCode + ", command=" + getCommand() + "}";
    }
}
