package ipc.binder;

/** The remote service that RemoteBinderProxy talks to. */
public interface RemoteService {
}
