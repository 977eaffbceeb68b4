/*
 * Wraps the activity's reportFullyDrawn() as a no-argument Callback0 that returns null, so it can
 * be queued and invoked like any other callback.
 */
package androidx.activity;

import functions.Callback0;

public final class d_2 implements Callback0 {
   public final ComponentActivity b;

   public d_2(ComponentActivity activity) {
      this.b = activity;
   }

   @Override
   public final Object invoke() {
      this.b.reportFullyDrawn();
      return null;
   }
}
