/*
 * Packs many unrelated roles into one class: the constructor that is used sets kind and fills the
 * four untyped slots, and each method casts those slots to the types its own role stored. Calling
 * a method on a holder built for a different role fails with a ClassCastException or
 * NullPointerException. Some roles keep shared state in the slots across calls, such as a
 * snackbar's current and next records, a task chain's tail, or action-mode wrapper caches. The
 * roles include Java-to-Kotlin type conversion, annotation argument collection, class lookup by
 * id, a message channel, snackbar timeouts, session message batching, action-mode and pager
 * accessibility glue, serial task chaining, option help formatting, and payment-method parsing and
 * request data.
 */
@file:Suppress("UNCHECKED_CAST")

package app.billing

import accessibility.AccessibilityAction
import actionmode.ActionModeCallback
import actionmode.SupportActionMode
import actionmode.SupportActionModeWrapper
import actor.ActorMessage
import actor.ConsumeBlock
import actor.MessageConsumer
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import annotations.AnnotationDescriptor
import annotations.Annotations
import annotations.CompositeAnnotations
import annotations.EmptyAnnotations
import annotationutil.AnnotationParameters
import billinghelpers.ClientTask
import billingutils.ResultRunnable
import billingutils.UtilsProvider
import binary.AnnotationArgumentVisitor
import binary.AnnotationArrayArgumentVisitor
import binary.MemberAnnotationVisitor
import binary.MemberSignature
import builders.SetBuilder
import builtins.PrimitiveKind
import builtins.ReflectionTypes
import builtins.StandardNames
import callables.CallableContinuation
import channels.Channel
import channels.Channels
import channels.ClosedResult
import channels.ClosedSendException
import channels.FailedResult
import cli.Option
import cli.OptionComparator
import cli.Options
import collection.ArrayMap
import collectionutil.ArrayFunctions
import collectionutil.IndexedValue
import collectionutil.IndexingIterator
import collectionutil.Iterables
import collectionutil.Lists
import collectionutil.Maps
import collectionutil.MutableLists
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import common.MultiComponent
import completion.CompletionListener
import computations.SwitchComputation
import constants.AnnotationValue
import constants.ClassLiteralValue
import constants.EnumValue
import constants.KClassValue
import constants.NormalClass
import constants.TypedArrayValue
import continuations.NoOpContinuation
import coroutinecontext.CoroutineContext
import coroutines.Builders
import coroutines.Job
import coroutines.JobKey
import coroutines.Scope
import coroutines.UnreachableBranchException
import crashreport.ProcessDetails
import crashreport.RolloutAssignment
import crashreport.RolloutVariant
import deserialization.NameResolverUtil
import deserialized.ClassData
import deserialized.ClassDataFinder
import deserialized.DeserializationComponents
import deserializedclass.DeserializedClassDescriptor
import deserializedclass.MemberDescriptor
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.SourceElement
import descriptors.TypeParameterDescriptor
import descriptorutil.ModuleUtils
import errors.ErrorType
import errors.ErrorTypeKind
import errors.ErrorUtils
import functions.UnaryFunction
import impl.CompletionFunction
import impl.SwitchFunction
import impl.ValueParameterImpl
import iteration.SequenceIterator
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger
import javamodel.JavaType
import jvm.JvmPrimitive
import kreflect.JsonOutput
import j0.SwitchLambda
import lazyjava.JavaResolverComponents
import lazyjava.LazyAnnotations
import lazyjava.TypeParameterResolver
import loader.AnnotationLoader
import lookup.NoLookupLocation
import memberloading.MemberVisitorState
import menu.MenuBuilder
import menu.MenuItemWrapper
import menu.MenuWrapper
import menu.Strings
import metadata.BinaryVersion
import metadata.NameResolver
import nameresolution.NameResolverImpl
import names.ClassId
import names.FqName
import names.Name
import nullability.JvmAnnotationNames
import okhttp3.Credentials
import org.json.JSONException
import org.json.JSONObject
import phonenumbers.MetadataLoaders
import platform.CollectionClassMap
import platform.CollectionClassMapper
import proto.ClassProto
import proto.EnumEntryProto
import proto.PackageProto
import reflectjava.ReflectArrayType
import reflectjava.ReflectClass
import reflectjava.ReflectClassifierType
import reflectjava.ReflectPrimitiveType
import reflectjava.ReflectTypeParameter
import reflectjava.ReflectWildcardType
import registry.Entry
import registry.Registry
import resolution.ResolverContext
import resolve.DescriptorUtils
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import runnables.SwitchRunnable
import schema.SchemaEntry
import scopes.MemberScope
import sessions.ClientMessageHandler
import sessions.SendQueuedMessagesBlock
import smallcollections.SmallLists
import snackbar.BottomBar
import snackbar.ManagerCallback
import snackbar.SnackbarRecord
import snackbar.SwitchCallback
import sources.AnnotationSource
import state.ActiveFlag
import storage.LazyValue
import storage.LockBasedStorageManager
import storage.MemoizedFunction
import supportmenu.SupportMenuItem
import taskutil.TaskUtil
import tasks.ContinueWithTaskListener
import tasks.Task
import tuples.Pair
import tuples.SynchronizedLazy
import typeattrs.ErasedTypeComputation
import typeattrs.JavaTypeAttributes
import typeattrs.JavaTypeNames
import typeattrs.RawType
import types.ErasureFunction
import types.ErasureKey
import types.FlexibleType
import types.KotlinType
import types.LazyWrappedType
import types.Projections
import types.SimpleType
import types.StarProjection
import types.TypeAttributes
import types.TypeConstructor
import types.TypeFactory
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitutor
import types.TypeUtils
import types.UnwrappedType
import util.ListUtil
import versions.MetadataVersion
import viewsupport.ViewSupport

/**
 * Multi-role holder: [kind] selects which role the four slots [first], [second], [third] and [fourth] serve.
 */
class ComponentHolder : MemberAnnotationVisitor, AnnotationArgumentVisitor, AnnotationArrayArgumentVisitor,
	BillingClientStateListener, ClassDataFinder, ActionModeCallback,
	ru.evtatia.sdk.kassa.payments.methods.base.a_2 {
	/**
	 * Role selector. Only visitEnd branches on it (7, 8, and any other value); every other method
	 * relies on the slots having been filled by the matching constructor.
	 */
	@JvmField
	var kind: Int = 0

	/**
	 * The four slots carry role-specific values: for example, a lock object for snackbars, an
	 * Executor for task chaining, or a ResolverContext for type conversion. Each method documents
	 * the casts it needs by the way it reads them.
	 */
	@JvmField
	var first: Any? = null
	@JvmField
	var second: Any? = null
	@JvmField
	var third: Any? = null
	@JvmField
	var fourth: Any? = null

	companion object {
		/**
		 * The widest column lineBreakIndex allows before it wraps printOptions output.
		 */
		const val MAX_TEXT_WIDTH = 74

		/**
		 * Lazily created by getInstance and kept for the life of the process.
		 */
		@JvmField
		var instance: ComponentHolder? = null

		/**
		 * Lazily created by getSharedInstance with kind 12. That kind takes the default branch of
		 * the one-argument constructor: a lock object plus a main-looper Handler.
		 */
		@JvmField
		var sharedInstance: ComponentHolder? = null

		/**
		 * Drops trailing whitespace only. Null and empty input come back unchanged. Example: "ab
		 * " shrinks length from 4 to 2 and returns "ab", and an all-whitespace string becomes "".
		 */
		@JvmStatic
		fun trimTrailingWhitespace(s: String?): String? {
			var result = s
			if (result != null && result.length != 0) {
				var length = result.length
				while (length > 0 && Character.isWhitespace(result[length - 1])) {
					length--
				}
				result = result.substring(0, length)
			}
			return result
		}

		/**
		 * Returns the matching message with the largest `when`, or null if none match. Because the
		 * comparison is strict, the earlier one in the list wins on a tie.
		 */
		@JvmStatic
		fun latestMessageWithWhat(holder: ComponentHolder, messages: List<Message>, what: Int): Message? {
			// 1. Keep only messages with the given what
			val filterMessages = messages.filter { it.what == what }

			// 2. Get the message most recently posted
			var latest: Message? = null
			// Starting at Long.MIN_VALUE lets the first matching message always be taken.
			var latestWhen = Long.MIN_VALUE
			for (m in filterMessages) {
				val mWhen = m.`when`
				if (mWhen > latestWhen) {
					latest = m
					latestWhen = mWhen
				}
			}

			return latest
		}

		/**
		 * Builds a run of n spaces, with the buffer presized to n. A value of 0 gives "".
		 */
		@JvmStatic
		fun spaces(n: Int): String {
			val s = StringBuffer(n)
			for (i in 0 until n) {
				s.append(' ')
			}
			return s.toString()
		}

		/**
		 * Finds where printOptions should cut a line, returning -1 when no cut is needed. A
		 * newline within the width wins, then a tab within the width; each returns its index plus
		 * one. Otherwise, text of at most 74 chars fits. Longer text is cut at the last space, CR
		 * or LF at or before index 74; failing that, it is cut at the first one after 74. Example:
		 * "ab\ncd" returns 3, and an 80-char line with its last space at 70 returns 70.
		 */
		@JvmStatic
		fun lineBreakIndex(text: String): Int {
			// check for a newline within the max text width
			var lineBreak: Int = text.indexOf('\n', 0)
			if (lineBreak == -1 || lineBreak > MAX_TEXT_WIDTH) {
				// check for a tab within the max text width
				lineBreak = text.indexOf('\t', 0)
				if (lineBreak == -1 || lineBreak > MAX_TEXT_WIDTH) {
					// the text already fits on one line
					if (MAX_TEXT_WIDTH >= text.length) {
						return -1
					}
					// now try to find the last word of this line
					lineBreak = MAX_TEXT_WIDTH
					// The backward scan includes index 74 itself. It reaches text[74] only when
					// the text is longer than 74, so the index stays in range.
					while (lineBreak >= 0) {
						val c: Char = text[lineBreak]
						if (c == ' ' || c == '\n' || c == '\r') {
							break
						}
						lineBreak--
					}
					// test to make sure it is not 0
					if (lineBreak > 0) {
						return lineBreak
					}
					// just chunk the line apart as we couldn't find any word boundaries
					// travel forward looking for any whitespace
					lineBreak = MAX_TEXT_WIDTH
					// A position of 0 counts as no boundary, because cutting there would leave the
					// line unchanged. So the scan moves forward from the width instead.
					while (lineBreak < text.length) {
						val c: Char = text[lineBreak]
						if (c == ' ' || c == '\n' || c == '\r') {
							break
						}
						lineBreak++
					}
					// reaching the end of the text means no break was found
					return if (lineBreak != text.length) lineBreak else -1
				}
			}
			// add 1 so the newline or tab stays on this line
			lineBreak++
			return lineBreak
		}

		/**
		 * Creates the holder on the first call and returns the same one afterwards.
		 */
		@JvmStatic
		fun getSharedInstance(): ComponentHolder {
			if (sharedInstance == null) {
				sharedInstance = ComponentHolder(12)
			}
			return sharedInstance!!
		}

		/**
		 * Synchronized on the companion, so concurrent first calls build one holder. The trackers
		 * get the application context, not the caller's context.
		 */
		@JvmStatic
		@Synchronized
		fun getInstance(context: Context): ComponentHolder {
			if (instance == null) {
				// The (kind, flag) constructor leaves all slots null, so they are filled here
				// before publication.
				val holder = ComponentHolder(0, false)
				val applicationContext = context.applicationContext
				holder.first = BatteryChargingTracker(applicationContext)
				holder.second = BatteryNotLowTracker(applicationContext)
				holder.third = NetworkStateTracker(applicationContext)
				holder.fourth = StorageNotLowTracker(applicationContext)
				instance = holder
			}
			return instance!!
		}
	}

	/**
	 * Kind 18 stores a resource path string, the default loader and two empty concurrent maps.
	 * Kind 27 stores an empty list and an empty string. Every other kind stores a lock object plus
	 * a main-looper Handler. kind itself is assigned last, after the slots.
	 */
	constructor(kind: Int) {
		when (kind) {
			18 -> {
				val loader = MetadataLoaders.DEFAULT
				third = ConcurrentHashMap<Any, Any>()
				fourth = ConcurrentHashMap<Any, Any>()
				first = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto"
				second = loader
			}
			27 -> {
				first = null
				second = ArrayList<Any>()
				third = null
				fourth = ""
			}
			else -> {
				first = Any()
				// This Handler receives the timeout messages that scheduleTimeout posts.
				// pauseTimeout and cancelSnackbar remove those messages using the record as the
				// token.
				second = Handler(Looper.getMainLooper(), SwitchCallback(0, this))
			}
		}
		this.kind = kind
	}

	/**
	 * Sets only kind; the flag is not read and all four slots stay null.
	 */
	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	/**
	 * Kind 24 handles erasure of type-parameter upper bounds. third is the lazy value
	 * getDefaultTypeOrError reads. fourth is a memoized function that getErasedUpperBound calls
	 * with an ErasureKey, so each parameter and attribute pair is computed once per storage
	 * manager.
	 */
	constructor(projectionComputer: MultiComponent) {
		kind = 24
		val typeFactory = TypeFactory()
		first = projectionComputer
		second = typeFactory
		val storageManager = LockBasedStorageManager("Type parameter upper bound erasure results")
		third = androidx.appcompat.app.a_2.l0(ErasureFunction(1, this))
		fourth = storageManager.createMemoizedFunction(SwitchLambda(8, this))
	}

	/**
	 * Kind 9 collects the elements of one array-valued annotation argument. visitElement,
	 * visitElementEnum, visitElementClassLiteral and nested kind-8 holders append to first, and
	 * visitEnd turns the list into a value on the visitor in fourth.
	 */
	constructor(loader: AnnotationLoader, name: Name, visitor: androidx.appcompat.widget.w1_2) {
		kind = 9
		second = loader
		third = name
		fourth = visitor
		first = ArrayList<Any?>()
	}

	/**
	 * Kind 11 is a message consumer. The channel is created with capacity Int.MAX_VALUE, and
	 * fourth counts messages offered so offer can tell when to start consuming. If the scope's
	 * context has a Job, its completion invokes onComplete through a listener; without a Job,
	 * nothing is registered.
	 */
	constructor(scope: Scope, onComplete: CompletionFunction, consumeMessage: MessageConsumer) {
		kind = 11
		first = scope
		second = consumeMessage
		third = Channels.create(Int.MAX_VALUE, 6)
		fourth = AtomicInteger(0)
		val job = scope.context().getElement(JobKey.INSTANCE) as Job?
		job?.invokeOnCompletion(CompletionListener(onComplete, this))
	}

	/**
	 * Kind 5 converts Java types. fourth is a kind-24 holder built around the same projection
	 * computer, and computeSimpleType hands it to computeProjection when it erases arguments.
	 */
	constructor(context: ResolverContext, typeParameterResolver: TypeParameterResolver) {
		kind = 5
		first = context
		second = typeParameterResolver
		val projectionComputer = MultiComponent(0.toByte(), 3)
		third = projectionComputer
		fourth = ComponentHolder(projectionComputer)
	}

	/**
	 * Kind 19 looks up class data. Each class proto is indexed by the ClassId its fqName resolves
	 * to. The map starts at the larger of mapCapacity's result and 16, keeps proto order, and lets
	 * a later proto with the same ClassId replace an earlier one.
	 */
	constructor(proto: PackageProto, nameResolver: NameResolverImpl, metadataVersion: MetadataVersion, classSource: SwitchLambda) {
		kind = 19
		first = nameResolver
		second = metadataVersion
		third = classSource
		val classList = proto.classList
		val iterable = classList as Iterable<*>
		val capacity = Maps.mapCapacity(Iterables.collectionSizeOrDefault(iterable, 10))
		val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
		for (element in iterable) {
			val classProto = element as ClassProto
			map[NameResolverUtil.getClassId(first as NameResolver, classProto.fqName)] = element
		}
		fourth = map
	}

	/**
	 * Kind 13 is a session client. The deque holds at most 20 messages, so queueMessage drops
	 * messages once it is full; second stays null.
	 */
	constructor(backgroundDispatcher: CoroutineContext) {
		kind = 13
		first = backgroundDispatcher
		third = LinkedBlockingDeque<Message>(20)
		fourth = ClientMessageHandler(this)
	}

	/**
	 * Kind 7 collects the annotations of one member. third and fourth hold the same state, first
	 * is the member signature, and second is the list that visitAnnotation fills and visitEnd
	 * stores.
	 */
	constructor(state: MemberVisitorState, signature: MemberSignature) {
		kind = 7
		fourth = state
		kind = 7
		third = state
		first = signature
		second = ArrayList<Any?>()
	}

	/**
	 * Kind 20 adapts support action-mode callbacks to the platform ActionMode.Callback in first.
	 * third caches mode wrappers and fourth caches menu wrappers, so repeated callbacks for the
	 * same mode or menu pass the same wrapper objects on.
	 */
	constructor(context: Context, callback: ActionMode.Callback) {
		kind = 20
		second = context
		first = callback
		third = ArrayList<Any?>()
		fourth = ArrayMap()
	}

	/**
	 * Stores the views and values in the slots with the given kind; root is not kept.
	 */
	constructor(root: LinearLayout, firstView: View, secondView: View, thirdValue: Any?, fourthValue: Any?, kind: Int) {
		this.kind = kind
		first = firstView
		second = secondView
		third = thirdValue
		fourth = fourthValue
	}

	/**
	 * Kind 8 handles one nested annotation inside an array argument. Argument visits go to
	 * visitor, held in both first and second. elements is the list the loader fills, and visitEnd
	 * moves its single annotation into parent's element list.
	 */
	constructor(visitor: androidx.appcompat.widget.w1_2, parent: ComponentHolder, elements: ArrayList<Any?>) {
		kind = 8
		second = visitor
		third = parent
		fourth = elements
		first = visitor
	}

	constructor(
		source: androidx.datastore.preferences.protobuf.s0_2,
		target: androidx.datastore.preferences.protobuf.u0_2,
		entry: SchemaEntry
	) {
		// Kind 14 stores the given objects, with an empty string in second.
		kind = 14
		first = source
		second = ""
		third = target
		fourth = entry
	}

	/**
	 * Kind 15 supplies pager accessibility actions. updatePageActions registers the object in
	 * first as the forward handler and the one in second as the backward handler.
	 */
	constructor(pager: ViewPager2) {
		kind = 15
		fourth = pager
		first = androidx.viewpager2.widget.l_2(this, 0)
		second = androidx.viewpager2.widget.l_2(this, 1)
	}

	/**
	 * Kind 16 is the billing-client state listener. onBillingSetupFinished takes its executor from
	 * third, and fourth holds a ClientTask built on the same billing client.
	 */
	constructor(
		config: com.yandex.metrica.impl.ob.p_2,
		billingClient: com.android.billingclient.api.b_2,
		utilsProvider: UtilsProvider
	) {
		kind = 16
		val clientTask = ClientTask(billingClient, 24)
		first = config
		second = billingClient
		third = utilsProvider
		fourth = clientTask
	}

	/**
	 * Stores the slots as given without checks. The caller must supply the types that the intended
	 * methods cast to, for example String, Int, Int, Boolean for buildProcessDetails.
	 */
	constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
		this.kind = kind
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
	}

	/**
	 * Kind 26 runs tasks in order. second is the tail of the chain and starts as an
	 * already-completed task with a null result; third is the lock guarding it. The constructor
	 * immediately submits a SwitchRunnable to the executor.
	 */
	constructor(executor: Executor) {
		kind = 26
		second = TaskUtil.forResult(null)
		third = Any()
		fourth = ThreadLocal<Any?>()
		first = executor
		executor.execute(SwitchRunnable(20, this))
	}

	/**
	 * Kind 21 holds the enum entries of a deserialized class. first maps each entry's resolved
	 * Name to its proto, using the same capacity rule as kind 19. second is a memoized function
	 * that may return null, and third is a lazy value; both use the class's lock-based storage
	 * manager.
	 */
	constructor(classDescriptor: DeserializedClassDescriptor) {
		kind = 21
		fourth = classDescriptor
		val entries = classDescriptor.classProto.enumEntryList
		val iterable = entries as Iterable<*>
		val capacity = Maps.mapCapacity(Iterables.collectionSizeOrDefault(iterable, 10))
		val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
		for (element in iterable) {
			val entry = element as EnumEntryProto
			map[NameResolverUtil.getName(classDescriptor.context.nameResolver as NameResolver, entry.name)] = element
		}
		first = map
		val descriptor = fourth as DeserializedClassDescriptor
		val storageManager = (descriptor.context.components as DeserializationComponents).storageManager
		second = (storageManager as LockBasedStorageManager).createMemoizedFunctionWithNullableValues(
			SwitchComputation(12, this, descriptor)
		)
		val lazyStorageManager = ((fourth as DeserializedClassDescriptor).context.components as DeserializationComponents).storageManager
		val compute = SwitchFunction(26, this)
		val lockBased = lazyStorageManager as LockBasedStorageManager
		third = LazyValue(lockBased, compute)
	}

	constructor(
		hostProvider: ru.evtatia.sdk.kassa.payments.di.m_2,
		paymentMethodId: String,
		shopToken: String,
		passportToken: String?
	) {
		// Kind 25 holds the data for a payment-method request: the host provider, the method id,
		// the shop token and an optional passport token. c and d read these slots.
		kind = 25
		first = hostProvider
		second = paymentMethodId
		third = shopToken
		fourth = passportToken
	}

	fun offer(message: ActorMessage) {
		// A closed channel rethrows its close cause, or a ClosedSendException if it closed
		// normally. Any other failed send trips check with an IllegalStateException. Only a
		// successful send reaches the counter.
		val result = (third as Channel).trySend(message)
		if (result is ClosedResult) {
			val cause = (result as? ClosedResult)?.cause
			throw cause ?: ClosedSendException("Channel was closed normally")
		}
		check(result !is FailedResult)
		// the first pending message starts the consumer
		if ((fourth as AtomicInteger).getAndIncrement() == 0) {
			// getAndIncrement returns the previous count, so only the call that finds 0 launches
			// ConsumeBlock; later calls just add to the channel.
			Builders.launch(first as Scope, null, ConsumeBlock(this, null), 3)
		}
	}

	/**
	 * Uses the platform importance codes: 2 hides the RecyclerView from accessibility. The pager
	 * is raised from 0 (auto) to 1 only when nothing else has been set, so the pager itself
	 * exposes the page actions.
	 */
	fun initialize(recyclerView: RecyclerView) {
		recyclerView.importantForAccessibility = 2
		third = androidx.viewpager2.widget.g(1, this)
		val pager: View = fourth as ViewPager2
		if (pager.importantForAccessibility == 0) {
			pager.importantForAccessibility = 1
		}
	}

	/**
	 * Runs under the lock in first and affects only the record currently showing for this
	 * callback. Pausing removes its pending timeout message, and restoreTimeout schedules a new
	 * one.
	 */
	fun pauseTimeout(callback: ManagerCallback?) {
		synchronized(first!!) {
			if (isCurrentDelivery(callback)) {
				val current = third as SnackbarRecord
				if (!current.paused) {
					current.paused = true
					(second as Handler).removeCallbacksAndMessages(current)
				}
			}
		}
	}

	/**
	 * Writes an option help table. first is the line separator, second the short-option prefix,
	 * third the long-option prefix, and fourth the sort order. A first pass builds each option's
	 * left column and records the widest one. A second pass pads every column to that width, adds
	 * three spaces and the description, and wraps at 74. Example with "-" and "--": " -a" is 3
	 * wide and " -b,--bee <arg>" is 15, so descriptions start at column 18.
	 */
	fun printOptions(writer: PrintWriter, options: Options) {
		val buffer = StringBuffer()
		val leftPad = spaces(1)
		val descPad = spaces(3)
		val prefixList = ArrayList<StringBuffer>()
		val optionList = ArrayList<Option>(options.optionsByKey.values as Collection<Option>)
		Collections.sort(optionList, fourth as OptionComparator)
		var max = 0
		for (option in optionList) {
			val optBuf = StringBuffer(8)
			val shortName = option.shortName
			val longPrefix = third as String
			val longName = option.longName
			optBuf.append(leftPad)
			if (shortName == null) {
				// An option with no short name gets three spaces in place of the short-name
				// column, so long names still line up.
				optBuf.append(StringBuffer("   ").append(longPrefix).toString())
				optBuf.append(longName)
			} else {
				optBuf.append(second as String)
				optBuf.append(option.shortName)
				if (option.longName != null) {
					optBuf.append(',')
					optBuf.append(longPrefix)
					optBuf.append(longName)
				}
			}
			val argCount = option.argCount
			// Only an argCount above zero or exactly -2 adds the " <arg>" marker.
			if (argCount > 0 || argCount == -2) {
				optBuf.append(" <")
				optBuf.append("arg")
				optBuf.append(">")
			}
			prefixList.add(optBuf)
			if (optBuf.length > max) {
				max = optBuf.length
			}
		}
		val iterator = optionList.iterator()
		var index = 0
		while (iterator.hasNext()) {
			val option = iterator.next()
			val nextIndex = index + 1
			val optBuf = StringBuffer(prefixList[index].toString())
			if (optBuf.length < max) {
				optBuf.append(spaces(max - optBuf.length))
			}
			optBuf.append(descPad)
			// Continuation lines are indented to the description column: the padded width plus the
			// three pad spaces.
			var nextLineTabStop = max + 3
			val description = option.description
			if (description != null) {
				optBuf.append(description)
			}
			var text = optBuf.toString()
			var pos = lineBreakIndex(text)
			val newLine = first as String
			if (pos != -1) {
				buffer.append(trimTrailingWhitespace(text.substring(0, pos)))
				buffer.append(newLine)
				// If the description column would start at or beyond the width, continuation lines
				// indent by one space so there is room for text.
				if (nextLineTabStop >= MAX_TEXT_WIDTH) {
					nextLineTabStop = 1
				}
				val padding = spaces(nextLineTabStop)
				while (true) {
					// Each continuation takes the rest after the cut, trims characters up to ' '
					// at both ends, and puts the indent in front.
					text = StringBuffer().append(padding).append(text.substring(pos).trim { it <= ' ' }).toString()
					pos = lineBreakIndex(text)
					if (pos == -1) {
						buffer.append(text)
						break
					}
					// If the only break found is the last indent space, cutting there would emit
					// just padding and then rebuild the same text forever. Forcing the cut at 74
					// keeps the loop moving.
					if (text.length > MAX_TEXT_WIDTH && pos == nextLineTabStop - 1) {
						pos = MAX_TEXT_WIDTH
					}
					buffer.append(trimTrailingWhitespace(text.substring(0, pos)))
					buffer.append(newLine)
				}
			} else {
				buffer.append(trimTrailingWhitespace(text))
			}
			// A separator goes between options but not after the last one, because println ends
			// the output.
			if (iterator.hasNext()) {
				buffer.append(newLine)
			}
			index = nextIndex
		}
		writer.println(buffer.toString())
	}

	/**
	 * offer does not block. When the 20-slot deque is full it returns false, and the message is
	 * dropped with only a log line.
	 */
	fun queueMessage(message: Message) {
		val queue = third as LinkedBlockingDeque<Message>
		Log.d(
			"SessionLifecycleClient",
			if (queue.offer(message)) "Queued message " + message.what + ". Queue size " + queue.size
			else "Failed to enqueue message " + message.what + ". Dropping."
		)
	}

	/**
	 * Re-arms the timeout only for a paused record that is still current for this callback;
	 * scheduleTimeout does the posting.
	 */
	fun restoreTimeout(callback: ManagerCallback?) {
		synchronized(first!!) {
			if (isCurrentDelivery(callback)) {
				val current = third as SnackbarRecord
				if (current.paused) {
					current.paused = false
					scheduleTimeout(current)
				}
			}
		}
	}

	/**
	 * A duration of -2 never times out. -1 becomes 1500 ms, 0 and other negatives become 2750 ms,
	 * and positive values are used as milliseconds. Earlier messages for the record are removed
	 * first, so at most one timeout is pending per record.
	 */
	fun scheduleTimeout(record: SnackbarRecord) {
		var duration = record.duration
		if (duration == -2) {
			return
		}
		if (duration <= 0) {
			duration = if (duration == -1) 1500 else 2750
		}
		val handler = second as Handler
		handler.removeCallbacksAndMessages(record)
		handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
	}

	/**
	 * Drains every queued message in order, appends the new event last, and hands the whole batch
	 * to one coroutine on the background context. The queue is empty when this returns.
	 */
	fun sendLifecycleEvent(messageCode: Int) {
		val messages = ArrayList<Message>()
		(third as LinkedBlockingDeque<Message>).drainTo(messages)
		val message = Message.obtain(null, messageCode, 0, 0)
		messages.add(message)
		Builders.launch(Builders.scopeOf(first as CoroutineContext), null, SendQueuedMessagesBlock(this, messages, null), 3)
	}

	/**
	 * Promotes the waiting record in fourth to current in third. If its callback is already gone,
	 * current is cleared instead of posting the show message; with no waiting record, nothing
	 * changes.
	 */
	fun showNextSnackbar() {
		val next = fourth as SnackbarRecord?
		if (next != null) {
			third = next
			fourth = null
			val callback = next.callback.get() as ManagerCallback?
			if (callback != null) {
				val handler = BottomBar.HANDLER
				handler.sendMessage(handler.obtainMessage(0, callback.owner))
			} else {
				third = null
			}
		}
	}

	/**
	 * Under the lock, the callable runs on the executor after the current tail. The tail then
	 * becomes a continuation of the new task, so the next call waits for this one. The caller gets
	 * the task itself with its own result.
	 */
	fun runAfterPrevious(callable: Callable<*>): Task {
		synchronized(third!!) {
			val task = (second as Task).continueWith(first as Executor, CallableContinuation(1, callable))
			val ignoreResult = NoOpContinuation()
			second = task.continueWith(first as Executor, ignoreResult)
			return task
		}
	}

	/**
	 * Kind 7: annotations on the member itself go into the list in second, which visitEnd stores
	 * if it is not empty.
	 */
	override fun visitAnnotation(classId: ClassId?, source: AnnotationSource?): AnnotationArgumentVisitor? {
		return ((third as MemberVisitorState).loader as AnnotationLoader).loadAnnotationVisitor(classId, source, second as ArrayList<*>)
	}

	/**
	 * Same chaining as runAfterPrevious. Here the continuation listener is registered on the
	 * previous task's queue directly, and flushIfComplete is then called on that task.
	 */
	fun runTaskAfterPrevious(callable: Callable<*>): Task {
		synchronized(third!!) {
			val previous = second as Task
			val executor = first as Executor
			val continuation = CallableContinuation(1, callable)
			val task = Task()
			val listener = ContinueWithTaskListener(executor, continuation, task, 1)
			previous.listenerQueue.add(listener)
			previous.flushIfComplete()
			val ignoreResult = NoOpContinuation()
			second = task.continueWith(first as Executor, ignoreResult)
			return task
		}
	}

	/**
	 * Erases the bounds of a type parameter into a set, reading only the first entry of bounds.
	 * For a class bound, each argument becomes a star projection when it is missing, its parameter
	 * is already visited, or the substitution has no entry for its type. For example, List<T> with
	 * T unsubstituted becomes List<*>. A type-parameter bound recurses into that parameter's
	 * bounds unless it was already visited, which would loop; in that case the default or error
	 * type is used.
	 */
	fun substituteErasedUpperBounds(substitutor: TypeSubstitutor, bounds: List<*>, typeAttr: JavaTypeAttributes): SetBuilder {
		val result = SetBuilder()
		val iterator = bounds.iterator()
		if (iterator.hasNext()) {
			val bound = iterator.next() as KotlinType
			val declaration = bound.typeConstructor().declarationDescriptor()
			val visited = typeAttr.visitedTypeParameters
			if (declaration is ClassDescriptor) {
				val unwrapped = bound.unwrap()
				val erased: UnwrappedType
				if (unwrapped is FlexibleType) {
					var lower = unwrapped.lowerBound
					if (!lower.typeConstructor().parameters.isEmpty() && lower.typeConstructor().declarationDescriptor() != null) {
						val parameters = lower.typeConstructor().parameters
						val arguments = ArrayList<Any?>(Iterables.collectionSizeOrDefault(parameters, 10))
						for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
							var argument = Lists.getOrNull(parameter.index(), bound.arguments()) as TypeProjection?
							val isVisited = visited != null && visited.contains(parameter)
							if (argument == null || isVisited || substitutor.substitution().get(argument.type()) == null) {
								argument = StarProjection(parameter)
							}
							arguments.add(argument)
						}
						// A flexible bound repeats the same argument rewrite on its lower and
						// upper ends separately before they are joined again.
						lower = TypeUtils.replaceArguments(lower, arguments, null, 2)
					}
					var upper = unwrapped.upperBound
					if (!upper.typeConstructor().parameters.isEmpty() && upper.typeConstructor().declarationDescriptor() != null) {
						val parameters = upper.typeConstructor().parameters
						val arguments = ArrayList<Any?>(Iterables.collectionSizeOrDefault(parameters, 10))
						for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
							var argument = Lists.getOrNull(parameter.index(), bound.arguments()) as TypeProjection?
							val isVisited = visited != null && visited.contains(parameter)
							if (argument == null || isVisited || substitutor.substitution().get(argument.type()) == null) {
								argument = StarProjection(parameter)
							}
							arguments.add(argument)
						}
						upper = TypeUtils.replaceArguments(upper, arguments, null, 2)
					}
					erased = TypeFactory.flexibleType(lower, upper)
				} else {
					if (unwrapped !is SimpleType) {
						throw UnreachableBranchException(0)
					}
					if (!unwrapped.typeConstructor().parameters.isEmpty() && unwrapped.typeConstructor().declarationDescriptor() != null) {
						val parameters = unwrapped.typeConstructor().parameters
						val arguments = ArrayList<Any?>(Iterables.collectionSizeOrDefault(parameters, 10))
						for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
							var argument = Lists.getOrNull(parameter.index(), bound.arguments()) as TypeProjection?
							val isVisited = visited != null && visited.contains(parameter)
							if (argument == null || isVisited || substitutor.substitution().get(argument.type()) == null) {
								argument = StarProjection(parameter)
							}
							arguments.add(argument)
						}
						erased = TypeUtils.replaceArguments(unwrapped, arguments, null, 2)
					} else {
						erased = unwrapped
					}
				}
				// The erased type keeps the enhancement of the original bound and is substituted
				// with variance code 3.
				result.add(substitutor.safeSubstitute(3, TypeUtils.inheritEnhancement(erased, unwrapped)))
			} else if (declaration is TypeParameterDescriptor) {
				if (visited == null || !visited.contains(declaration)) {
					val upperBounds = declaration.upperBounds
					result.addAll(substituteErasedUpperBounds(substitutor, upperBounds, typeAttr))
				} else {
					result.add(getDefaultTypeOrError(typeAttr))
				}
			}
		}
		val backing = result.backing
		// The set is built before its size is checked. An empty result returns the shared
		// SetBuilder.EMPTY rather than the new builder.
		backing.build()
		return if (backing.length <= 0) SetBuilder.EMPTY else result
	}

	/**
	 * A primitive component, other than void, maps to the built-in primitive array type with both
	 * annotation sets combined, for example int[] to the int array type. Any other component,
	 * including void, is converted recursively. Outside annotation parameters the result is
	 * flexible, from a non-null array with variance code 1 to a nullable one with code 3. For
	 * annotation parameters it is a single array type, with code 3 when isVararg is true.
	 */
	fun transformArrayType(arrayType: ReflectArrayType, attr: JavaTypeAttributes, isVararg: Boolean): UnwrappedType {
		val componentType = arrayType.componentType
		val primitive = componentType as? ReflectPrimitiveType
		val primitiveKind: PrimitiveKind?
		if (primitive != null) {
			val type = primitive.reflectType
			primitiveKind = if (type != Void.TYPE) JvmPrimitive.get(type.name).primitiveType() else null
		} else {
			primitiveKind = null
		}
		val context = first as ResolverContext
		val annotations = LazyAnnotations(context, arrayType, true)
		val components = context.components as JavaResolverComponents
		val forAnnotationParameter = attr.isForAnnotationParameter
		if (primitiveKind != null) {
			val type = components.module.builtIns().primitiveArrayType(primitiveKind)
			val allAnnotations = arrayOf<Annotations>(type.annotations, annotations)
			val annotated = com.bumptech.glide.d_2.T(type, CompositeAnnotations(allAnnotations))
			val simpleType = annotated as SimpleType
			return if (!forAnnotationParameter) TypeFactory.flexibleType(simpleType, simpleType.makeNullableAsSpecified(true)) else simpleType
		}
		val component = transformJavaType(componentType, androidx.appcompat.app.a_2.B0(2, forAnnotationParameter, false, null, 6))
		if (forAnnotationParameter) {
			val variance = if (isVararg) 3 else 1
			return components.module.builtIns().arrayType(variance, component, annotations)
		}
		return TypeFactory.flexibleType(
			components.module.builtIns().arrayType(1, component, annotations),
			components.module.builtIns().arrayType(3, component, annotations).makeNullableAsSpecified(true)
		)
	}

	/**
	 * Kind 9: each raw element value becomes a constant through the loader, using the array
	 * argument's name.
	 */
	override fun visitElement(value: Any?) {
		(first as ArrayList<Any?>).add(AnnotationLoader.createConstantValue(second as AnnotationLoader, third as Name, value))
	}

	/**
	 * Routes by reflected type kind. Primitives map to built-in types, and void maps to Unit.
	 * Classifier types become one simple type, or a flexible or raw pair built from a lower bound
	 * (flexibility 3) and an upper bound (flexibility 2). Arrays go to transformArrayType. A
	 * bounded wildcard is replaced by its bound; an unbounded wildcard or null gives the default
	 * bound; anything else throws.
	 */
	fun transformJavaType(javaType: JavaType?, attr: JavaTypeAttributes): KotlinType {
		var primitiveKind: PrimitiveKind? = null
		val context = first as ResolverContext
		val result: KotlinType
		if (javaType is ReflectPrimitiveType) {
			val type = javaType.reflectType
			if (type != Void.TYPE) {
				primitiveKind = JvmPrimitive.get(type.name).primitiveType()
			}
			result = if (primitiveKind != null) {
				(context.components as JavaResolverComponents).module.builtIns().primitiveType(primitiveKind)
			} else {
				(context.components as JavaResolverComponents).module.builtIns().unitType()
			}
		} else if (javaType is ReflectClassifierType) {
			// A flexible pair is built unless the type is for an annotation parameter or its usage
			// code is 1. Raw types always take the pair path.
			val isFlexible = !attr.isForAnnotationParameter && attr.howThisTypeIsUsed != 1
			val isRaw = javaType.isRaw()
			val kind = ErrorTypeKind.UNRESOLVED_JAVA_CLASS
			val type = javaType.reflectType
			if (!isRaw && !isFlexible) {
				result = computeSimpleType(javaType, attr, null) ?: ErrorUtils.createErrorType(kind, type.toString())
			} else {
				val lower = computeSimpleType(javaType, attr.withFlexibility(3), null)
				if (lower == null) {
					result = ErrorUtils.createErrorType(kind, type.toString())
				} else {
					// The lower result is passed in so computeSimpleType can reuse its attributes
					// and, when possible, return it made nullable.
					val upper = computeSimpleType(javaType, attr.withFlexibility(2), lower)
					result = if (upper == null) {
						ErrorUtils.createErrorType(kind, type.toString())
					} else if (isRaw) {
						RawType(lower, upper)
					} else {
						TypeFactory.flexibleType(lower, upper)
					}
				}
			}
		} else if (javaType is ReflectArrayType) {
			result = transformArrayType(javaType, attr, false)
		} else {
			if (javaType is ReflectWildcardType) {
				val bound = javaType.bound()
				if (bound != null) {
					return transformJavaType(bound, attr)
				}
			} else if (javaType != null) {
				throw UnsupportedOperationException("Unsupported type: $javaType")
			}
			result = (context.components as JavaResolverComponents).module.builtIns().defaultBound()
		}
		return result
	}

	/**
	 * Removes all four page actions first, so stale ones never remain. It stops with none
	 * registered if there is no adapter, no items, or pager.s is false. Otherwise it adds forward
	 * only while pager.e is below the last index, and backward only while pager.e is above 0.
	 * Example: 3 items and e = 0 gives only forward.
	 */
	fun updatePageActions() {
		var actionPageBackward = android.R.id.accessibilityActionPageLeft
		val pager = fourth as ViewPager2
		ViewSupport.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft)
		ViewSupport.notifyAccessibilityStateChanged(pager, 0)
		ViewSupport.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight)
		ViewSupport.notifyAccessibilityStateChanged(pager, 0)
		ViewSupport.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp)
		ViewSupport.notifyAccessibilityStateChanged(pager, 0)
		ViewSupport.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown)
		ViewSupport.notifyAccessibilityStateChanged(pager, 0)
		if (pager.adapter == null) {
			return
		}
		val itemCount = pager.adapter!!.itemCount
		if (itemCount == 0) {
			return
		}
		if (!pager.s) {
			return
		}
		val orientation = pager.orientation
		val backwardCommand = second as androidx.viewpager2.widget.l_2
		val forwardCommand = first as androidx.viewpager2.widget.l_2
		if (orientation == 0) {
			// Layout direction 1 is right-to-left, where forward swaps to the Left action and
			// backward to Right. Vertical pagers use Down for forward and Up for backward.
			val isRtl = pager.h.getLayoutDirection() == 1
			val actionPageForward = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
			if (isRtl) {
				actionPageBackward = android.R.id.accessibilityActionPageRight
			}
			if (pager.e < itemCount - 1) {
				ViewSupport.replaceAccessibilityAction(pager, AccessibilityAction(actionPageForward), forwardCommand)
			}
			if (pager.e > 0) {
				ViewSupport.replaceAccessibilityAction(pager, AccessibilityAction(actionPageBackward), backwardCommand)
			}
		} else {
			if (pager.e < itemCount - 1) {
				ViewSupport.replaceAccessibilityAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageDown), forwardCommand)
			}
			if (pager.e > 0) {
				ViewSupport.replaceAccessibilityAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageUp), backwardCommand)
			}
		}
	}

	/**
	 * Parameter annotations are keyed by the member signature plus "@" and the index, so "sig"
	 * with index 1 becomes "sig@1". The list is stored in the state's map before the visitor is
	 * loaded, so whatever the loader adds lands there; unlike visitEnd, an empty list stays in the
	 * map.
	 */
	fun visitParameterAnnotation(index: Int, classId: ClassId?, source: AnnotationSource?): androidx.appcompat.widget.w1_2? {
		val signature = first as MemberSignature
		val parameterSignature = MemberSignature(signature.signature + "@" + index)
		val state = fourth as MemberVisitorState
		var list = (state.memberAnnotations as HashMap<Any?, Any?>)[parameterSignature] as List<*>?
		if (list == null) {
			list = ArrayList<Any?>()
			(state.memberAnnotations as HashMap<Any?, Any?>)[parameterSignature] = list
		}
		return (state.loader as AnnotationLoader).loadAnnotationVisitor(classId, source, list)
	}

	/**
	 * Marks the flag inactive, removes the entry from the registry, then does the same for the
	 * holder in fourth, walking the chain until it reaches a null link.
	 */
	fun release() {
		(second as ActiveFlag).active = false
		(first as Registry).remove(third as Entry)
		val next = fourth as ComponentHolder?
		next?.release()
	}

	/**
	 * Kind 9: an enum element is kept as its class id and entry name.
	 */
	override fun visitElementEnum(enumClassId: ClassId?, enumEntryName: Name?) {
		(first as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
	}

	override fun findClassData(classId: ClassId): ClassData? {
		// An unknown id returns null before the source function in third is called.
		val classProto = (fourth as LinkedHashMap<Any?, Any?>)[classId] as ClassProto? ?: return null
		val source = (third as UnaryFunction).invoke(classId) as SourceElement
		val nameResolver = first as NameResolver
		val binaryVersion = second as BinaryVersion
		return ClassData(nameResolver, classProto, binaryVersion, source)
	}

	@Throws(JSONException::class)
	override fun a(json: JSONObject): com.bumptech.glide.d_2 {
		val result: com.bumptech.glide.d_2
		if (json.optString("type") == "error") {
			val error = ru.evtatia.sdk.kassa.payments.extensions.h_2.z(json)
			val errorResponse = ru.evtatia.sdk.kassa.payments.model.c_2(error)
			result = ru.evtatia.sdk.kassa.payments.model.E_2(errorResponse)
		} else {
			val cardJson = json.getJSONObject("card")
			val type = ru.evtatia.sdk.kassa.payments.extensions.h_2.f("type", json)
			val methodType = type ?: PaymentMethodType.BANK_CARD
			val id = json.getString("id")
			val saved = json.getBoolean("saved")
			val cscRequired = json.getBoolean("csc_required")
			val title = json.optString("title", null)
			val first6 = cardJson.getString("first6")
			val last4 = cardJson.getString("last4")
			val expiryYear = cardJson.getString("expiry_year")
			val expiryMonth = cardJson.getString("expiry_month")
			val brand = ru.evtatia.sdk.kassa.payments.extensions.h_2.e(cardJson)
			val source = ru.evtatia.sdk.kassa.payments.extensions.h_2.f("source", cardJson)
			val sourceType = source ?: PaymentMethodType.GOOGLE_PAY
			val card = ru.evtatia.sdk.kassa.payments.model.D_2(first6, last4, expiryYear, expiryMonth, brand, sourceType)
			val paymentMethod = ru.evtatia.sdk.kassa.payments.model.a_2(methodType, id, saved, cscRequired, title, card)
			result = ru.evtatia.sdk.kassa.payments.model.F_2(paymentMethod)
		}
		return result
	}

	/**
	 * The menu wrapper is cached per MenuBuilder in fourth, so prepare and create calls for the
	 * same menu pass the same wrapper to the platform callback.
	 */
	override fun onPrepareActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
		val wrapper = getActionModeWrapper(mode)
		val menus = fourth as ArrayMap
		var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
		if (wrappedMenu == null) {
			wrappedMenu = MenuWrapper(second as Context, menu)
			menus.put(menu, wrappedMenu)
		}
		return (first as ActionMode.Callback).onPrepareActionMode(wrapper, wrappedMenu)
	}

	/**
	 * The payment method id is appended to the query as given, after the base address taken from
	 * the host provider.
	 */
	override fun c(): String {
		return (first as ru.evtatia.sdk.kassa.payments.di.m_2).a.b().g + "/payment_method?payment_method_id=" + (second as String)
	}

	/**
	 * Finishes collection according to kind. Kind 7 stores the member's annotations only if any
	 * were found. Kind 8 closes the nested visitor and adds its single annotation, as an
	 * AnnotationValue, to the parent kind-9 list. Any other kind, in practice 9, turns the
	 * collected elements into a value on the visitor; with a null name nothing is stored.
	 */
	override fun visitEnd() {
		when (kind) {
			7 -> {
				val annotations = second as ArrayList<*>
				if (!annotations.isEmpty()) {
					((third as MemberVisitorState).memberAnnotations as HashMap<Any?, Any?>).put(first as MemberSignature, annotations)
				}
			}
			8 -> {
				(second as AnnotationArgumentVisitor).visitEnd()
				((third as ComponentHolder).first as ArrayList<Any?>).add(
					AnnotationValue(Lists.single(fourth as ArrayList<*>) as AnnotationDescriptor)
				)
			}
			else -> {
				val elements = first as ArrayList<*>
				val visitor = fourth as androidx.appcompat.widget.w1_2
				val name = third as Name?
				if (name != null) {
					// When the annotation class declares a parameter with this name, the elements
					// become a typed array stored under the name in visitor.d.
					val parameter = AnnotationParameters.findByName(name, visitor.e as ClassDescriptor)
					if (parameter != null) {
						val arguments = visitor.d as HashMap<Any?, Any?>
						val list = SmallLists.compact(elements)
						val type = (parameter as ValueParameterImpl).type
						arguments.put(name, TypedArrayValue(list, type))
					} else if ((visitor.b as AnnotationLoader).isRepeatableContainer(visitor.f as ClassId) && name.asString() == "value") {
						// a repeatable container's "value" holds the repeated annotations
						val annotationValues = ArrayList<Any?>()
						// Only AnnotationValue elements are kept. Each one's descriptor is added
						// to visitor.g, so the contained annotations are collected individually.
						for (element in elements) {
							if (element is AnnotationValue) {
								annotationValues.add(element)
							}
						}
						val collected = visitor.g as MutableList<Any?>
						for (annotationValue in annotationValues as ArrayList<AnnotationValue>) {
							collected.add(annotationValue.value as AnnotationDescriptor)
						}
					}
				}
			}
		}
	}

	/**
	 * Kind 8 forwards every argument visit to the visitor in first.
	 */
	override fun visitClassLiteral(name: Name?, value: ClassLiteralValue?) {
		(first as AnnotationArgumentVisitor).visitClassLiteral(name, value)
	}

	override fun visit(name: Name?, value: Any?) {
		(first as AnnotationArgumentVisitor).visit(name, value)
	}

	override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
		return (first as AnnotationArgumentVisitor).visitArray(name)
	}

	override fun visitEnum(name: Name?, enumClassId: ClassId?, enumEntryName: Name?) {
		(first as AnnotationArgumentVisitor).visitEnum(name, enumClassId, enumEntryName)
	}

	/**
	 * Collects the name of every null field before failing, so one exception lists them all. For
	 * example, a null first and third give "Missing required properties: processName importance".
	 * The constructor arguments are then passed as pid, importance, processName, defaultProcess.
	 */
	fun buildProcessDetails(): ProcessDetails {
		var missing: String
		if (first as String? == null) {
			missing = " processName"
		} else {
			missing = ""
		}
		if (second as Int? == null) {
			missing = missing + " pid"
		}
		if (third as Int? == null) {
			missing = Strings.concat(missing, " importance")
		}
		if (fourth as Boolean? == null) {
			missing = Strings.concat(missing, " defaultProcess")
		}
		if (!missing.isEmpty()) {
			val message = "Missing required properties:" + missing
			throw IllegalStateException(message)
		}
		val processName = first as String
		val pid = second as Int
		val importance = third as Int
		val defaultProcess = fourth as Boolean
		return ProcessDetails(pid, importance, processName, defaultProcess)
	}

	override fun visitNestedAnnotation(classId: ClassId?, name: Name?): AnnotationArgumentVisitor? {
		return (first as AnnotationArgumentVisitor).visitNestedAnnotation(classId, name)
	}

	/**
	 * Reuses the cached wrapper for this mode, so the platform callback sees the same object it
	 * got at creation.
	 */
	override fun onDestroyActionMode(mode: SupportActionMode) {
		val wrapper = getActionModeWrapper(mode)
		(first as ActionMode.Callback).onDestroyActionMode(wrapper)
	}

	/**
	 * Same missing-field check as buildProcessDetails. For example, with only fourth null the
	 * message is "Missing required properties: templateVersion".
	 */
	fun buildRolloutAssignment(): RolloutAssignment {
		var missing: String
		if (first as RolloutVariant? == null) {
			missing = " rolloutVariant"
		} else {
			missing = ""
		}
		if (second as String? == null) {
			missing = missing + " parameterKey"
		}
		if (third as String? == null) {
			missing = Strings.concat(missing, " parameterValue")
		}
		if (fourth as Long? == null) {
			missing = Strings.concat(missing, " templateVersion")
		}
		if (!missing.isEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}
		return RolloutAssignment(first as RolloutVariant, second as String, third as String, fourth as Long)
	}

	/**
	 * When the record's callback is still present, this drops its pending timeout and posts
	 * message 1, carrying event, to the shared HANDLER, then returns true. With no callback it
	 * returns false and leaves pending messages in place.
	 */
	fun cancelSnackbar(record: SnackbarRecord, event: Int): Boolean {
		val callback = record.callback.get() as ManagerCallback?
		if (callback != null) {
			(second as Handler).removeCallbacksAndMessages(record)
			val handler = BottomBar.HANDLER
			handler.sendMessage(handler.obtainMessage(1, event, 0, callback.owner))
			return true
		}
		return false
	}

	/**
	 * Builds one simple type for a classifier. The upper bound reuses the lower bound's
	 * attributes; otherwise they come from the type's annotations. A null classifier or an
	 * unresolved class throws. An unresolved type parameter returns null, which transformJavaType
	 * turns into an error type.
	 */
	fun computeSimpleType(javaType: ReflectClassifierType, attr: JavaTypeAttributes, lowerResult: SimpleType?): SimpleType? {
		val context = first as ResolverContext
		val attributes: TypeAttributes = lowerResult?.attributes()
			?: TypeUtils.toAttributes(LazyAnnotations(context, javaType, false))
		val classifier = javaType.classifier
			?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
		val howThisTypeIsUsed = attr.howThisTypeIsUsed
		val flexibility = attr.flexibility
		val forAnnotationParameter = attr.isForAnnotationParameter
		val typeConstructor: TypeConstructor?
		if (classifier is ReflectClass) {
			val fqName = classifier.fqName()
			var classDescriptor: ClassDescriptor?
			if (forAnnotationParameter && fqName == JavaTypeNames.CLASS_FQ_NAME) {
				val reflectionTypes = (context.components as JavaResolverComponents).reflectionTypes
				val property = ReflectionTypes.PROPERTIES[0]
				val name = Name.identifier(com.bumptech.glide.d_2.d(property.name))
				val classifierDescriptor = (reflectionTypes.scopeLazy.value as MemberScope)
					.getContributedClassifier(name, NoLookupLocation.FROM_REFLECTION)
				classDescriptor = classifierDescriptor as? ClassDescriptor
				if (classDescriptor == null) {
					val packageName = StandardNames.KOTLIN_REFLECT
					val classId = ClassId(packageName, name)
					val typeParameterCounts = ListUtil.listOf(1)
					classDescriptor = reflectionTypes.notFoundClasses.getOrCreateClass(classId, typeParameterCounts)
				}
			} else {
				classDescriptor = CollectionClassMapper.mapJavaToKotlin(
					fqName,
					(context.components as JavaResolverComponents).module.builtIns()
				)
				if (classDescriptor != null) {
					val fqNameUnsafe = DescriptorUtils.getFqName(classDescriptor)
					val readOnlyToMutable = CollectionClassMap.readOnlyToMutable
					// A read-only collection is always made mutable for flexibility 3 or usage 1,
					// which covers the lower end of a flexible pair. Otherwise it becomes mutable
					// only when its last argument is a bounded wildcard with Object as its sole
					// upper bound, and the mutable class's last parameter has a variance code
					// other than 0 or 3.
					if (readOnlyToMutable.containsKey(fqNameUnsafe)) {
						if (flexibility != 3 && howThisTypeIsUsed != 1) {
							val lastArgument = Lists.lastOrNull(javaType.typeArguments()) as JavaType?
							val wildcard = lastArgument as? ReflectWildcardType
							if (wildcard != null && wildcard.bound() != null) {
								val upperBounds = wildcard.reflectType.upperBounds
								if (ArrayFunctions.singleOrNull(upperBounds) == Any::class.java) {
									val mutableFqName = readOnlyToMutable[DescriptorUtils.getFqName(classDescriptor)] as FqName?
										?: throw IllegalArgumentException("Given class $classDescriptor is not a read-only collection")
									val parameters = ModuleUtils.getBuiltIns(classDescriptor).builtInClass(mutableFqName)
										.getTypeConstructor().parameters
									val lastParameter = Lists.lastOrNull(parameters) as TypeParameterDescriptor?
									if (lastParameter != null) {
										val variance = lastParameter.variance()
										if (variance != 0 && variance != 3) {
											classDescriptor = CollectionClassMapper.convertReadOnlyToMutable(classDescriptor)
										}
									}
								}
							}
						} else {
							classDescriptor = CollectionClassMapper.convertReadOnlyToMutable(classDescriptor)
						}
					}
				}
			}
			if (classDescriptor == null) {
				val resolver = (context.components as JavaResolverComponents).classResolverHolder.resolver as com.google.gson.internal.e_2
				classDescriptor = resolver.Y(classifier)
			}
			typeConstructor = classDescriptor?.getTypeConstructor()
				?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
		} else {
			if (classifier !is ReflectTypeParameter) {
				throw IllegalStateException("Unknown classifier kind: $classifier")
			}
			val descriptor = (second as TypeParameterResolver).resolveTypeParameter(classifier)
			typeConstructor = descriptor?.getTypeConstructor()
		}
		if (typeConstructor == null) {
			return null
		}
		val isNullable: Boolean
		// Flexibility 3 is always non-null. Otherwise the type is nullable unless it is for an
		// annotation parameter or has usage code 1.
		if (flexibility == 3) {
			isNullable = false
		} else {
			isNullable = !forAnnotationParameter && howThisTypeIsUsed != 1
		}
		// When the upper bound has the same constructor as the lower and the type is not raw, the
		// lower made nullable is returned, skipping the argument work.
		if ((if (lowerResult != null) lowerResult.typeConstructor() else null) == typeConstructor && !javaType.isRaw() && isNullable) {
			return lowerResult!!.makeNullableAsSpecified(true)
		}
		val eraseArguments: Boolean
		// Arguments are erased for raw types, and for types written with no arguments whose
		// constructor has parameters.
		if (!javaType.isRaw()) {
			eraseArguments = if (javaType.typeArguments().isEmpty()) {
				!typeConstructor.parameters.isEmpty()
			} else {
				false
			}
		} else {
			eraseArguments = true
		}
		val parameters = typeConstructor.parameters
		val arguments: List<*>
		if (eraseArguments) {
			val projections = ArrayList<Any?>(Iterables.collectionSizeOrDefault(parameters, 10))
			arguments = projections
			for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
				val projection: TypeProjection
				// A parameter that the check with the visited set accepts gets a star projection.
				// Any other parameter gets a lazily computed erased type, through the kind-24
				// holder in fourth.
				if (com.bumptech.glide.d_2.K(parameter, null, attr.visitedTypeParameters)) {
					projection = Projections.makeStarProjection(parameter, attr)
				} else {
					val storageManager = (context.components as JavaResolverComponents).storageManager
					val computation = ErasedTypeComputation(this, parameter, attr, typeConstructor, javaType)
					val lazyType = LazyWrappedType(storageManager, computation)
					val erasureAttr = JavaTypeAttributes.copyOf(attr, 0, javaType.isRaw(), null, null, 59)
					projection = MultiComponent.computeProjection(parameter, erasureAttr, fourth as ComponentHolder, lazyType)
				}
				projections.add(projection)
			}
		} else if (parameters.size == javaType.typeArguments().size) {
			val indexed = Lists.withIndex(javaType.typeArguments())
			val projections = ArrayList<Any?>(Iterables.collectionSizeOrDefault(indexed, 10))
			val iterator = indexed.iterator()
			while (true) {
				val indexing = iterator as IndexingIterator
				if (!indexing.iterator.hasNext()) {
					break
				}
				val indexedValue = indexing.next() as IndexedValue
				val typeArgument = indexedValue.value as JavaType
				val parameter = parameters[indexedValue.index] as TypeParameterDescriptor
				val argumentAttr = androidx.appcompat.app.a_2.B0(2, false, false, null, 7)
				val projection: TypeProjection
				if (typeArgument is ReflectWildcardType) {
					val bound = typeArgument.bound()
					val upperBounds = typeArgument.reflectType.upperBounds
					// Variance code 3 when the wildcard's upper bounds are not exactly Object,
					// otherwise 2. The bound is kept only if the parameter's variance is 1 or
					// equals that code; otherwise a star projection is used.
					val variance = if (ArrayFunctions.singleOrNull(upperBounds) != Any::class.java) 3 else 2
					if (bound != null && (parameter.variance() == 1 || variance == parameter.variance())) {
						require(typeArgument.bound() != null) { "Nullability annotations on unbounded wildcards aren't supported" }
						// the first nullability annotation on the wildcard, if any
						val annotationIterator = LazyAnnotations(context, typeArgument, false).iterator()
						var nullabilityAnnotation: Any? = null
						while (true) {
							val sequenceIterator = annotationIterator as SequenceIterator
							if (!sequenceIterator.hasNext()) {
								break
							}
							val candidate = sequenceIterator.next()
							val annotation = candidate as AnnotationDescriptor
							var matches = false
							for (annotationName in JvmAnnotationNames.NULLABILITY_ANNOTATIONS) {
								if (annotation.fqName() == annotationName) {
									matches = true
									break
								}
							}
							if (matches) {
								nullabilityAnnotation = candidate
								break
							}
						}
						val annotation = nullabilityAnnotation as AnnotationDescriptor?
						var boundType = transformJavaType(bound, androidx.appcompat.app.a_2.B0(2, false, false, null, 7))
						// The first nullability annotation found on the wildcard is added to the
						// bound's own annotations.
						if (annotation != null) {
							val annotations = Lists.plus(boundType.annotations, annotation)
							boundType = com.bumptech.glide.d_2.T(
								boundType,
								if (annotations.isEmpty()) EmptyAnnotations.INSTANCE else CompositeAnnotations(0, annotations)
							)
						}
						projection = com.bumptech.glide.d_2.s(boundType, variance, parameter)
					} else {
						projection = Projections.makeStarProjection(parameter, argumentAttr)
					}
				} else {
					val type = transformJavaType(typeArgument, argumentAttr)
					projection = TypeProjectionImpl(1, type)
				}
				projections.add(projection)
			}
			arguments = Lists.toList(projections)
		} else {
			// When the argument count differs from the parameter count, every parameter gets an
			// error-type argument named after it.
			val projections = ArrayList<Any?>(Iterables.collectionSizeOrDefault(parameters, 10))
			val iterator = parameters.iterator()
			while (iterator.hasNext()) {
				val parameter: DeclarationDescriptor = iterator.next() as TypeParameterDescriptor
				val errorType = ErrorUtils.createErrorType(
					ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
					parameter.name.asString()
				)
				projections.add(TypeProjectionImpl(errorType))
			}
			arguments = Lists.toList(projections)
		}
		return TypeFactory.simpleType(arguments, attributes, typeConstructor, isNullable)
	}

	/**
	 * Does nothing on disconnect; no reconnection is attempted here.
	 */
	override fun onBillingServiceDisconnected() {}

	/**
	 * Handling of the setup result runs as a ResultRunnable on the executor obtained from third.
	 */
	override fun onBillingSetupFinished(billingResult: BillingResult) {
		(third as com.yandex.metrica.impl.ob.q_2).a().execute(ResultRunnable(2, this, billingResult))
	}

	/**
	 * Kind 9: a class literal element is wrapped as a class value.
	 */
	override fun visitElementClassLiteral(value: ClassLiteralValue?) {
		(first as ArrayList<Any?>).add(KClassValue(NormalClass(value)))
	}

	/**
	 * Finds a wrapper by identity of the wrapped mode, or creates one and adds it to the list, so
	 * one mode always maps to one wrapper.
	 */
	fun getActionModeWrapper(mode: SupportActionMode): SupportActionModeWrapper {
		val wrappers = third as ArrayList<Any?>
		val size = wrappers.size
		for (i in 0 until size) {
			val wrapper = wrappers[i] as SupportActionModeWrapper?
			if (wrapper != null && wrapper.wrappedMode === mode) {
				return wrapper
			}
		}
		val wrapper = SupportActionModeWrapper(second as Context, mode)
		wrappers.add(wrapper)
		return wrapper
	}

	/**
	 * Uses the attribute's default type after replacement when both are present. Otherwise it
	 * falls back to the lazily built error type in third.
	 */
	fun getDefaultTypeOrError(typeAttr: JavaTypeAttributes): UnwrappedType {
		val defaultType = typeAttr.defaultType
		if (defaultType != null) {
			val replaced = com.bumptech.glide.d_2.U(defaultType)
			if (replaced != null) {
				return replaced
			}
		}
		return (third as SynchronizedLazy).value as ErrorType
	}

	fun getErasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: JavaTypeAttributes): KotlinType {
		val key = ErasureKey(typeParameter, typeAttr)
		// Memoized, so repeated requests for the same parameter and attributes return the stored
		// result.
		return (fourth as MemoizedFunction).invoke(key) as KotlinType
	}

	/**
	 * Serializes the map in second once and caches the JSON in third. Later changes to the map are
	 * not reflected, and an IOException is rethrown unchecked.
	 */
	fun serializeOnce(): String {
		if (third as String? == null) {
			val map = second as LinkedHashMap<*, *>
			val writer = StringWriter()
			val result: String
			try {
				JsonOutput.write(map, writer)
				result = writer.toString()
			} catch (e: IOException) {
				throw RuntimeException(e)
			}
			third = result
		}
		return third as String
	}

	/**
	 * Each nested annotation gets its own list and a kind-8 holder whose parent is this array
	 * collector.
	 */
	override fun visitElementAnnotation(classId: ClassId?): AnnotationArgumentVisitor? {
		val list = ArrayList<Any?>()
		val noSource = SourceElement.NO_SOURCE
		val visitor = (second as AnnotationLoader).loadArgumentVisitor(classId, noSource, list)
		return ComponentHolder(visitor, this, list)
	}

	/**
	 * Compares by identity, and is false when either the current record or the callback is
	 * missing.
	 */
	fun isCurrentDelivery(callback: ManagerCallback?): Boolean {
		val current = third as SnackbarRecord?
		return current != null && callback != null && current.callback.get() === callback
	}

	/**
	 * Whether this holder or one of its parents holds the given descriptor.
	 */
	fun containsDescriptor(descriptor: MemberDescriptor): Boolean {
		// Walks up the chain of parents in first. A match at any level returns true, and reaching
		// a null parent returns false.
		if (second as MemberDescriptor? != descriptor) {
			val parent = first as ComponentHolder?
			if (if (parent != null) !parent.containsDescriptor(descriptor) else true) {
				return false
			}
		}
		return true
	}

	/**
	 * A new item wrapper is built for each click; only mode wrappers are reused.
	 */
	override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
		val wrapper = getActionModeWrapper(mode)
		val wrappedItem = MenuItemWrapper(second as Context, item as SupportMenuItem)
		return (first as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
	}

	override fun d(): List<Any?> {
		// Basic credentials use the shop token as the user name with an empty password. The
		// Passport header is added only when a passport token is present.
		val token = Credentials.basic(third as String, "")
		val result: ArrayList<Any?> = MutableLists.mutableListOf(arrayOf<Pair>(Pair("Authorization", token)))
		val passportToken = fourth as String?
		if (passportToken != null) {
			result.add(Pair("Passport-Authorization", passportToken))
		}
		return result
	}

	/**
	 * Same wrapper reuse as onPrepareActionMode, so later prepare calls find this menu's wrapper
	 * in the cache.
	 */
	override fun onCreateActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
		val wrapper = getActionModeWrapper(mode)
		val menus = fourth as ArrayMap
		var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
		if (wrappedMenu == null) {
			wrappedMenu = MenuWrapper(second as Context, menu)
			menus.put(menu, wrappedMenu)
		}
		return (first as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
	}
}
