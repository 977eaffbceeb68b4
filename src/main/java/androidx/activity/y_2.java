package androidx.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

import functions.Callback0;
import functions.Callback1;

import j0.NavController;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.renvivia.jewelercalculator.MainActivity;
import ru.evtatia.sdk.kassa.payments.contract.e0_2;

/**
 * d selects the action a() performs; e holds the target, whose type must match d.
 */
public final class y_2 {
   public int d;
   public Callback0 c;
   public Object e;
   public boolean a;
   public final CopyOnWriteArrayList b;

   /**
    * The CopyOnWriteArrayList can be iterated while another thread changes it.
    */
   public y_2(boolean enabled) {
      this.a = enabled;
      this.b = new CopyOnWriteArrayList();
   }

   /**
    * Kind 0 passes this entry to the given callback when a() runs.
    */
   public y_2(boolean enabled, Callback1 callback) {
      this(enabled);
      this.d = 0;
      this.e = callback;
   }

   public y_2(Object target, int kind, boolean flag) {
      this(true);
      this.d = kind;
      this.e = target;
   }

   /**
    * Starts disabled, unlike the other constructors.
    */
   public y_2(int kind, Object target) {
      this(false);
      this.d = kind;
      this.e = target;
   }

   /**
    * A target of the wrong type for d throws ClassCastException.
    */
   public final void a() {
      switch (this.d) {
         case 0:
            ((Callback1) this.e).invoke(this);
            return;
         case 1: {
            FragmentManager fragmentManager = (FragmentManager) this.e;
            fragmentManager.x(true);
            if (fragmentManager.h.a) {
               fragmentManager.P();
            } else {
               fragmentManager.g.c();
            }

            return;
         }
         case 2:
            ((NavController) this.e).onBackPressed();
            return;
         case 3:
            e0_2.v((e0_2) this.e);
            return;
         // Any kind other than 0 to 3 treats e as MainActivity.
         default: {
            MainActivity activity = (MainActivity) this.e;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.F();
            O_2 host = supportFragmentManager.v;
            if (host != null) {
               host.c.getClassLoader();
            }

            new ArrayList();
            // true lets the task move back even when this activity is not its root.
            activity.moveTaskToBack(true);
            return;
         }
      }
   }
}
