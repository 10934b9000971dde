/*
 * Appends binary-encoded frames to one file through a static buffered stream. openFile creates the
 * directory when needed and opens the file for appending. enqueueWrite posts a SenderTask that
 * takes the writer's fair lock and runs writeFrame. closeStream closes the stream and clears it.
 * openFile must have succeeded before any write runs, because writeFrame writes straight to the
 * static stream.
 */
package analytics.core;

import android.util.Log;

import app.work.WorkItem;
import common.Streams;
import files.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.DigestOutputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameFileWriter extends Module {
    public BufferPool pool;
    /**
     * Static, so every instance shares it. openFile replaces it and closeStream sets it to null.
     */
    public static BufferedOutputStream frameStream;
    public final ReentrantLock lock;

    public FrameFileWriter() {
        super(ComponentFactory.create(ComponentType.CORE));
        this.pool = null;
        // A fair lock, so waiting open, write and close calls get it in arrival order.
        this.lock = new ReentrantLock(true);
        this.pool = new BufferPool(1);
    }

    /**
     * Encodes a frame into a byte array while holding the pool monitor, then writes and flushes it
     * after leaving that monitor. The layout is a flag byte, three code bytes, timestamp and
     * elapsed as 8-byte longs, a 4-byte body length, the UTF-8 body, and a 4-byte checksum for
     * checksummed frames. Encoding and write failures are both swallowed.
     */
    public static void writeFrame(FrameFileWriter writer, FrameData frame) {
        byte[] bytes;
        synchronized(writer.pool) {
            bytes = null;
            DataOutputStream stream = null;
            try {
                ChecksumDigest digest = new ChecksumDigest();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(640);
                DigestOutputStream digestStream = new DigestOutputStream(buffer, digest);
                stream = new DataOutputStream(digestStream);
                Objects.toString(frame.header());
                frame.body();
                // The flag byte always has its high bit set; the low bit is set only when the
                // frame is not checksummed, giving 0x81 for false and 0x80 for true.
                stream.writeByte((byte)((!frame.checksummed ? 1 : 0) | 0x80));
                // frame type code as three big-endian bytes
                int code = frame.header().code;
                // Only the low 24 bits of code are kept. For code 0x012345 the bytes written are
                // 0x01, 0x23, 0x45, and the fourth array slot is never written.
                byte[] codeBytes = new byte[4];
                codeBytes[0] = (byte)(code >> 16);
                codeBytes[1] = (byte)(code >> 8);
                codeBytes[2] = (byte)(code >> 0);
                for(int i = 0; i < 3; i++) {
                    stream.write(codeBytes[i]);
                }

                stream.writeLong(frame.timestamp);
                stream.writeLong(frame.elapsed);
                // The length is the UTF-8 byte count, not the character count, so a body of "é"
                // gives length 2.
                byte[] body = frame.body().getBytes("UTF-8");
                stream.writeInt(body.length);
                stream.write(body);
                if(frame.checksummed) {
                    // Digesting is switched off first, so the checksum bytes are not fed into
                    // their own digest. The checksum is the first four digest bytes read
                    // big-endian.
                    digestStream.on(false);
                    stream.writeInt(ByteBuffer.wrap(digest.engineDigest()).getInt());
                }

                // Closing flushes everything into the byte buffer before it is copied out.
                stream.close();
                bytes = buffer.toByteArray();
            }
            catch(Throwable e) {
                Log.getStackTraceString(e);
            }
            finally {
                Streams.closeQuietly(stream);
            }
        }

        // bytes stays null when encoding threw, so a failed frame is skipped instead of being
        // written in part.
        if(bytes != null) {
            try {
                FrameFileWriter.frameStream.write(bytes);
                FrameFileWriter.frameStream.flush();
            }
            catch(IOException e) {
                e.getMessage();
            }
        }

        Objects.toString(frame.header());
    }

    public final void closeStream() {
        // Holding the lock keeps a close from interleaving with a frame write run by a SenderTask.
        this.lock.lock();
        try {
            Streams.closeQuietly(FrameFileWriter.frameStream);
            FrameFileWriter.frameStream = null;
        }
        finally {
            this.lock.unlock();
        }
    }

    public final void enqueueWrite(FrameData frame, WorkItem atDeliver) {
        Objects.toString(frame.header());
        // The write happens later on the module's thread. The optional work item is finished after
        // writeFrame returns.
        this.post(new SenderTask(this, frame, atDeliver, 0));
    }

    /**
     * Returns false, leaving frameStream as it was, when a missing file's directory cannot be
     * created by FileUtils.mkdirs or the file cannot be opened.
     */
    public final boolean openFile(String filePath, String fileName) {
        this.lock.lock();
        try {
            File file = new File(filePath, fileName);
            if(!file.exists() && !FileUtils.mkdirs(file)) {
                throw new IOException("Frame file: Error creating directory for :" + file.getAbsolutePath());
            }

            // Append mode, so new frames follow any existing file contents.
            FrameFileWriter.frameStream = new BufferedOutputStream(new FileOutputStream(file, true));
        }
        catch(IOException e) {
            e.getMessage();
            return false;
        }
        finally {
            this.lock.unlock();
        }

        return true;
    }
}
