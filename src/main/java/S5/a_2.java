package S5;

/**
 * A provider: each get() hands the value that the SDK's factories build from (an API, the client's
 * parameters, the service's time, a flag, a token) or the repository they build.
 */
public interface a_2<T> {
    T get();
}
