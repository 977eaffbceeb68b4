/*
 * Receives SKU details responses from the Play Billing client and hands each response, together
 * with this fetcher, to a SkuDetailsTask run on the given executor, so the handling leaves the
 * billing callback. getPurchasesBySku() reads purchases for the stored packageName string and
 * indexes them by SKU. The remaining fields are kept for use by that task.
 */
package app.billing2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.yandex.metrica.impl.ob.q_2;

import algorithms.AlgorithmFamily;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class PurchaseHistoryFetcher implements SkuDetailsResponseListener {
   public final BillingClient billingClient;
   public final Executor executor;
   public final AlgorithmFamily ioExecutor;
   public final Callable purchasesLoader;
   public final Map extras;
   public final q_2 metricaStorage;
   public final String packageName;

   public PurchaseHistoryFetcher(String packageName, Executor executor, BillingClient billingClient, q_2 metricaStorage, PurchasesLoader purchasesLoader, Map extras, AlgorithmFamily ioExecutor) {
      this.packageName = packageName;
      this.executor = executor;
      this.billingClient = billingClient;
      this.metricaStorage = metricaStorage;
      this.purchasesLoader = purchasesLoader;
      this.extras = extras;
      this.ioExecutor = ioExecutor;
   }

   /**
    * Returns an empty map when the response code is not 0 (the billing OK code) or the list is
    * null. If two purchases share a SKU, the later one in the list replaces the earlier.
    */
   public final HashMap getPurchasesBySku() {
      HashMap purchases = new HashMap();
      Purchase.PurchasesResult result = this.billingClient.queryPurchases(this.packageName);
      List purchasesList = result.getPurchasesList();
      if (result.getResponseCode() == 0 && purchasesList != null) {
         for (Purchase purchase : (List<Purchase>) purchasesList) {
            purchases.put(purchase.getSku(), purchase);
         }
      }

      return purchases;
   }

   @Override
   public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
      // The list is cast to ArrayList, so any other List implementation throws ClassCastException
      // here. A null list passes the cast unchanged.
      this.executor.execute(new SkuDetailsTask(this, billingResult, (ArrayList) list, 3));
   }
}
