/*
 * Keeps a lock-guarded flag and a list of callbacks. a() sets the flag, runs each queued callback
 * once while still holding the lock on c, then empties the list.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import functions.Callback0;

public final class FullyDrawnReporter {
   public Executor a;
   public Callback0 b;
   public boolean d;
   public final Object c = new Object();
   public final ArrayList e = new ArrayList();

   public FullyDrawnReporter(m_2 executor, d_2 reportFullyDrawn) {
   }

   public final void a() {
      synchronized (this.c) {
         this.d = true;
         for (Callback0 callback : (ArrayList<Callback0>) this.e) {
            callback.invoke();
         }

         // Clearing after the run stops a later a() call from invoking the same callbacks again.
         this.e.clear();
      }
   }
}
