/*
 * Back-press callback whose handling ignores the value of d. Every back press casts the stored
 * target to MainActivity, applies pending fragment transactions, then moves the activity's task to
 * the background rather than finishing it.
 */
package androidx.activity;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.renvivia.jewelercalculator.MainActivity;

public final class y_2 extends OnBackPressedCallback {
   public int d;
   public Object e;
   public boolean a;
   public final CopyOnWriteArrayList b;

   public y_2(boolean enabled) {
      super(enabled);
      this.a = enabled;
      this.b = new CopyOnWriteArrayList();
   }

   /**
    * Creates an enabled callback carrying a kind and a target. The flag argument is not stored.
    */
   public y_2(Object target, int kind, boolean flag) {
      this(true);
      this.d = kind;
      this.e = target;
   }

   /**
    * Starts disabled, so the back-press dispatcher skips it until it is enabled.
    */
   public y_2(int kind, Object target) {
      this(false);
      this.d = kind;
      this.e = target;
   }

   @Override
   public void handleOnBackPressed() {
      a();
   }

   public final void a() {
      switch (this.d) {
         // Every kind treats e as MainActivity: the other kinds were library internals.
         default: {
            MainActivity activity = (MainActivity) this.e;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Flushing first makes sure fragment changes queued before the back press are applied
            // before the task leaves the foreground.
            supportFragmentManager.executePendingTransactions();
            // Passing true moves the task back even when this activity is not at its root.
            activity.moveTaskToBack(true);
            return;
         }
      }
   }
}
