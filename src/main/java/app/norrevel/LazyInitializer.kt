/*
 * Computes one of many unrelated lazily requested values from a captured source object, choosing
 * the branch by an integer kind. Each branch casts source to the type that branch expects, so
 * pairing a kind with a source of another type fails with ClassCastException when invoke runs. The
 * branches include view lookups, a system service, building and restoring a navigation controller
 * for a NavHostFragment, registering a data file path in a shared set under a lock, and assembling
 * name sets and type lists. Nothing is cached here, so every invoke recomputes the value. Any kind
 * outside 0 to 28, including negatives, falls to the final else branch.
 */
package app.norrevel

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.d0_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment

import java.io.File
import java.lang.reflect.Modifier

import kotlin.jvm.internal.Lambda

import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

/**
 * Shared lazy initializer: [kind] selects which value is computed from [source].
 */
class LazyInitializer(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
): Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            28 -> U5.m_2.W0(((source as l7.s_2).l.a as j7.i_2).e.b(
                (source as l7.s_2).m,
                ((source as l7.s_2).l.b as T6.f_2),
            ))
            // Yields null when n() returns null; otherwise U5.G_2.o0 runs twice, first on m() with
            // the keys of c.c, then on that result with n()'s value.
            27 -> (source as l7.n_2).n()?.let { U5.G_2.o0(U5.G_2.o0((source as l7.n_2).m(), (source as l7.n_2).c.c.keys), it) }
            26 -> {
                // A HashSet merges names that several supertypes contribute into a single entry.
                val result = HashSet<Any?>()
                val containingClass = (source as G0.i_2).f as l7.h_2

                (containingClass.o_2.k() as Collection<*>).forEach { supertype ->
                    (j5.a_2.n((supertype as n7.x_2).O(), null, 3) as Collection<*>).forEach {
                        val descriptor = it as x6.j_2
                        // Only descriptors of type A6.S_2 or x6.J_2 add their names; every other
                        // descriptor is skipped.
                        if (descriptor is A6.S_2 || descriptor is x6.J_2) result.add(descriptor.getName())
                    }
                }

                val context = containingClass.m
                // The entries of r and of s are each converted through Y1.a_2.y with the same
                // context.b before being added to the shared set.
                containingClass.f.r.forEach { result.add(Y1.a_2.y(context.b as T6.f_2, (it as R6.y_2).g_2)) }
                containingClass.f.s.forEach { result.add(Y1.a_2.y(context.b as T6.f_2, (it as R6.G_2).g_2)) }

                U5.G_2.o0(result, result)
            }
            25 -> (source as NavHostFragment).run {
                // A fragment that is not attached has no context, so this throws
                // IllegalStateException with the message below instead of building a controller.
                val hostContext: Context = checkNotNull(context) {
                    "NavController cannot be created before the fragment is attached"
                }
                val controller = j0.A_2(hostContext)
                // The observer moves only when the owner changes, and it is removed from the
                // previous owner's lifecycle before being added here, so it never stays registered
                // on two lifecycles.
                if (this != controller.n) {
                    val observer = controller.r_3
                    val previousOwner = controller.n
                    if (previousOwner != null) {
                        previousOwner.lifecycle?.b(observer)
                    }
                    controller.n = this
                    lifecycle.a(observer)
                }

                val store = viewModelStore
                // The store-backed object may replace controller.o_2 only while controller.g is
                // still empty; otherwise check throws with the message below.
                if (controller.o_2 != androidx.lifecycle.b0_2(store, j0.p_2.c, 0).get(j0.p_2::class.java)) {
                    check(controller.g.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    controller.o_2 = androidx.lifecycle.b0_2(store, j0.p_2.c, 0).get(j0.p_2::class.java)
                }

                controller.u.a(
                    l0.d_2(requireContext(), childFragmentManager),
                )
                val id = getId()
                // The second entry uses this fragment's id, unless the id is 0 or -1, in which
                // case it falls back to the fixed resource id.
                controller.u.a(
                    l0.k_2(requireContext(), childFragmentManager, (if (id != 0 && id != -1) id else 2131362663)),
                )

                // Saved state exists only when the fragment is recreated; on first creation this
                // lookup returns null and the whole restore block is skipped.
                savedStateRegistry.a(
                    "android-support-nav:fragment:navControllerState",
                )?.let {
                    // The class loader is set before any parcelable is read, so that classes
                    // stored in the bundle can be resolved.
                    it.classLoader = hostContext.classLoader
                    controller.d = it.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = it.getParcelableArray("android-support-nav:controller:backStack")
                    // Earlier entries in m are cleared so that the restored map holds only what
                    // this bundle contains.
                    controller.m.clear()
                    val backStackDestIds = it.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds =
                        it.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two arrays are paired by position, so their lengths are expected to
                    // match: dest ids [5, 9] with ids ["a", "b"] give 5→"a" and 9→"b".
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.l[destId] = backStackIds[index++]
                        }
                    }
                    val backStackStates =
                        it.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        // Each state id names a key suffixed with that id; ids whose array is
                        // missing are skipped, and the others become ArrayDeques in their saved
                        // order.
                        for (stateId in backStackStates) {
                            val parcelledArray =
                                it.getParcelableArray("android-support-nav:controller:backStackStates:$stateId")
                            if (parcelledArray != null) {
                                val backStack = ArrayDeque<NavBackStackEntryState>(parcelledArray.size)
                                for (parcelable in parcelledArray) {
                                    backStack.add(parcelable as NavBackStackEntryState)
                                }
                                controller.m[stateId] = backStack
                            }
                        }
                    }
                    controller.f = it.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The provider is registered under the same key that the restore read from, so the
                // next recreation finds this controller's state.
                savedStateRegistry
                    .c("android-support-nav:fragment:navControllerState", androidx.activity.e_2(2, controller))
                savedStateRegistry.a("android-support-nav:fragment:graphId")?.let {
                    t = it.getInt("android-support-nav:fragment:graphId")
                }
                savedStateRegistry.c("android-support-nav:fragment:graphId", androidx.activity.e_2(3, this))
                // A graph id restored from saved state takes priority over the arguments, and it
                // is set without start arguments; an id of 0 means no graph, so none is set.
                if (t != 0) {
                    controller.t((controller.B.value as j0.B_2).b(t), null)
                } else {
                    val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        controller.t((controller.B.value as j0.B_2).b(graphId), startDestinationArgs)
                    }
                }
                controller
            }
            // A lookup that finds no view returns null, and the cast to TextBodyView then throws.
            24 -> (source as ItemIconView).`_$_findCachedViewById`(2131363123) as TextBodyView
            // The cast to LinkedHashMap keeps the result in insertion order; only keys passing
            // both tests are mapped through j().
            23 -> ((source as k7.c_2).k.f as LinkedHashMap<*, *>).keys.filter {
                val classId = it as W6.b_2
                classId.b.e().d() && classId !in j7.g.c
            }.map { (it as W6.b_2).j() }
            22 -> (source as j0.A_2).run { j0.B_2(a, u) }
            // Uses the same view id as kind 24, but looks it up inside an ItemActionView.
            21 -> (source as ItemActionView).`_$_findCachedViewById`(2131363123) as TextBodyView
            20 -> n7.Z_2.e((source as n7.Z_2).g())
            19 -> (source as g7.s_2).run { h(j5.a_2.n(b, null, 3)) }
            18 -> (source as g7.h_2).run {
                // Members of every supertype are collected, narrowed to x6.c_2, grouped by name,
                // and then split by whether each one is an x6.s_2.
                val result = h()
                // Receives whatever Z6.m_2.d.h passes back through the g7.g callback; the 3 sets
                // only the initial capacity.
                val addedMembers = ArrayList<Any?>(3)
                ArrayList<Any?>().apply {
                    b.q().k().forEach { addAll(j5.a_2.n(it.O(), null, 3)) }
                }.filterIsInstance<x6.c_2>().groupBy { it.getName() }.forEach { (name, contributedFunctions) ->
                    contributedFunctions.groupBy {
                        it is x6.s_2
                    }.forEach { (isFunction, members) ->
                        Z6.m_2.d.h(
                            name,
                            members,
                            if (isFunction) result.filter {
                                (it as x6.s_2).getName() == name
                            } else emptyList(),
                            this@run.b,
                            g7.g(addedMembers, this@run),
                        )
                    }
                }

                // Anything added by the callback is appended after the existing result list.
                return@run result + w7.k_2.e(addedMembers)
            }
            17 -> (source as b7.m_2).run {
                // The list always starts with Comparable parameterized by d; `!!` throws if the
                // lookup finds nothing.
                val list = mutableListOf(
                    n7.c_2.q(
                        b.i().j("Comparable").m()!!,
                        listOf(n7.T_2(2, d)),
                        null,
                        2,
                    ),
                )
                val collection = b.run {
                    listOf(i().s(u6.j_2.INT)!!, i().s(u6.j_2.LONG)!!, i().s(u6.j_2.BYTE)!!, i().s(u6.j_2.SHORT)!!)
                }
                // If c holds none of the four types, only the one-element Comparable list is
                // returned; Number is added only when at least one of them is present.
                if (collection.none { c.contains(it) }) {
                    return@run list
                }
                val number = b.i().j("Number").m()!!
                list.add(number)
                list
            }
            16 -> (source as d0_2).run {
                // The fixed key string makes every lookup through this branch address the same
                // entry in this owner's store.
                androidx.lifecycle.b0_2(this, androidx.lifecycle.N_2(0)).get(
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                    androidx.lifecycle.Q_2::class.java,
                ) as androidx.lifecycle.Q_2
            }
            15 -> (source as androidx.fragment.app.D_2).defaultViewModelCreationExtras
            14 -> (source as n7.S_2).b()
            // getSystemService returns null when the service is unavailable, and the cast then
            // throws.
            13 -> (source as Context).getSystemService("input_method") as InputMethodManager
            12 -> (source as Y6.g).run {
                Y6.k_2().also {
                    // Copies each non-static field of this.a that holds a k6.a_2 into the matching
                    // field of the new instance, reading the value through a reference named "get"
                    // plus the capitalized field name, so a field "mode" yields "getMode".
                    this.a.javaClass.declaredFields.forEach { field ->
                        if ((field.modifiers and Modifier.STATIC) == 0) {
                            // Needed so that private fields can be read and written.
                            field.isAccessible = true
                            val value = field[this.a] as? k6.a_2<Any?, Any?>
                            value?.let { property ->
                                val name = field.name.replaceFirstChar { first -> first.uppercaseChar() }

                                field.set(
                                    it,
                                    Y6.j_2(
                                        property.getValue(
                                            this.a,
                                            kotlin.jvm.internal.t_2(
                                                Y6.k_2::class,
                                                field.name,
                                                "get$name",
                                            ),
                                        ),
                                        it,
                                    ),
                                )
                            }
                        }
                    }
                    // Two u6.l_2 entries are appended to l(), and the flag a is set before the
                    // instance is wrapped in Y6.g.
                    it.g(U5.G_2.o0(it.l(), listOf(u6.l_2.p, u6.l_2.q)))
                    it.a = true
                }.let { Y6.g(it) }
            }
            11 -> (source as Iterable<*>).iterator()
            10 -> (source as Array<*>).iterator()
            9 -> (source as U.H).run {
                (a() as File).also { file ->
                    synchronized(U.H.k) {
                        // Under the lock on U.H.k, checking and adding the absolute path happen as
                        // one step, so two threads cannot both register the same file; a path that
                        // is already present throws IllegalStateException.
                        U.H.j.apply {
                            file.absolutePath.also {
                                check(!contains(it)) {
                                    "There are multiple DataStores active for the same file: $file. You should either " +
                                            "maintain your DataStore as a singleton or confirm that there is no " +
                                            "two DataStore's active on the same file (by confirming that the scope " +
                                            "is cancelled)."
                                }

                                add(it)
                            }
                        }
                    }
                }
            }
            8 -> (source as M7.h_2).run {
                O7.P_2.e(this, k)
            }
            7 -> (source as K7.d_2).run {
                // Builds the descriptor with no type-parameter descriptors and with A6.F_2(11,
                // this) as its builder, then wraps it together with a.
                val descriptor =
                    j5.a_2.b("kotlinx.serialization.Polymorphic", M7.c_2.j, arrayOf<M7.g>(), A6.F_2(11, this))
                M7.b_2(descriptor, a)
            }
            6 -> (source as K6.d_2).run {
                // Entries for which d.a returns null are dropped by mapNotNull before the list
                // becomes an array.
                val annotationDescriptors = (ru.evtatia.sdk.kassa.payments.extensions.h_2.H(c.j, K6.r_2.n[0]) as Map<*, *>)
                    .values.mapNotNull<Any?, g7.n_2> {
                        (this.b.c as J6.a_2).d.a(c, it as C6.b_2)
                    }
                g3.c_2.n(annotationDescriptors).toTypedArray<g7.n_2>()
            }
            5 -> {
                val annotationDescriptors = (source as H6.j_2).run {
                    // An array-like D6.g converts its elements, a single D6.s_2 is wrapped in a
                    // one-element list, and any other argument leads to an empty map.
                    val classDescriptor = when (val argument = d) {
                        is D6.g -> H6.e_2.a(argument.a())
                        is D6.s_2 -> H6.e_2.a(listOf(argument))
                        else -> null
                    }
                    if (classDescriptor != null) mapOf(Pair(H6.c_2.b, classDescriptor))
                    else null
                } ?: emptyMap()
                annotationDescriptors
            }
            4 -> {
                val annotationDescriptors = (source as H6.i_2).run {
                    // Only a D6.s_2 argument whose name maps to an entry in H6.e_2.b produces a
                    // map entry; anything else yields an empty map.
                    val classDescriptor =
                        (d as? D6.s_2)?.let { enumArgument ->
                            (H6.e_2.b[W6.f_2.e(enumArgument.b.name).b()] as y6.m_2?)?.let { moduleTarget ->
                                b7.i_2(
                                    W6.b_2.k(u6.l_2.v),
                                    W6.f_2.e(moduleTarget.name),
                                )
                            }
                        }
                    if (classDescriptor != null) {
                        mapOf(Pair(H6.c_2.c, classDescriptor))
                    } else {
                        null
                    }
                } ?: emptyMap()
                annotationDescriptors
            }
            3 -> (source as G6.w_2).run {
                // The order is a.b first, then an optional "under-migration:" entry, then one
                // "@key:value" string per entry of c; a key k whose value has b "strict" gives
                // "@k:strict".
                buildList<String> {
                    add(this@run.a.b)
                    this@run.b?.let { add("under-migration:${it.b}") }
                    this@run.c.let { addAll(it.entries.map { entry -> "@${entry.key}:${(entry.value as G6.C_2).b}" }) }
                }.toTypedArray()
            }
            // binding!! throws if the binding is null, for example once the fragment's view is
            // gone.
            2 -> (source as DiaryItemFragment).binding!!.nameInput.text.toString()
            1 -> (source as A6.Z_2).m.value as List<*>
            0 -> (source as A6.G_2).run {
                // Module content may be read only after h has been set; otherwise an
                // AssertionError naming the module is thrown.
                val moduleDependencies = h ?: throw AssertionError(
                    "Dependencies of module ${getName().toString()} were not set before querying module content",
                )
                I0()
                // Each dependency module must already have i set, or the `!!` inside the map
                // throws.
                val dependencyModules = moduleDependencies.c as List<A6.G_2>
                A6.o(
                    dependencyModules.map { it.i!! },
                    "CompositeProvider@ModuleDescriptor for ${getName()}",
                )
            }
            else -> n7.f_2((source as n7.h_2).b())
        }
    }
}
