// Stand-in for com.arthenica.ffmpegkit.FFmpegKitConfig (ffmpeg-kit). ffmpeg-kit bundles native
// FFmpeg libraries with no JVM build here; a session runs the one command the app gives, a trim
// with stream copy (-ss START -to END -i INPUT ... -codec copy OUTPUT), by its own code: the MP4's
// video packets from the last key frame at or before START (no accurate seek) up to END are copied,
// their times moved to start at 0, into a new MP4 (jcodec's MP4 demuxer and muxer). Audio is not
// copied. Any other command fails the session and writes nothing.
package com.arthenica.ffmpegkit;

import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegKitConfig {
    /** Read by callers to make sure this class is loaded before a session runs; counts sessions run. */
    public static int a;

    private FFmpegKitConfig() {}

    public static void ffmpegExecute(FFmpegSession session) {
        session.started();
        a++;
        List<String> arguments = Arrays.asList(session.getArguments());
        int start = arguments.indexOf("-ss"), end = arguments.indexOf("-to"), input = arguments.indexOf("-i");
        if (start < 0 || end < 0 || input < 0 || !arguments.contains("copy")) {
            session.failed(new IOException("Only a trim with stream copy runs here: " + session.getCommand()));
            return;
        }
        File output = new File(arguments.get(arguments.size() - 1));
        try {
            trim(new File(arguments.get(input + 1)), seconds(arguments.get(start + 1)), seconds(arguments.get(end + 1)), output);
            session.completed(ReturnCode.SUCCESS, "");
        } catch (IOException | RuntimeException e) {
            output.delete();
            session.completed(1, String.valueOf(e));
        }
    }

    /** A time as [[h:]mm:]ss[.fff], in seconds. */
    private static double seconds(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }

    private static void trim(File input, double from, double to, File output) throws IOException {
        List<Packet> range = new ArrayList<>();
        try (SeekableByteChannel in = NIOUtils.readableChannel(input)) {
            DemuxerTrack video = MP4Demuxer.createMP4Demuxer(in).getVideoTrack();
            if (video == null) throw new IOException("No video stream in " + input);
            DemuxerTrackMeta meta = video.getMeta();
            for (Packet packet; (packet = video.nextFrame()) != null && packet.getPtsD() < to; ) {
                // Each key frame at or before the start begins the range anew.
                if (packet.isKeyFrame() && packet.getPtsD() <= from) range.clear();
                range.add(Packet.createPacketWithData(packet, NIOUtils.clone(packet.getData())));
            }
            if (range.isEmpty()) throw new IOException("Nothing of " + input + " lies before " + to + " s");
            try (SeekableByteChannel out = NIOUtils.writableChannel(output)) {
                MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
                MuxerTrack track = muxer.addVideoTrack(meta.getCodec(), meta.getVideoCodecMeta());
                long first = range.get(0).getPts();
                for (int i = 0; i < range.size(); i++) {
                    Packet packet = range.get(i);
                    packet.setPts(packet.getPts() - first);
                    packet.frameNo = i;
                    track.addFrame(packet);
                }
                muxer.finish();
            }
        }
    }
}
