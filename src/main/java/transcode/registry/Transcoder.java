package transcode.registry;

import decode.Options;

import resource.Buffer2;

/**
 * Converts a loaded resource of one type into another.
 *
 * @param <Z> The type of resource that will be returned.
 * @param <R> The type of resource that will be converted.
 */
public interface Transcoder<Z, R> {
    /**
     * Transcodes and returns the given resource.
     *
     * @param resource The resource being transcoded.
     * @param options  Options for the conversion.
     * @return The transcoded resource.
     */
    Buffer2<Z> transcode(Buffer2<R> resource, Options options);
}
