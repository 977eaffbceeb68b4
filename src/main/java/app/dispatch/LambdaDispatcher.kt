/*
 * Turns one object into a one-argument function whose behavior is picked by caseId, an integer
 * fixed at construction. The owner and capture fields hold the two captured values, and each case
 * casts them to its own types. invoke also casts p1, owner and capture to the types the chosen
 * branch expects, so if caseId does not match the values it was built with, a ClassCastException
 * is thrown at call time. The branches cover unrelated jobs: failing byte channels, lazy lookup of
 * functions, classes and enum entries for reflection-backed scopes, type-qualifier decisions, enum
 * serial descriptors, navigation options and back-stack entries, payment screen wiring and header
 * copying. Branches with nothing to produce return Unit, and lookup branches return null on a
 * miss.
 */
package app.dispatch

import android.content.Context
import android.view.View

import androidx.appcompat.app.SoftKeyboard

import annotationsapi.AnnotatedElement

import backstack.BackStackEntries

import binaryclass.KotlinClassResult

import bottomsheet.BottomSheets

import builders.OutBuilders

import builtins.BuiltIns
import builtins.FqNames

import com.google.android.gms.internal.play_billing.StaticBridge

import components.ResolverComponents

import content.OutgoingContent

import deserialization.DeserializationComponents

import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor

import descriptorapi.ClassDescriptor
import descriptorapi.SourceElement

import descriptors.CaseLambda
import descriptors.EnumEntryDescriptors
import descriptors.SimpleFunctionDescriptor

import descriptorutils.DescriptorUtils

import enhancement.IndexedQualifiers
import enhancement.SignatureParts
import enhancement.TypeAndDefaultQualifiers
import enhancement.TypeQualifiers

import externalannotations.ExternalAnnotation

import header.HeaderKind

import http.Headers
import http.HeadersBuilder

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

import javaresolve.ResolverContext

import kotlin.jvm.internal.Lambda

import lambdas.AppendLambda

import lazyjava.ClassRequest
import lazyjava.FoundResult
import lazyjava.LazyAnnotation
import lazyjava.LazyClassDescriptor
import lazyjava.LazyPackageScope
import lazyjava.NotFoundResult
import lazyjava.PackageMemberScope
import lazyjava.ScopeSupplier
import lazyjava.UnknownResult

import loading.ClassLoading

import march.Out
import march.OutBuilder
import march.RuntimeViewModelScope

import memberscope.EnumEntries

import names.ClassId
import names.ShortClassName

import navigation.NavBackStackEntry
import j0.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.Navigator

import protobuf.ProtoEnumEntry

import reflectruntime.ReflectKotlinClass

import reflectstructure.ReflectClassIds
import reflectstructure.ReflectJavaClass
import reflectstructure.ReflectJavaField

import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.gui.widget.ConfirmCodeInputView
import ru.evtatia.sdk.gui.widget.text.TextCaption2View
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.config.ConfigRepository
import ru.evtatia.sdk.kassa.payments.contract.ContractClickListener
import ru.evtatia.sdk.kassa.payments.contract.ContractFragment
import ru.evtatia.sdk.kassa.payments.contract.ContractSource
import ru.evtatia.sdk.kassa.payments.contract.SaveCardState
import ru.evtatia.sdk.kassa.payments.contract.SavePaymentMethodState
import ru.evtatia.sdk.kassa.payments.contract.di.ContractSuspendLambda
import ru.evtatia.sdk.kassa.payments.contract.di.ScopeSuspendLambda
import ru.evtatia.sdk.kassa.payments.metrics.Reporter
import ru.evtatia.sdk.kassa.payments.model.CardOption
import ru.evtatia.sdk.kassa.payments.model.CodeConfirmation
import ru.evtatia.sdk.kassa.payments.model.PaymentOption
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeParams
import ru.evtatia.sdk.kassa.payments.paymentAuth.ConfirmCodeAction
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthFragment
import ru.evtatia.sdk.kassa.payments.paymentAuth.ReportingLogic
import ru.evtatia.sdk.kassa.payments.paymentOptionList.LoadingState
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListSuspendLambda
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionSelectionLambda
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListLogic
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionsLoader
import ru.evtatia.sdk.kassa.payments.paymentOptionList.UnbindLogic
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeController
import ru.evtatia.sdk.kassa.payments.ui.PrimaryButtonView
import ru.evtatia.sdk.kassa.payments.unbind.UnbindInteractor

import serialbuilders.SerialDescriptors

import serialdescriptors.BuilderDefaults
import serialdescriptors.ClassSerialDescriptorBuilder
import serialdescriptors.SerialDescriptor
import serialdescriptors.StructureKinds

import serialinternal.EnumSerializer

import statics.StaticFactory

import storage.LockBasedLazyValue
import storage.LockBasedStorageManager

import synthetic.SyntheticPartsProvider

import typequalifiers.AnnotationQualifiers
import typequalifiers.ApplicabilityType

import types.SimpleType

import version.JvmMetadataVersion

// One-argument lambda whose body is chosen by caseId; owner and capture hold the captured values.
class LambdaDispatcher(val caseId: Int, val owner: Any?, val capture: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
  /**
   * result is shared scratch storage for the lookup branches 4, 5, 11 and 12, which leave it null
   * when nothing applies. Branches 6 and 7 instead leave invoke early with return.
   */
  override fun invoke(p1: Any?): Any? {
    var result: Any? = null
    // Any caseId not listed here, including negative values and values above 24, falls through to
    // the header-copying else branch.
    return when (caseId) {
      0 -> {
        (owner as HandlerHolder).handler.removeCallbacks(capture as Runnable)
        Unit
      }
      1 -> {
        // p1 is the completion cause. A null cause leaves both channels untouched, while a
        // non-null cause closes both with that same cause, owner's channel first.
        val t = p1 as Throwable?
        if (t != null) {
          (owner as ByteWriteChannel).close(t)
          (capture as ByteWriteChannel).close(t)
        }
        Unit
      }
      2 -> {
        // Works like case 1 but for read channels: a non-null cause cancels both channels, and
        // null does nothing.
        val t = p1 as Throwable?
        if (t != null) {
          (owner as ByteReadChannel).cancel(t)
          (capture as ByteReadChannel).cancel(t)
        }
        Unit
      }
      3 -> {
        val accessorName = p1 as ShortClassName
        val function = owner as SimpleFunctionDescriptor
        // If the owner function itself has the requested name, it is returned alone in a
        // one-element list. Otherwise the scope's declared functions with that name come first,
        // followed by those found through supertypes.
        if (function.getName() == accessorName) {
          listOf(function)
        } else {
          val scope = capture as LazyPackageScope
          LazyPackageScope.findDeclaredFunctions(scope, accessorName) + LazyPackageScope.findSupertypeFunctions(scope, accessorName)
        }
      }
      // Resolves a nested classifier by name in three tiers, checked in order: real nested
      // classes, names the synthetic parts provider generates, then enum entries. The first tier
      // whose name set holds the name decides the outcome, even when that tier then yields null.
      4 -> {
        val name = p1 as ShortClassName
        val scope = owner as LazyPackageScope
        val contains = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
        val context = capture as ResolverContext
        val ownerDescriptor = scope.ownerDescriptor
        if (contains) {
          val javaClassFinder = (context.components as ResolverComponents).javaClassFinder
          val classId = DescriptorUtils.getClassId(ownerDescriptor)!!
          val nestedClassId = classId.createNestedClassId(name)
          val packageFqName = nestedClassId.packageFqName()
          // Builds the binary class name from the nested id. For example, package a.b with
          // relative name Outer.Inner gives a.b.Outer$Inner, and a root package gives just
          // Outer$Inner.
          val relativeName = nestedClassId.relativeClassName().asString().replace('.', '$')
          val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
          // tryLoadClass may give null, and in that case no descriptor is made and the branch
          // returns null.
          val loaded = ClassLoading.tryLoadClass(javaClassFinder.classLoader as ClassLoader, className)
          val reflectClass = if (loaded != null) ReflectJavaClass(loaded) else null
          if (reflectClass != null) {
            result = LazyClassDescriptor(context, ownerDescriptor, reflectClass, null)
          }
        } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
          // The provider appends into the list being built. Zero classes leave result null,
          // exactly one becomes the answer, and two or more throw.
          val generated = buildList<ClassDescriptor> {
            ((context.components as ResolverComponents).syntheticPartsProvider as SyntheticPartsProvider)
                .generateNestedClass(context, ownerDescriptor, name, this)
          }
          val size = generated.size
          if (size != 0) {
            if (size != 1) {
              throw IllegalStateException("Multiple classes with same name are generated: $generated".toString())
            }
            result = generated.single()
          }
        } else {
          // Enum entries are looked up by name in the scope's field index, and a miss leaves
          // result null.
          val enumEntry = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as ReflectJavaField?
          if (enumEntry != null) {
            val storageManager = (context.components as ResolverComponents).storageManager
            val supplier = ScopeSupplier(scope, 2)
            // The enum's member names are wrapped in a lock-based lazy value bound to the storage
            // manager, and that value is passed to the new entry descriptor.
            val enumMemberNames = LockBasedLazyValue(storageManager as LockBasedStorageManager, supplier)
            val components = context.components as ResolverComponents
            val annotations = StaticBridge.resolveAnnotations(context, enumEntry)
            val source = components.sourceElementFactory.source(enumEntry)
            result = EnumEntryDescriptors.create(components.storageManager, scope.ownerDescriptor, name, enumMemberNames, annotations, source)
          }
        }
        result
      }
      5 -> {
        // Finds a top-level class of the package, first as a Kotlin class with metadata and then
        // as a plain Java class. If the request already carries a reflective class, that class is
        // loaded by its fq name through the Kotlin class finder's loader; otherwise the finder
        // searches by classId.
        val request = p1 as ClassRequest
        val packageScope = owner as PackageMemberScope
        val classId = ClassId(packageScope.packageFragment.fqName, request.name)
        val context = capture as ResolverContext
        val scopeContext = packageScope.context
        var reflectClass = request.reflectClass
        val kotlinClassResult: KotlinClassResult?
        if (reflectClass != null) {
          val kotlinClassFinder = (context.components as ResolverComponents).kotlinClassFinder
          val loaded = ClassLoading.tryLoadClass(kotlinClassFinder.classLoader as ClassLoader, reflectClass.fqName().asString())
          kotlinClassResult = if (loaded != null) {
            val created = StaticFactory.createKotlinClass(loaded)
            if (created != null) KotlinClassResult(0, created) else null
          } else {
            null
          }
        } else {
          kotlinClassResult = (context.components as ResolverComponents).kotlinClassFinder
              .findKotlinClass(classId, JvmMetadataVersion.INSTANCE)
        }
        val kotlinClass = if (kotlinClassResult != null) kotlinClassResult.kotlinClass as ReflectKotlinClass else null
        val kotlinClassId = if (kotlinClass != null) ReflectClassIds.classIdOf(kotlinClass.klass) else null
        // Nested and local Kotlin classes are not looked up through the package scope.
        if (kotlinClassId == null || kotlinClassId.relativeFqName.parent().isRoot() && !kotlinClassId.local) {
          // The lookup starts as not-found. A class-kind header can turn it into found, and any
          // other header kind marks it unknown, which returns null without trying the Java
          // fallback.
          var lookupResult: Any = NotFoundResult.INSTANCE
          if (kotlinClass != null) {
            if (kotlinClass.header.kind as HeaderKind == HeaderKind.CLASS) {
              val resolver = (scopeContext.components as ResolverComponents).deserializedResolver
              val classData = resolver.readClassData(kotlinClass)
              // If readClassData gives null, lookupResult stays not-found, so the Java fallback
              // below still runs.
              val descriptor = if (classData == null) {
                null
              } else {
                val deserializationComponents = resolver.components()
                val deserializedClassId = ReflectClassIds.classIdOf(kotlinClass.klass)
                deserializationComponents.classDeserializer.deserializeClass(deserializedClassId, classData)
              }
              if (descriptor != null) {
                lookupResult = FoundResult(descriptor)
              }
            } else {
              lookupResult = UnknownResult.INSTANCE
            }
          }
          if (lookupResult is FoundResult) {
            result = lookupResult.descriptor
          } else if (lookupResult !is UnknownResult) {
            if (lookupResult !is NotFoundResult) {
              // lookupResult is only ever set to one of the three result kinds, so this throw is
              // reached only if that stops being true.
              throw NoWhenBranchMatchedException()
            }
            // A Java class is loaded by binary name only when the request had no reflective class.
            // It uses the same dollar-joined naming as case 4.
            if (reflectClass == null) {
              val javaClassFinder = (context.components as ResolverComponents).javaClassFinder
              val packageFqName = classId.packageFqName()
              val relativeName = classId.relativeClassName().asString().replace('.', '$')
              val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
              val loaded = ClassLoading.tryLoadClass(javaClassFinder.classLoader as ClassLoader, className)
              reflectClass = if (loaded != null) ReflectJavaClass(loaded) else null
            }
            val fqName = if (reflectClass != null) reflectClass.fqName() else null
            // The class is accepted only if its direct parent fq name equals the fragment's. For
            // example, a.b.C matches package a.b, but a.b.Outer.Inner (parent a.b.Outer) and a
            // root-level name do not.
            if (fqName != null && !fqName.isRoot()) {
              val parentFqName = fqName.parent()
              val fragment = packageScope.packageFragment
              if (parentFqName == fragment.fqName) {
                result = LazyClassDescriptor(context, fragment, reflectClass!!, null)
              }
            }
          }
        }
        result
      }
      // Returns the qualifiers for a type position in a fixed order. An explicit entry in the
      // indexed map wins; otherwise the defaults array is used when the index is in range, and
      // NONE is used when it is not. With three defaults, index 2 gives defaults[2], while index 3
      // or -1 gives NONE.
      6 -> {
        val index = (p1 as Number).toInt()
        val indexed = owner as IndexedQualifiers?
        if (indexed != null) {
          val map = indexed.qualifiers
          if (map != null) {
            val qualifiers = map[index] as TypeQualifiers?
            if (qualifiers != null) {
              return qualifiers
            }
          }
        }
        if (index >= 0) {
          val defaults = capture as Array<TypeQualifiers>
          if (index <= defaults.size - 1) {
            return defaults[index]
          }
        }
        TypeQualifiers.NONE
      }
      7 -> {
        // Decides whether an annotation counts as a type-use annotation. A lazy annotation returns
        // true at once if it is a fresh type use, or if the container is in a
        // type-parameter-bounds context.
        var nullable = false
        val type = (capture as TypeAndDefaultQualifiers).type
        val parts = owner as SignatureParts
        val annotated = p1 as AnnotatedElement
        if (annotated is ExternalAnnotation) {
          val externalAnnotation = annotated
        }
        if (annotated is LazyAnnotation) {
          if (annotated.freshTypeUse) {
            return true
          }
          if (parts.containerApplicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
            return true
          }
        }
        // Otherwise the Target meta-annotation matters only when the type's classifier has a
        // primitive array element type. The result is true if one of Target's enum arguments is
        // TYPE, and false in every other case, including a null type or a missing Target.
        if (type != null) {
          val simpleType = type as SimpleType
          val classifier = simpleType.getConstructor().getDeclarationDescriptor()
          if (classifier != null && BuiltIns.primitiveArrayElementType(classifier) != null) {
            val target = AnnotationQualifiers.findAnnotation(annotated, FqNames.target)
            if (target != null) {
              val targets = AnnotationQualifiers.enumArguments(target, false)
              if (!targets.isEmpty()) {
                for (value in targets) {
                  if (value as String == "TYPE") {
                    nullable = true
                    break
                  }
                }
              }
            }
          }
        }
        nullable
      }
      8 -> {
        // Adds one element per enum value, in the serializer's value order. Each element's
        // descriptor is of object kind with no children, and is named by the serial name in
        // capture plus the entry name; for example, serial name Color and entry RED give
        // Color.RED.
        val builder = p1 as ClassSerialDescriptorBuilder
        val values = (owner as EnumSerializer).values
        for (entry in values) {
          val descriptor = SerialDescriptors.buildSerialDescriptor((capture as String) + "." + entry.name,
              StructureKinds.OBJECT, emptyArray<SerialDescriptor>(), BuilderDefaults.empty)
          ClassSerialDescriptorBuilder.element(builder, entry.name, descriptor)
        }
        Unit
      }
      9 -> {
        // The peek height comes from the captured view's measuredHeight, so it reflects whatever
        // the view's latest measure pass produced.
        BottomSheets.behaviorOf(owner as YmBottomSheetDialog).setPeekHeight((capture as View).measuredHeight)
        Unit
      }
      10 -> {
        val options = p1 as NavOptionsBuilder
        // Enter and exit animations are set to 0 and pop animations to -1, regardless of
        // destination.
        val anim = options.anim
        anim.enter = 0
        anim.exit = 0
        anim.popEnter = -1
        anim.popExit = -1
        val destination = owner as NavDestination
        // For a graph destination, this walks from the graph up through its parents. If any of
        // them is the parent of the controller's current destination, pop-up-to is left unset.
        // Otherwise, including when there is no current destination, the options pop up to the
        // start destination of the controller's graph, inclusive.
        if (destination is NavGraph) {
          val controller = capture as NavController
          val iterator = generateSequence<NavDestination>(destination) { it.parent }.iterator()
          while (true) {
            if (!iterator.hasNext()) {
              options.popUpToId = StaticFactory.findStartDestination(controller.getGraph()).id
              options.inclusive = true
              break
            }
            val hierarchyDestination = iterator.next()
            val current = controller.getCurrentDestination()
            if (hierarchyDestination == current?.parent) {
              break
            }
          }
        }
        Unit
      }
      11 -> {
        // Navigates to the entry's destination with its arguments. If the navigator keeps the same
        // destination, the same entry is returned. If it substitutes another destination, a new
        // back-stack entry is built with default arguments merged in. If the entry has no
        // destination or navigate gives null, the result is null.
        val entry = p1 as NavBackStackEntry
        val destination = entry.destination as? NavDestination
        if (destination != null) {
          val arguments = entry.getArguments()
          val navOptions = capture as NavOptions?
          val navigator = owner as Navigator
          val newDestination = navigator.navigate(destination, arguments, navOptions)
          if (newDestination != null) {
            if (newDestination == destination) {
              result = entry
            } else {
              val state = navigator.getState()
              val newArguments = newDestination.addInDefaultArgs(entry.getArguments())
              val controller = state.controller
              result = BackStackEntries.create(controller.context, newDestination, newArguments,
                  controller.getHostLifecycleState(), controller.viewModel)
            }
          }
        }
        result
      }
      12 -> {
        val name = p1 as ShortClassName
        // Builds a deserialized enum entry descriptor when the class proto has an entry with this
        // name, and returns null otherwise. Its annotations come from a CaseLambda built with id
        // 12 from the class descriptor and the entry proto, and it has no source element.
        val entries = owner as EnumEntries
        val entryProto = (entries.entriesByName as LinkedHashMap<*, *>)[name] as ProtoEnumEntry?
        if (entryProto != null) {
          val classDescriptor = capture as DeserializedClassDescriptor
          result = EnumEntryDescriptors.create(
              (classDescriptor.deserializationContext.components as DeserializationComponents).storageManager,
              classDescriptor, name, entries.memberNames as LockBasedLazyValue,
              DeserializedAnnotations((classDescriptor.deserializationContext.components as DeserializationComponents).storageManager,
                  CaseLambda(12, classDescriptor, entryProto)),
              SourceElement.NO_SOURCE)
        }
        result
      }
      13 -> {
        // Logs the account out using the application context only when the account id is non-null
        // and the payment parameters list that specific method type; in every other case nothing
        // happens.
        val accountId = p1 as String?
        if (accountId != null
            && (owner as PaymentParameters).paymentMethodTypes.contains(PaymentMethodType.YOO_MONEY)) {
          val applicationContext = (capture as Context).applicationContext
          EvtaTiaAuth.logout(applicationContext, accountId)
        }
        Unit
      }
      14 -> {
        // Adds two inputs to the builder in order: a scope lambda with variant 0, then one over
        // the captured contract source.
        val builder = p1 as OutBuilder
        val scope = owner as RuntimeViewModelScope
        OutBuilders.input(builder, ScopeSuspendLambda(scope, builder, null, 0))
        val source = capture as ContractSource
        OutBuilders.input(builder, ContractSuspendLambda(source, null, 0))
        Unit
      }
      15 -> {
        // When a CVC string arrives, this enables the primary button and replaces its click
        // listener with one carrying the option and the cvc. It then hides the soft keyboard if
        // the fragment still has a view.
        val cvc = p1 as String
        val fragment = owner as ContractFragment
        val view = fragment.view
        (view?.findViewById<View>(2131362676) as PrimaryButtonView).isEnabled = true
        val view1 = fragment.view
        val button = view1?.findViewById<View>(2131362676) as PrimaryButtonView
        val option = capture as PaymentOption
        button.setOnClickListener(ContractClickListener(fragment, option, cvc, 1))
        val view3 = fragment.view
        if (view3 != null) {
          SoftKeyboard.hide(view3)
        }
        Unit
      }
      16 -> {
        // Opens an info screen with the save-payment-method state's title and text, using the
        // fragment's context; case 17 does the same for a save-card state.
        val fragment = owner as ContractFragment
        val context = fragment.requireContext()
        val context1 = fragment.requireContext()
        val state = capture as SavePaymentMethodState
        context.startActivity(StaticBridge.savePaymentMethodInfoIntent(context1, state.infoTitle, state.infoText).setFlags(268435456), null)
        Unit
      }
      17 -> {
        val fragment = owner as ContractFragment
        val context = fragment.requireContext()
        val context1 = fragment.requireContext()
        val state = capture as SaveCardState
        context.startActivity(StaticBridge.savePaymentMethodInfoIntent(context1, state.infoTitle, state.infoText).setFlags(268435456), null)
        Unit
      }
      18 -> {
        val builder = p1 as OutBuilder
        val scope = owner as RuntimeViewModelScope
        OutBuilders.input(builder, ScopeSuspendLambda(scope, builder, null, 1))
        val loader = capture as PaymentOptionsLoader
        OutBuilders.input(builder, OptionListSuspendLambda(loader, null, 2))
        Unit
      }
      19 -> {
        // Builds the initial output of the options screen. The starting state is a loading state
        // with the configured logo URL, case 18 adds its inputs to a fresh builder, and the
        // builder's final state and sources form the returned Out.
        val scope = p1 as RuntimeViewModelScope
        val logoUrl = (owner as ConfigRepository).getConfig().logoUrl
        val initialState = LoadingState(logoUrl)
        val loader = capture as PaymentOptionsLoader
        // This depends on case 18 by number, so changing that branch or its id changes this one
        // too.
        val initializer = LambdaDispatcher(18, scope, loader)
        val builder = OutBuilder(initialState)
        initializer.invoke(builder)
        Out(builder.state, builder.sources)
      }
      20 -> {
        // Every change clears the caption text. When the length reaches codeLength, the
        // value-changed listener is set to null and the code is submitted as a ConfirmCodeAction.
        // For example, with codeLength 4, one to three characters only clear the caption, and the
        // fourth character submits.
        val value = p1 as String
        val fragment = owner as PaymentAuthFragment
        val view = fragment.view
        (view?.findViewById<View>(2131362086) as TextCaption2View).text = ""
        if (value.length == (capture as CodeConfirmation).codeLength) {
          val view1 = fragment.view
          (view1?.findViewById<View>(2131362089) as ConfirmCodeInputView).setOnValueChangedListener(null)
          fragment.viewModel().handleAction(ConfirmCodeAction(value))
        }
        Unit
      }
      21 -> {
        // Registers a selection output for the card option, built with variant 0, and then the
        // logic's showState as an input. Case 22 does the same for a general payment option with
        // variant 1.
        val builder = p1 as OutBuilder
        val option = capture as CardOption
        val logic = owner as PaymentOptionListLogic
        OutBuilders.output(builder, OptionSelectionLambda(logic, option, null, 0))
        OutBuilders.input(builder, logic.showState)
        Unit
      }
      22 -> {
        val builder = p1 as OutBuilder
        val option = capture as PaymentOption
        val logic = owner as PaymentOptionListLogic
        OutBuilders.output(builder, OptionSelectionLambda(logic, option, null, 1))
        OutBuilders.input(builder, logic.showState)
        Unit
      }
      23 -> {
        // Passes the tokenize error to the controller, together with a CaseLambda built from the
        // controller and the params.
        val error = p1 as Throwable
        val params = capture as TokenizeParams
        val controller = owner as TokenizeController
        controller.handleError(error, CaseLambda(20, controller, params))
        Unit
      }
      24 -> {
        // Builds unbind logic from the scope's state, effect and source plus the interactor. It
        // wraps that logic with the reporter and returns the wrapper.
        val scope = p1 as RuntimeViewModelScope
        val showEffect = scope.showEffect
        val source = scope.source
        val showState = scope.showState
        val interactor = owner as UnbindInteractor
        val logic = UnbindLogic(showState, showEffect, source, interactor)
        val reporter = capture as Reporter
        ReportingLogic(reporter, logic)
      }
      else -> {
        // Feeds every header of owner, and then every header of the outgoing content, to an
        // AppendLambda over the same builder, so the content's headers are handled after owner's.
        val builder = p1 as HeadersBuilder
        val headers = owner as Headers
        headers.forEach(AppendLambda(1, builder))
        val contentHeaders = (capture as OutgoingContent).headers
        contentHeaders.forEach(AppendLambda(1, builder))
        Unit
      }
    }
  }
}
