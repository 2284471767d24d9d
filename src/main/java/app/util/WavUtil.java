package app.util;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * WAV 文件头
 */
public class WavUtil {

    /**
     * Writes the 44-byte header of a 16-bit PCM WAV file over the start of a file whose first 44
     * bytes were left free for it.
     *
     * @param file       the recording, header space included
     * @param fileLength the whole file's length, header included
     */
    public static void writeWavHeader(RandomAccessFile file, long fileLength, int sampleRate,
                                      int channels, long byteRate) throws IOException {
        long dataLength = fileLength - 44;
        byte[] header = new byte[44];
        putText(header, 0, "RIFF");
        putInt(header, 4, fileLength - 8);
        putText(header, 8, "WAVE");
        putText(header, 12, "fmt ");
        putInt(header, 16, 16);
        header[20] = 1; // PCM
        header[22] = (byte) channels;
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        header[32] = (byte) (channels * 2); // block align: 16-bit samples
        header[34] = 16;
        putText(header, 36, "data");
        putInt(header, 40, dataLength);
        file.seek(0);
        file.write(header);
    }

    private static void putText(byte[] header, int offset, String text) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] header, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
