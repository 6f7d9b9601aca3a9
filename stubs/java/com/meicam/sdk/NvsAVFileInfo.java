// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): what an MP4/MOV file holds, read from its mvhd and tkhd boxes (duration, video size and rotation); nothing is decoded.
package com.meicam.sdk;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads duration and each video track's size and quarter-turn rotation from the mvhd and tkhd
 * boxes of an MP4/MOV file, descending only into moov and trak. Any other file gives null here,
 * unlike the Meicam SDK, which also reports images and other media formats.
 */
public class NvsAVFileInfo {
    private static final int MOOV = 0x6d6f6f76;
    private static final int TRAK = 0x7472616b;
    private static final int MVHD = 0x6d766864;
    private static final int TKHD = 0x746b6864;

    private long duration = -1;
    /** width, height, rotation (0..3 quarter turns) of each video track. */
    private final List<int[]> videoStreams = new ArrayList<>();

    /** null when the file cannot be read or holds no movie header. */
    static NvsAVFileInfo read(String path) {
        if (path == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            NvsAVFileInfo info = new NvsAVFileInfo();
            info.walk(file, 0, file.length());
            return info.duration < 0 ? null : info;
        } catch (IOException e) {
            return null;
        }
    }

    /** Microseconds. */
    public long getDuration() {
        return duration;
    }

    /** null when there is no such video stream. */
    public NvsSize getVideoStreamDimension(int streamIndex) {
        if (streamIndex < 0 || streamIndex >= videoStreams.size()) {
            return null;
        }
        int[] stream = videoStreams.get(streamIndex);
        return new NvsSize(stream[0], stream[1]);
    }

    /** 0, 1, 2 or 3 for 0, 90, 180 or 270 degrees clockwise. */
    public int getVideoStreamRotation(int streamIndex) {
        return streamIndex < 0 || streamIndex >= videoStreams.size() ? 0 : videoStreams.get(streamIndex)[2];
    }

    private void walk(RandomAccessFile file, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            file.seek(pos);
            long size = file.readInt() & 0xffffffffL;
            int type = file.readInt();
            int header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                return;
            }
            if (type == MOOV || type == TRAK) {
                walk(file, pos + header, pos + size);
            } else if (type == MVHD) {
                boolean v1 = file.readInt() >>> 24 == 1;
                file.skipBytes(v1 ? 16 : 8);
                long timescale = file.readInt() & 0xffffffffL;
                long units = v1 ? file.readLong() : file.readInt() & 0xffffffffL;
                duration = timescale == 0 ? 0 : units * 1_000_000L / timescale;
            } else if (type == TKHD) {
                boolean v1 = file.readInt() >>> 24 == 1;
                file.skipBytes(v1 ? 16 + 8 + 8 : 8 + 8 + 4);
                file.skipBytes(8 + 8);
                int[] matrix = new int[9];
                for (int i = 0; i < 9; i++) {
                    matrix[i] = file.readInt();
                }
                int width = file.readInt() >>> 16;
                int height = file.readInt() >>> 16;
                if (width > 0 && height > 0) {
                    videoStreams.add(new int[]{width, height, rotation(matrix[0], matrix[1], matrix[3], matrix[4])});
                }
            }
            pos += size;
        }
    }

    private static int rotation(int a, int b, int c, int d) {
        if (a == 0 && b > 0 && c < 0) {
            return 1;
        }
        if (a < 0 && d < 0) {
            return 2;
        }
        if (a == 0 && b < 0 && c > 0) {
            return 3;
        }
        return 0;
    }
}
