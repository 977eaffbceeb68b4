/*
 * A holder with three untyped slots, pool, primary and secondary, that takes on several unrelated
 * roles depending on which constructor or setters filled it. As an object pool it takes from a
 * backing pool and falls back to a factory, and a resetter clears objects as they are released. As
 * a logger it wraps arguments in Message2 records and adds them to a queue. It also filters DOM
 * events into a queue, builds a Transport, runs an HTTPS GET and measures and lays out constraint
 * widgets. Each method casts the slots to the types it needs, so only call it on an instance whose
 * slots hold those types.
 */
package app.network

import android.util.Log
import app.pool.ObjectPool
import app.pool.SynchronizedObjectPool
import calls.ArgumentRange
import descriptors.ClassifierDescriptor
import dom.Element
import dom.Event
import events.Message2
import groups.Listing
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Queue
import java.util.regex.Matcher
import javax.net.ssl.HttpsURLConnection
import logging.Logger2
import loggers.Source
import matching.ContentCallback
import matching.MatchCallback
import measuring.Measurer
import recycling.ObjectFactory
import recycling.PoolResetter
import recycling.Poolable
import scheduling.Priority
import select.EventFilter
import select.EventQueue
import select.EventSink
import transport.Transport
import widgets.ConstraintLayout2
import widgets.ConstraintWidget

class UrlRequest() : EventSink,
  ObjectPool<Any?>,
  Logger2,
  ContentCallback 
{

  // Holds the backing pool, log queue, event filter, priority, request headers, layout or Listing,
  // depending on the role.
  @JvmField
  var pool : Any? = null;

  @JvmField
  var primary : Any? = null;

  @JvmField
  var secondary : Any? = null;

  // The pool role: acquire and release read these three slots.
  public constructor(pool : SynchronizedObjectPool<*>, factory : ObjectFactory<*>, resetter : PoolResetter<*>) : this() 
  {
    this.pool = pool as Any?;
    this.primary = factory as Any?;
    this.secondary = resetter as Any?;
    return;
  }

  // Slot order differs from the typed constructors: o3 lands in pool, not primary.
  public constructor(o1 : Any?, o2 : Any?, o3 : Any?) : this() 
  {
    this.primary = o1;
    this.secondary = o2;
    this.pool = o3;
    return;
  }

  // Leaves pool null, so pool-dependent methods would fail on this instance.
  public constructor(matcher : Matcher?, input : CharSequence) : this() 
  {
    this.primary = matcher;
    this.secondary = MatchCallback(this);
    return;
  }

  public constructor(holder : Holder) : this() 
  {
    this.primary = holder;
    this.pool = holder.getValue();
    this.secondary = State();
    return;
  }

  public constructor(argumentRange : ArgumentRange, methods : Array<Method>?, method : Method?) : this() 
  {
    this.primary = argumentRange;
    this.secondary = methods;
    this.pool = method;
    return;
  }

  public constructor(classifierDescriptor : ClassifierDescriptor, arguments : List<*>, outerType : UrlRequest?) : this() 
  {
    this.primary = classifierDescriptor;
    this.secondary = arguments;
    this.pool = outerType;
    return;
  }

  public override fun isReady() : Boolean 
  {
    return true;
  }

  // Flags a Poolable as released before the resetter runs, then returns whatever the backing pool
  // reports. That result is typically false when the pool has no room for the instance.
  public override fun release(instance : Any?) : Boolean 
  {
    if (instance is Poolable)
    {
      (instance as Poolable).getStateVerifier().isReleased = true;
    };
    (this.secondary as PoolResetter<Any?>).reset(instance);
    val release : Boolean = (this.pool as ObjectPool<Any?>).release(instance);
    return release;
  }

  public override fun warn(msg : String?) : Unit 
  {
    this.enqueue(null);
    return;
  }

  // Tries the backing pool first and only calls the factory when it returns null, logging the
  // creation at verbose level (2). Every Poolable handed out has its released flag cleared,
  // including reused ones.
  public override fun acquire() : Any? 
  {
    var acquired : Any? = (this.pool as ObjectPool<Any?>).acquire();
    if (acquired == null)
    {
      acquired = (this.primary as ObjectFactory<Any?>).create();
      if (Log.isLoggable("FactoryPools", 2))
      {
        Log.v("FactoryPools", "Created new " + acquired!!.javaClass);
      };
    };
    if (acquired is Poolable)
    {
      (acquired as Poolable).getStateVerifier().isReleased = false;
    };
    return acquired;
  }

  // A trailing Throwable is dropped from the recorded arguments. For example ("id", ex) enqueues
  // ["id"], and (ex) alone enqueues an empty array. Without a trailing Throwable the arguments go
  // in unchanged.
  public override fun logError(msg : String?, vararg args : Any?) : Unit  
  {
    var throwable : Throwable? = null;
    if (args.size != 0)
    {
      val last : Any? = args[(args.size - 1)];
      if (last is Throwable)
      {
        throwable = last as Throwable;
      };
    };
    if (throwable != null)
    {
      if (args.isEmpty())
      {
        throw IllegalStateException("non-sensical empty or null argument array");
      };
      // the trailing throwable is left out of the recorded arguments
      val shrinked : Array<Any?> = arrayOfNulls<Any?>((args.size - 1));
      if (shrinked.size > 0)
      {
        System.arraycopy(args, 0, shrinked, 0, (args.size - 1));
      };
      this.enqueue(shrinked);
    }
    else 
    {
      this.enqueue(args);
    };
    return;
  }

  // Events that are not Elements are ignored. An Element is queued only when the filter in pool
  // accepts it against the reference element in primary.
  public override fun addIfMatches(event : Event?,
      eventDispatcher : Int) : Unit 
  {
    if (event is Element)
    {
      if ((this.pool as EventFilter).matches((this.primary as Element?), (event as Element)))
      {
        (this.secondary as EventQueue).add((event as Element))
      };
    };
    return;
  }

  public override fun logInfo(msg : String?) : Unit 
  {
    this.enqueue(null);
    return;
  }

  public override fun getName() : String? 
  {
    return this.primary as String?;
  }

  // Only msg is recorded; pn is not stored.
  public override fun logObject(msg : Any?, pn : String?) : Unit  
  {
    this.enqueue(arrayOf<Any?>(msg));
    return;
  }

  // A Throwable in param2 is left out, giving one recorded argument instead of two.
  public override fun logWithArgs(msg : String?, param1 : Any?,
      param2 : Serializable?) : Unit  
  {
    if (param2 is Throwable)
    {
      this.enqueue(arrayOf<Any?>(param1));
    }
    else 
    {
      this.enqueue(arrayOf<Any?>(param1, param2));
    };
    return;
  }

  public override fun logException(message : String?, exception : UnsupportedOperationException) : Unit 
  {
    this.enqueue(null);
    return;
  }

  // Every logging method ends here. The message text is never stored, only the arguments, with the
  // Source in secondary as the logger. The result is appended to the Queue in pool.
  public fun enqueue(args : Array<out Any?>?) : Unit 
  {
    val event : Message2 = Message2();
    // timestamp and thread name are read but not stored
    System.currentTimeMillis();
    event.logger = this.secondary as Source?;
    Thread.currentThread().name;
    event.arguments = args;
    (this.pool as Queue<Any?>).add(event);
    return;
  }

  // Builder role: primary holds the backend name, pool the priority and secondary an optional byte
  // array.
  public fun setBackendName(backendName : String?) : Unit 
  {
    if (backendName == null)
    {
      throw NullPointerException("Null backendName");
    };
    this.primary = backendName as Any?;
    return;
  }

  public fun setPriority(priority : Priority?) : Unit 
  {
    if (priority == null)
    {
      throw NullPointerException("Null priority");
    };
    this.pool = priority as Any?;
    return;
  }

  // Collects every missing field before failing. With both unset, the message reads "Missing
  // required properties: backendName priority".
  public fun build() : Transport 
  {
    var missing : String = "";
    if (this.primary as String? == null)
    {
      missing += " backendName";
    };
    if (this.pool as Priority? == null)
    {
      missing += " priority";
    };
    if (!missing.isEmpty())
    {
      throw IllegalStateException("Missing required properties:" + missing);
    };
    return Transport(this.primary as String, this.secondary as ByteArray?, this.pool as Priority);
  }

  // Uses primary as the base URL, secondary as query parameters and pool as request headers, with
  // 10-second connect and read timeouts. The body is read fully as UTF-8 in 8192-char chunks. For
  // error status codes HttpsURLConnection's getInputStream throws, so those surface as IOException
  // rather than a returned result. The finally block closes the stream and disconnects whether
  // reading succeeds or throws.
  @Throws(IOException::class)
  public fun executeGet() : com.android.billingclient.api.g 
  {
    var body : String? = null;
    var stream : InputStream? = null;
    var connection : HttpsURLConnection? = null;
    try
    {
      val url : String = buildUrl(this.primary as String, this.secondary as Map<String, String?>);
      val message : String = "GET Request URL: " + url;
      if (Log.isLoggable("FirebaseCrashlytics", 2))
      {
        Log.v("FirebaseCrashlytics", message, null);
      };
      connection = URL(url).openConnection() as HttpsURLConnection;
      connection.setReadTimeout(10000);
      connection.setConnectTimeout(10000);
      connection.setRequestMethod("GET");
      for (entry in (this.pool as HashMap<String, String>).entries)
      {
        connection.addRequestProperty(entry.key, entry.value);
      };
      connection.connect();
      val responseCode : Int = connection.getResponseCode();
      stream = connection.getInputStream();
      if (stream != null)
      {
        val reader : Reader = BufferedReader(InputStreamReader(stream, "UTF-8"));
        val buffer : CharArray = CharArray(8192);
        val builder : StringBuilder = StringBuilder();
        while (true)
        {
          val read : Int = reader.read(buffer);
          if (read == -1)
          {
            break;
          };
          builder.append(buffer, 0, read);
        };
        body = builder.toString();
      };
      return com.android.billingclient.api.g(responseCode, body);
    }
    finally
    {
      stream?.close();
      connection?.disconnect();
    }
  }

  // Creates the Listing on first call and caches it in pool, so later calls return the same list.
  public fun getList() : List<*> 
  {
    if (this.pool == null)
    {
      this.pool = Listing(this) as Any?;
    };
    val result : List<*> = this.pool as Listing;
    return result;
  }

  // Zeroes the widget's minimums while its size is set, then restores them, with negatives raised
  // to 0. For example, a minWidth of -5 comes back as 0. The layout in pool then runs with the
  // given pass.
  public fun layoutChild(constraintWidget : ConstraintLayout2,
      pass : Int,
      width : Int,
      height : Int) : Unit 
  {
    val minWidth : Int = constraintWidget.minWidth;
    val minHeight : Int = constraintWidget.minHeight;
    constraintWidget.minWidth = 0;
    constraintWidget.minHeight = 0;
    constraintWidget.setWidth(width);
    constraintWidget.setHeight(height);
    if (minWidth < 0)
    {
      constraintWidget.minWidth = 0;
    }
    else 
    {
      constraintWidget.minWidth = minWidth;
    };
    if (minHeight < 0)
    {
      constraintWidget.minHeight = 0;
    }
    else 
    {
      constraintWidget.minHeight = minHeight;
    };
    (this.pool as ConstraintLayout2).pass = pass;
    (this.pool as ConstraintLayout2).layout();
    return;
  }

  // Loads the shared Measurer in secondary with the widget's behaviors and size, lets measurer.b
  // fill in results, and copies size and baseline back. The strategy is reset to 0 afterwards so
  // it does not carry into the next call. Returns whether the measurer asked for a solver pass.
  public fun measure(strategy : Int,
      measurer : androidx.constraintlayout.widget.e_2,
      widget : ConstraintWidget) : Boolean 
  {
    val dimensionBehaviors : IntArray = widget.dimensionBehaviors;
    val measure : Measurer = this.secondary as Measurer;
    measure.horizontalBehavior = dimensionBehaviors[0];
    measure.verticalBehavior = dimensionBehaviors[1];
    measure.horizontalDimension = widget.getWidth();
    measure.verticalDimension = widget.getHeight();
    measure.measuredNeedsSolverPass = false;
    measure.measureStrategy = strategy;
    // Example: horizontal behavior 3, ratio 1.5 and matchConstraintDefaults[0] of 4 make the
    // measurer see behavior 1 horizontally. With a ratio of 0 the behavior stays 3.
    val horizontalDimension : Boolean = measure.horizontalBehavior == 3;
    val verticalDimension : Boolean = measure.verticalBehavior == 3;
    val horizontalResize : Boolean = horizontalDimension && widget.dimensionRatio > 0f;
    val verticalResize : Boolean = verticalDimension && widget.dimensionRatio > 0f;
    val parentWrapDirections : IntArray = widget.matchConstraintDefaults;
    if (horizontalResize && parentWrapDirections[0] == 4)
    {
      measure.horizontalBehavior = 1;
    };
    if (verticalResize && parentWrapDirections[1] == 4)
    {
      measure.verticalBehavior = 1;
    };
    measurer.b(widget, measure);
    widget.setWidth(measure.measuredWidth);
    widget.setHeight(measure.measuredHeight);
    widget.hasBaseline = measure.measuredHasBaseline;
    widget.setBaselineDistance(measure.measuredBaseline);
    measure.measureStrategy = 0;
    return measure.measuredNeedsSolverPass;
  }

  // Rebuilds the list in primary from scratch with children having behavior 3 in either dimension.
  // It then flags the layout's graph as invalidated.
  public fun collectWrapChildren(layout : ConstraintLayout2) : Unit 
  {
    val carouselViews : ArrayList<ConstraintWidget> =
        this.primary as ArrayList<ConstraintWidget>;
    carouselViews.clear();
    val countConstraints : Int = layout.children.size;
    for (i in 0 until countConstraints)
    {
      val constraints : ConstraintWidget = layout.children.get(i) as ConstraintWidget;
      val nonResizableWidgets : IntArray = constraints.dimensionBehaviors;
      if (nonResizableWidgets[0] == 3 || nonResizableWidgets[1] == 3)
      {
        carouselViews.add(constraints);
      };
    };
    layout.graph.invalidated = true;
    return;
  }

  public override fun onIdle(timestamp : Event?,
      idleDispatcher : Int) : Unit 
  {
    return;
  }

  public companion object 
  {

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    public fun buildUrl(base : String,
        params : Map<String, String?>) : String 
    {
      var query : String = "";
      for (entry in params.entries)
      {
        if (!query.isEmpty())
        {
          query += "&";
        };
        query += entry.key + "=";
        if (entry.value != null)
        {
          query += URLEncoder.encode(entry.value, "UTF-8");
        };
      };
      var closer : String = base;
      if (!query.isEmpty())
      {
        if (base.contains("?"))
        {
          if (!base.endsWith("&"))
          {
            closer += "&";
          };
          closer += query;
        }
        else 
        {
          closer += "?" + query;
        };
      };
      return closer;
    }

  }

}
