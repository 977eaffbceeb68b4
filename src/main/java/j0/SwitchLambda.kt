/*
 * Dispatches on an integer kind to one of many unrelated behaviours, casting both the argument and
 * the captured value to the types that branch expects. The kind is fixed at construction, so an
 * instance always runs the same branch. A mismatched pair of kind and captured value fails with a
 * ClassCastException on the first call. Branches range from membership checks and type-string
 * formatting to closing resources, cancelling calls and parsing numbers. Branches that only act
 * return Unit, and every kind not matched explicitly falls to the last branch.
 */
package j0

import android.view.View

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

import n7.Q_2
import n7.S_2
import n7.Z_2
import n7.b0_2

import okhttp3.Call
import okhttp3.ResponseBody

import ru.evtatia.sdk.kassa.payments.contract.V

import x6.P_2

/**
 * Single-argument function whose behaviour is selected by [kind]; [captured] holds the value it closes over.
 */
class SwitchLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Reads captured into a local once; each branch's last expression becomes the return value.
     */
    override fun invoke(p1: Any?): Any? {
        val captured = captured
        return when (kind) {
            0 -> {
                // Kind 0 returns true only when the string is absent from d, from every b list in
                // the values of h's map, and from k's list. For example, if d holds "a" and a map
                // value contributes "b", then "c" yields true and "a" yields false.
                val str = p1 as String
                val scopeComponents = captured as t_2
                val componentsIDs = scopeComponents.d
                val collection = (scopeComponents.h.value as Map<*, *>).values
                val arrayList = ArrayList<Any?>()
                for (each in collection) {
                    arrayList.addAll((each as q_2).b)
                }
                !(componentsIDs + arrayList + (scopeComponents.k.value as List<Any?>)).contains(str)
            }
            1 -> {
                val fqName = p1 as W6.c_2
                val resolutionState = captured as w6.n_2
                // Kind 1 returns the looked-up component or null. A found component first gets K0
                // called with the d property, which throws if that property is still null.
                val component = resolutionState.d(fqName)
                if (component != null) {
                    component.K0(
                        resolutionState.d
                            ?: throw UninitializedPropertyAccessException("lateinit property components has not been initialized")
                    )
                }
                component
            }
            2 -> {
                val cVar = p1 as j7.f_2
                val compilerProvider = captured as j7.g
                val scope = compilerProvider.a
                val classId = cVar.a
                // registered class factories get the first chance to provide the class
                for (extension in scope.k) {
                    val clInfo = (extension as z6.c_2).a(classId)
                    if (clInfo != null) return clInfo
                }
                // Ids in this set return null even though extensions were already consulted above.
                if (j7.g.c.contains(classId)) {
                    return null
                }
                // Class info comes from cVar.b when present, otherwise from a lookup on scope.d;
                // if both are null, the result is null.
                val clInfo = cVar.b ?: scope.d.V(classId) ?: return null
                val outerClassId = classId.g()
                val fVar = clInfo.a
                val classProto = clInfo.b
                val version = clInfo.c
                val outerContext: A8.g
                // For a top-level class, the first fragment under the internal name is used if it
                // is not a k7.c_2 or its member names include j(). With no such fragment the
                // result is null.
                if (outerClassId == null) {
                    val internalName = classId.h()
                    var fragment: x6.B_2? = null
                    for (candidate in M0.a_2.u(scope.f, internalName)) {
                        val interfaceSymbol = candidate as x6.B_2
                        if (interfaceSymbol !is k7.c_2 || (interfaceSymbol.O() as l7.n_2).m().contains(classId.j())) {
                            fragment = interfaceSymbol
                            break
                        }
                    }
                    if (fragment == null) {
                        return null
                    }
                    outerContext = scope.a(fragment, fVar, P6.k_2(classProto.F), g3.c_2.g(classProto.H), version, null)
                } else {
                    // For a nested class, the outer class is resolved recursively through the same
                    // provider. It must be an l7.h_2 that lists this class's j(), and its m
                    // becomes the context.
                    val outerClass = compilerProvider.a(outerClassId, null) as? l7.h_2 ?: return null
                    if (!outerClass.U().m().contains(classId.j())) {
                        return null
                    }
                    outerContext = outerClass.m
                }
                l7.h_2(outerContext, classProto, fVar, version, clInfo.d)
            }
            3 -> {
                p1 as W6.b_2
                val fragment = captured as k7.c_2
                // Kind 3 ignores its argument and returns the fragment's i, or x6.M_2.a when i is
                // null.
                fragment.i ?: x6.M_2.a
            }
            4 -> {
                val projection = p1 as o6.A_2
                captured as kotlin.jvm.internal.E_2
                // Kind 4 renders a projection: a null variance gives "*". Otherwise ordinal 1
                // prefixes "in ", ordinal 2 prefixes "out ", and ordinal 0 adds nothing, so
                // ordinal 2 with "T" gives "out T". Any other ordinal throws.
                val variance = projection.a
                if (variance == null) {
                    "*"
                } else {
                    val typeArgument: o6.x_2? = projection.b
                    // A null argument falls through to toString and renders as "null".
                    val s = (typeArgument as? kotlin.jvm.internal.E_2)?.f(true) ?: typeArgument.toString()
                    when (variance.ordinal) {
                        0 -> s
                        1 -> "in ".plus(s)
                        2 -> "out ".plus(s)
                        else -> throw A7.w_2(0)
                    }
                }
            }
            5 -> {
                val entry = p1 as j_2
                val navigator = captured as l0.k_2
                // Kind 5 returns whatever N.n_2 produces for selector 2, the navigator and the
                // entry.
                N.n_2(2, navigator, entry)
            }
            6 -> {
                val f_2Var = p1 as n7.f_2
                val hVar = captured as n7.h_2
                // Kind 6 calls d before reading c or g. An empty f_2Var.a is replaced by the
                // wrapped c() value, or by an empty list when c() is null. The result of g is
                // stored in f_2Var.b.
                hVar.d()
                var typeParameters: Collection<Any?> = f_2Var.a
                if (typeParameters.isEmpty()) {
                    val defaultType = hVar.c()
                    val defaultTypes = if (defaultType != null) p8.d_2.A(defaultType) else null
                    typeParameters = defaultTypes ?: emptyList()
                }
                // Skips copying when the collection is already a List.
                val typeParametersData = typeParameters as? List<Any?> ?: typeParameters.toList()
                f_2Var.b = hVar.g(typeParametersData)
                Unit
            }
            7 -> {
                // Kind 7 returns b() of whatever d yields for the argument.
                val oVar = p1 as o7.f_2
                (captured as n7.w_2).d(oVar).b()
            }
            8 -> {
                val typeParameter = p1 as Q_2
                val typeParameterSymbol = typeParameter.a
                val typeDeclaration = captured as G0.i_2
                val typeParameters = typeParameter.b
                val typeSymbol = typeParameters.e
                // Substitution runs only when e is null or lacks the parameter's a(); otherwise
                // control goes straight to t.
                if (typeSymbol == null || !typeSymbol.contains(typeParameterSymbol.a())) {
                    val typeBuildersSequence = typeParameterSymbol.m()
                    val linkedHashSet = LinkedHashSet<P_2>()
                    com.bumptech.glide.d_2.y(typeBuildersSequence, typeBuildersSequence, linkedHashSet, typeSymbol)
                    // The map capacity derives from the set size and is never below 16.
                    val capacity = U5.C_2.E(U5.o.c0(linkedHashSet, 10))
                    val linkedHashMap = LinkedHashMap<Any?, S_2>(if (capacity < 16) 16 else capacity)
                    for (parameterSymbol in linkedHashSet) {
                        val type: S_2
                        // Parameters already in e map through b0_2.l; the rest get an argument
                        // from u and then a type from A0.k_2.b.
                        if (typeSymbol != null && typeSymbol.contains(parameterSymbol)) {
                            type = b0_2.l(parameterSymbol, typeParameters)
                        } else {
                            val substitution = typeParameters.e
                            val typeArgument = typeDeclaration.u(
                                parameterSymbol,
                                L6.a_2.a(
                                    typeParameters, 0, false,
                                    if (substitution != null) U5.G_2.p0(substitution, typeParameterSymbol)
                                    else ru.evtatia.sdk.kassa.payments.extensions.h_2.Z(typeParameterSymbol),
                                    null, 47
                                )
                            )
                            type = A0.k_2.b(parameterSymbol, typeParameters, typeDeclaration, typeArgument)
                        }
                        // Entries are keyed by q(), so parameters sharing a q() overwrite each
                        // other.
                        linkedHashMap[parameterSymbol.q()] = type
                    }
                    val substitutor = Z_2.e(n7.O_2(linkedHashMap, false))
                    val upperBounds = typeParameterSymbol.upperBounds
                    val subtypes = typeDeclaration.N(substitutor, upperBounds, typeParameters)
                    // When N yields bounds, exactly one is required, otherwise
                    // IllegalArgumentException is thrown. An empty result falls through to t.
                    if (!subtypes.b.isEmpty()) {
                        require(subtypes.b.j == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                        return U5.m_2.N0(subtypes) as n7.x_2
                    }
                }
                typeDeclaration.t(typeParameters)
            }
            9 -> {
                // Kind 9 acts only on a non-null throwable, passing the captured object's b and
                // null to A7.I_2.f.
                val it = p1 as Throwable?
                if (it != null) {
                    A7.I_2.f((captured as p5.d_2).b, null)
                }
                Unit
            }
            10 -> {
                val d_2Var = p1 as p5.d_2
                // Kind 10 looks up the configure function registered under the plugin key and
                // builds the instance with it. It then installs the instance via b and stores it
                // in the attributes under the same key. A missing configure entry throws
                // NullPointerException.
                val attributes = d_2Var.j.a(u5.x_2.a, p5.f_2.d) as G5.j_2
                val plugin = captured as u5.w_2
                val configure = d_2Var.k.b[plugin.key] as ((Any?) -> Any?)?
                val pluginInstance = plugin.a(configure!!)
                plugin.b(pluginInstance, d_2Var)
                attributes.e(plugin.key, pluginInstance)
                Unit
            }
            11 -> {
                val it = p1 as app.flow2.A_2
                val initialState = ru.evtatia.sdk.kassa.payments.contract.y_2.a
                val repository = captured as V
                // Kind 11 seeds a builder with the initial state and applies the selector-14
                // lambda over the argument and repository. It returns p9.y_2 built from the
                // builder's a and b.
                val subtypings = B7.c_2(14, it, repository)
                val builder = p9.x_2(initialState)
                subtypings.invoke(builder)
                p9.y_2(builder.a, builder.b)
            }
            12 -> {
                val it = p1 as ru.evtatia.sdk.kassa.payments.model.p_2
                val holder = (captured as ru.evtatia.sdk.kassa.payments.paymentAuth.N_2).b
                // Kind 12 returns V applied to it.a() and the holder's c array.
                U5.k_2.V(it.a(), holder.c as Array<ru.evtatia.sdk.kassa.payments.model.f_2>)
            }
            13 -> {
                p1 as androidx.activity.y_2
                // Kind 13 throws NullPointerException if the fragment has no view or the container
                // is missing. Otherwise it calls n on the container, then O on the parent manager,
                // then a on the fragment, in that order.
                val fragment = captured as ru.evtatia.sdk.kassa.payments.tokenize.u_2
                // 2131362847 is the root container view id
                val rootContainer = fragment.view?.findViewById<View>(2131362847)!!
                androidx.appcompat.app.a_2.n(rootContainer)
                fragment.parentFragmentManager.O()
                fragment.a()
                Unit
            }
            14 -> {
                p1 as Throwable?
                val scope = (captured as t5.h_2).f.value as A7.B_2
                try {
                    (scope as? Closeable)?.close()
                } catch (th: Throwable) {
                    // failures while closing are ignored
                }
                Unit
            }
            15 -> {
                // Kind 15 closes the body, if any, whether or not a throwable was passed.
                p1 as Throwable?
                val response = captured as ResponseBody?
                response?.close()
                Unit
            }
            16 -> {
                p1 as Throwable?
                val call = captured as Call
                // Kind 16 cancels the call on any completion, with or without a throwable.
                call.cancel()
                Unit
            }
            17 -> {
                // Kind 17 ignores the string, increments the counter and returns its previous
                // value.
                p1 as String
                ((captured as com.android.billingclient.api.d_2).d as AtomicInteger).getAndIncrement()
            }
            18 -> {
                val it = p1 as u5.r_2
                val config = captured as p5.g
                // Kind 18 reads c from the property at index 3 of p5.g.h, then appends an entry
                // u5.i_2(2, null) to a.
                it.c = config.f.getValue(config, p5.g.h[3]) as Boolean?
                it.a.add(u5.i_2(2, null))
                Unit
            }
            19 -> {
                val it = p1 as x6.c_2
                var result = false
                // Kind 19 is true only when l() is 1 and the name derived from j_3() is a key in
                // w6.d_2.j; captured is only cast.
                if (it.l() == 1) {
                    captured as w6.m_2
                    val metadataId = it.j_3() as x6.e_2
                    val qualifiedName = Z6.d_2.g(metadataId)
                    if (w6.d_2.j.containsKey(qualifiedName)) {
                        result = true
                    }
                }
                result
            }
            // Kind 20 ignores its argument and returns the captured function's result.
            20 -> {
                (captured as () -> Any?).invoke()
            }
            21 -> {
                val js = p1 as String
                val regex = captured as y7.g
                // Kind 21 deletes every match of the pattern, then parses the remainder, throwing
                // NumberFormatException if it is not numeric. For example, with a pattern matching
                // commas, "1,234.5" becomes 1234.5.
                val matcher = regex.b.matcher(js)
                val replaceAll = matcher.replaceAll("")
                java.lang.Double.parseDouble(replaceAll)
            }
            22 -> {
                val module = p1 as x6.w_2
                // Kind 22 passes the captured u() to h on the module's i().
                module.i().h((captured as u6.h_2).u())
            }
            23 -> {
                // Kind 23 accepts any Number and truncates it, so 2.9 becomes 2 before being
                // passed to e.
                val i = (p1 as Number).toInt()
                (captured as y7.f_2).e(i)
            }
            else -> {
                // This branch handles every unmatched kind, including negatives.
                val range = p1 as n6.h_2
                y7.i_2.E0(captured as CharSequence, range)
            }
        }
    }
}
