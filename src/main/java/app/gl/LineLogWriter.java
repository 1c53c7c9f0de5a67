package app.gl;

import java.io.Writer;

public final class LineLogWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder();

    // Ends the pending line; its text is built and then discarded.
    public final void flushLine() {
        StringBuilder line = this.buffer;
        if (line.length() > 0) {
            line.toString();
            line.delete(0, line.length());
        } 
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    /**
     * Only '\n' ends a line, and '\r' stays in the buffer. Text after the last newline waits for
     * flush or close.
     */
    @Override
    public final void write(char[] buf, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buf[offset + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            } 
        } 
    }
}
