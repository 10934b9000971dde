/*
 * Accepts only animated WebP input and decodes it through the platform ImageDecoder, with kind
 * choosing whether the source is a ByteBuffer (0) or an InputStream (any other value). handles
 * detects the image type using the parser list in decoder.d. decode turns either kind of source
 * into an ImageDecoder.Source and passes it, with the requested width, height and options, to
 * k3_2.g.
 */
package app.images;

import android.graphics.ImageDecoder;

import app.decode.DecodeOptions;
import app.decode.ImageSourceDecoder;
import app.io.ByteBuffers;
import app.pool.ArrayBufferPool;
import app.resource.ResourceHandle;
import app.util.ImageTypes;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.measurement.k3_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class WebpImageDecoder implements ImageSourceDecoder {
    public final k3_2 decoder;
    // 0 reads from a ByteBuffer, any other value from an InputStream
    public final int kind;

    public WebpImageDecoder(k3_2 decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        k3_2 helper = decoder;
        switch (kind) {
            default:
                InputStream inputStream = (InputStream) source;
                List list = (List) helper.d;
                // The stream path also uses decoder.e as the array pool for reading the header.
                // Any type other than ANIMATED_WEBP, including an unknown one, leads to false.
                ImageHeaderParser.ImageType streamType = ImageTypes.getTypeFromStream((ArrayBufferPool) helper.e, inputStream, list);
                if (streamType == ImageHeaderParser.ImageType.ANIMATED_WEBP) break;
                return false;
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                ImageHeaderParser.ImageType bufferType = ImageTypes.getTypeFromBuffer((List) helper.d, byteBuffer);
                if (bufferType == ImageHeaderParser.ImageType.ANIMATED_WEBP) break;
                return false;
        }
        return true;
    }

    @Override
    public final ResourceHandle decode(Object object, int width, int height, DecodeOptions options) throws IOException {
        k3_2 helper = decoder;
        switch (kind) {
            default:
                // The stream is first read into a ByteBuffer, and the source is then created from
                // that buffer.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) object));
                helper.getClass();
                return k3_2.g(streamSource, width, height, options);
            // Case 0 falls out of the switch into the ByteBuffer decode below.
            case 0:
        }
        ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) object);
        helper.getClass();
        return k3_2.g(source, width, height, options);
    }
}
