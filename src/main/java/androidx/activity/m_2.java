/*
 * Executor that runs a submitted task on the next draw of the activity's decor view, observed
 * through a ViewTreeObserver draw listener. n() registers the listener once and sets d, which
 * stays true while the listener is registered. execute() stores the task and forces a redraw.
 * onDraw() runs the task, and detaches the listener by posting run() once the activity's
 * FullyDrawnReporter has set its flag, or when no task is pending and the ten-second deadline has
 * passed.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import dispatch.Invalidator;

public final class m_2 implements l_2, ViewTreeObserver.OnDrawListener, Runnable {
   public Runnable c;
   public final ComponentActivity e;
   public final long b;
   public boolean d;

   public m_2(ComponentActivity activity) {
      this.e = activity;
      // stop waiting for a draw after ten seconds
      this.b = SystemClock.uptimeMillis() + 10000L;
      this.d = false;
   }

   @Override
   public final void n(View view) {
      if (!this.d) {
         this.d = true;
         view.getViewTreeObserver().addOnDrawListener(this);
      }
   }

   @Override
   public final void execute(Runnable command) {
      this.c = command;
      View decorView = this.e.getWindow().getDecorView();
      // With the listener already registered, an invalidation is enough to reach onDraw. Otherwise
      // the work is posted to the next animation frame through Invalidator.
      if (this.d) {
         // invalidate() may only be called on the main thread, so other threads use
         // postInvalidate() instead.
         if (Looper.myLooper() == Looper.getMainLooper()) {
            decorView.invalidate();
         } else {
            decorView.postInvalidate();
         }
      } else {
         decorView.postOnAnimation(new Invalidator(9, this));
      }
   }

   @Override
   public final void onDraw() {
      Runnable command = this.c;
      if (command != null) {
         command.run();
         this.c = null;
         FullyDrawnReporter reporter = this.e.mFullyDrawnReporter;
         boolean reported;
         synchronized (reporter.c) {
            reported = reporter.d;
         }

         // If the reporter has not set its flag yet, the listener stays attached so later tasks
         // can still run on a draw.
         if (!reported) {
            return;
         }
      } else if (SystemClock.uptimeMillis() <= this.b) {
         return;
      }

      // Clearing d lets a later n() register the listener again. Removal is posted to run()
      // instead of happening inside onDraw itself.
      this.d = false;
      this.e.getWindow().getDecorView().post(this);
   }

   @Override
   public final void run() {
      this.e.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
   }
}
