/*
 * Runs execute from run and silently discards any Throwable it throws, including Errors.
 */
package app.billing3;

public abstract class SafeRunnable implements Runnable
{
    public abstract void execute() throws Exception;
    
    @Override
    public final void run() {
        try {
            this.execute();
        }
        catch (Throwable t) {}
    }
}
