/*
 * Transcodes an animated image resource into a bytes resource, or hands the resource back
 * untouched in mode 0. For other modes it takes a read-only view of the decoder's data buffer and
 * copies every byte from index zero up to the limit into a new array. For example, a limit of 2048
 * yields a 2048-byte array whatever the source buffer's position was.
 */
package transcode.registry;

import animation.AnimatedImage;
import animation.FrameLoader;

import buffers.ByteBufferUtil;

import bytedata.BytesResource;

import com.google.android.material.datepicker.u_2;

import decode.Options;

import resource.Buffer2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

// Mode 0 passes the resource through; any other mode returns the animation's data as bytes.
public final class ByteBufferTranscoder implements Transcoder {

  /**
   * TranscoderRegistry returns this shared instance when the requested output class is already
   * assignable from the input class.
   */
  public static final ByteBufferTranscoder IDENTITY = new ByteBufferTranscoder(0);
  public final int mode;

  public ByteBufferTranscoder(int mode) {
    this.mode = mode;
  }

  @Override
  public Buffer2 transcode(Buffer2 toTranscode, Options options) {
    switch (mode) {
      case 0:
        // The same resource object is returned, with no copy.
        return toTranscode;
      default:
        // Any non-zero mode requires that the resource hold an AnimatedImage, or the cast throws
        // ClassCastException.
        AnimatedImage image = (AnimatedImage) toTranscode.get();
        ByteBuffer duplicate =
            ((FrameLoader) image.state.loader).decoder.data.asReadOnlyBuffer();

        AtomicReference bufferRef = ByteBufferUtil.bufferRef;
        byte[] array =
            (!duplicate.isReadOnly() && duplicate.hasArray()) ? duplicate.array() : null;
        u_2 arraySection = null;
        if (array != null) {
          arraySection = new u_2(array, duplicate.arrayOffset(), duplicate.limit());
        }
        if (arraySection != null) {
          int offset = arraySection.b;
          if (offset == 0) {
            byte[] backing = (byte[]) arraySection.d;
            if (arraySection.c == backing.length) {
              Object fullArray = duplicate.array();
              return new BytesResource((byte[]) fullArray);
            }
          }
        }
        // Reading through a separate view advances only that view's position, so the decoder's own
        // buffer is left where it was.
        ByteBuffer readOnly = duplicate.asReadOnlyBuffer();
        byte[] copy = new byte[readOnly.limit()];
        // The position is reset to zero so the copy starts at the first byte rather than wherever
        // an earlier read stopped.
        Buffer buffer = (Buffer) readOnly.position(0);
        readOnly.get(copy);
        return new BytesResource(copy);
    }
  }
}
