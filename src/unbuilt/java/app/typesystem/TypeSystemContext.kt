/*
 * Gathers several unrelated roles in one stateless class: a Kotlin type-system context, a
 * JSON-to-point value parser, a platform declaration filter, two crypto key serializers, a task
 * continuation on bundles, and text-encoding helpers. Many type queries pass straight to
 * SoundHolder static helpers, while a few combine them: typeConstructorOf and isNothing build on
 * lowerBoundIfFlexible, and hasFlexibleNullability compares the lower and upper bounds. The class
 * has no fields, so any instance answers every call the same way. encodeTextBytes runs
 * normalizeWhitespace first, and both return null once CrashShield flags the object as crashing.
 */
package app.typesystem

import ads.util.VarianceConverter

import checker.ClassicTypeContext

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils

import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor

import analytics.core.SoundHolder

import app.dialog.keys.CallableDescriptor
import app.types.CaptureStatus
import app.types.CommonTypeContext
import app.types.TypeExpander
import app.util.KeyParameters

import captured.CapturedType
import captured.CapturedTypeConstructor

import com.facebook.v_2
import com.google.android.gms.internal.ads.a50
import com.google.android.gms.internal.ads.d71
import com.google.android.gms.internal.ads.db1
import com.google.android.gms.internal.ads.g01
import com.google.android.gms.internal.ads.gq0
import com.google.android.gms.internal.ads.h71
import com.google.android.gms.internal.ads.ha1
import com.google.android.gms.internal.ads.ib1
import com.google.android.gms.internal.ads.j81
import com.google.android.gms.internal.ads.k61
import com.google.android.gms.internal.ads.k81
import com.google.android.gms.internal.ads.kb1
import com.google.android.gms.internal.ads.l61
import com.google.android.gms.internal.ads.la1
import com.google.android.gms.internal.ads.m61
import com.google.android.gms.internal.ads.me1
import com.google.android.gms.internal.ads.n61
import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.ob1
import com.google.android.gms.internal.ads.r81
import com.google.android.gms.internal.ads.s81
import com.google.android.gms.internal.ads.sd1
import com.google.android.gms.internal.ads.t80
import com.google.android.gms.internal.ads.u81
import com.google.android.gms.internal.ads.w40
import com.google.android.gms.internal.ads.w60
import com.google.android.gms.internal.ads.w71
import com.google.android.gms.internal.ads.xj1
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import crash.CrashShield

import crypto.CryptoKey

import declarations.PlatformDeclarationFilter
import declarations.PlatformDependentAnnotation

import json.JsonReadException
import json.JsonReader

import markers.ArgumentList
import markers.CapturedTypeConstructorMarker
import markers.CapturedTypeMarker
import markers.DefinitelyNotNullTypeMarker
import markers.FlexibleTypeMarker
import markers.KotlinTypeMarker
import markers.SimpleTypeMarker
import markers.TypeArgumentListMarker
import markers.TypeConstructorMarker
import markers.TypeParameterMarker

import messaging.MessagingRpc

import parsers.JsonUtils
import parsers.ValueParser

import rawtypes.RawTypeImpl

import symbols.ClassSymbol

import types.DefinitelyNotNullType
import types.FlexibleType
import types.RawType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.TypeProjectionImpl
import types.UnwrappedType

import java.io.File
import java.nio.charset.Charset
import java.security.GeneralSecurityException

/**
 * Declares no fields or constructor parameters, so each result depends only on the arguments and
 * on shared helpers such as SoundHolder and CrashShield.
 */
class TypeSystemContext :
ClassicTypeContext,
w60,
t80,
k81,
w71,
g01,
CommonTypeContext,
ValueParser,
PlatformDeclarationFilter,
SuccessContinuation<Bundle, Bundle> {
    /**
     * Ten instances are created eagerly and exposed as static Java fields; since the class holds
     * no state they behave the same and differ only in identity.
     */
    companion object {
        @JvmField
        val instanceC: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceD: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceE: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceF: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceG: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceH: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceI: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceJ: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceK: TypeSystemContext = TypeSystemContext()
        @JvmField
        val instanceL: TypeSystemContext = TypeSystemContext()

        /**
         * Never returns normally despite the Unit type. The selector picks the names for the
         * message: 0 gives parameter descriptor of reportIncompleteHierarchy, 1 gives
         * unresolvedSuperClasses of reportIncompleteHierarchy, and 2 gives descriptor of
         * reportCannotInferVisibility. Any other value takes both else branches and reads like 0.
         */
        @JvmStatic
        fun throwIllegalArgument(i: Int): Unit {
            val args = arrayOfNulls<Any>(3)
            when (i) {
                1 -> args[0] = "unresolvedSuperClasses"
                else -> args[0] = "descriptor"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1"
            when (i) {
                2 -> args[2] = "reportCannotInferVisibility"
                else -> args[2] = "reportIncompleteHierarchy"
            }
            // All three array slots are filled by now, so the spread passes three non-null format
            // arguments to the three %s placeholders.
            val format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(format)
        }

        /**
         * Returns the facebook_ml folder under the app files directory, creating it when absent.
         * Returns null when CrashShield has flagged this class, when the folder cannot be created,
         * or when any throwable occurs; that throwable is reported to CrashShield and not
         * rethrown.
         */
        @JvmStatic
        fun getFacebookMlDir(): File? {
            if (CrashShield.isObjectCrashing(TypeSystemContext::class.java)) return null
            try {
                val file = File(v_2.a().filesDir, "facebook_ml/")
                // exists() is tested first because mkdirs() returns false for a folder that is
                // already there, which would otherwise yield null.
                return if (file.exists() || file.mkdirs()) file else null
            } catch (e: Throwable) {
                CrashShield.handleThrowable(TypeSystemContext::class.java, e)
                return null
            }
        }
    }

    override fun isProjectionNotNull(capturedType: CapturedTypeMarker): Boolean = SoundHolder.isProjectionNotNull(capturedType)

    /**
     * Returns null when the guard is set or on any throwable. If normalizeWhitespace returns null
     * because of its own guard, the cast to String throws, is caught here, and also gives null.
     */
    fun encodeTextBytes(text: String): IntArray? {
        if (CrashShield.isObjectCrashing(this)) return null
        try {
            val normalized = normalizeWhitespace(text)
            // Fixed length: text longer than 128 UTF-8 bytes is cut at byte 128, possibly inside a
            // multi-byte character. For "ab" the result starts 97, 98 and every later slot is 0.
            val encoded = IntArray(128)
            val bytes = (normalized as String).toByteArray(Charset.forName("UTF-8"))

            // Copies the first 128 bytes as unsigned values and pads the rest with zeros
            for (index in 0 until 128) {
                // The mask turns signed bytes into 0..255, so byte -61 is stored as 195.
                encoded[index] = if (index < bytes.size) bytes[index].toInt() and 0xff else 0
            }
            return encoded
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }

    override fun getArgumentType(receiver: TypeProjection): UnwrappedType = receiver.getType().unwrap()

    /**
     * Gives false for any type with no simple view, without asking for a captured view; true only
     * when both views exist.
     */
    override fun isCapturedType(type: SimpleTypeMarker): Boolean =
        SoundHolder.asSimpleType(type)?.let { SoundHolder.asCapturedType(this, it) } != null

    override fun isClassType(type: SimpleTypeMarker): Boolean =
        SoundHolder.isClassTypeConstructor(SoundHolder.typeConstructor(type))

    /**
     * Screens the index here instead of in SoundHolder: with 2 arguments, index 2 or -1 gives
     * null, and index 1 is delegated.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? =
        if (index !in 0..<SoundHolder.argumentsCount(type)) null else SoundHolder.getArgument(type, index)

    override fun hasRecursiveBounds(typeParameter: TypeParameterMarker, constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.hasRecursiveBounds(typeParameter, constructorMarker)

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType? =
        SoundHolder.withNullability(type, nullable)

    override fun getAttributes(type: KotlinTypeMarker): List<*> =
        SoundHolder.getAttributes(type)

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType =
        SoundHolder.createFlexibleType(this, lowerBound, upperBound)

    override fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): UnwrappedType =
        SoundHolder.makeDefinitelyNotNullOrNotNull(type)

    /**
     * The class descriptor is ignored; a function is unavailable only when it carries the
     * PlatformDependentAnnotation.FQ_NAME annotation.
     */
    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean =
        !functionDescriptor.annotations.hasAnnotation(PlatformDependentAnnotation.FQ_NAME)

    override fun makeSimpleTypeDefinitelyNotNullOrNotNull(type: SimpleTypeMarker): SimpleType? =
        SoundHolder.makeSimpleTypeDefinitelyNotNullOrNotNull(type)

    override fun identicalArguments(type: SimpleTypeMarker, other: SimpleTypeMarker): Boolean =
        SoundHolder.identicalArguments(type, other)

    override fun getVariance(receiver: TypeProjection): Int =
        VarianceConverter.toTypeVariance(receiver.projectionKind)

    override fun getParameters(constructorMarker: TypeConstructorMarker): List<*> =
        SoundHolder.getParameters(constructorMarker)

    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructor =
        SoundHolder.typeConstructor(type)

    /**
     * Needs both the Nothing constructor and a non-nullable type, so a nullable Nothing gives
     * false.
     */
    override fun isNothing(type: KotlinTypeMarker): Boolean =
        SoundHolder.isNothingConstructor(typeConstructorOf(type)) && !SoundHolder.isNullableType(type)

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker =
        SoundHolder.asCapturedType(this, type)

    override fun checkStubType(type: SimpleTypeMarker): Unit =
        SoundHolder.checkStubType(type)

    override fun intersectTypes(list: ArrayList<*>): UnwrappedType =
        SoundHolder.intersectTypes(list)

    override fun isDenotable(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isDenotable(constructorMarker)

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection =
        SoundHolder.getArgument(type, index)

    override fun lowerBound(flexibleType: FlexibleTypeMarker): SimpleType? =
        SoundHolder.lowerBound(flexibleType)

    /**
     * A flexible type yields its lower bound; otherwise the type's simple view. If lowerBound
     * returns null the simple view is tried, and the !! throws NullPointerException when neither
     * view exists.
     */
    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType =
        SoundHolder.asFlexibleType(type)?.let { SoundHolder.lowerBound(it) } ?: SoundHolder.asSimpleType(type)!!

    /**
     * Only these two list kinds are understood; any other marker raises IllegalStateException
     * naming the value and its class. argumentAt dispatches the same way.
     */
    override fun argumentListSize(arguments: TypeArgumentListMarker): Int = when(arguments) {
        is SimpleTypeMarker -> SoundHolder.argumentsCount(arguments)
        is ArgumentList -> arguments.size
        else -> throw IllegalStateException(
            "unknown type argument list type: $arguments, ${arguments::class.java.kotlin}".toString())
    }

    /**
     * Only checks its argument: null throws through selector 2, and a non-null descriptor does
     * nothing.
     */
    override fun reportCannotInferVisibility(descriptor: CallableDescriptor?): Unit {
        if (descriptor == null) {
            throwIllegalArgument(2)
        }
    }

    override fun checkTypeConstructor(type: SimpleTypeMarker, constructorMarker: TypeConstructorMarker): Unit {}

    override fun createTypeExpander(type: SimpleTypeMarker): TypeExpander =
        SoundHolder.createTypeExpander(this, type)

    override fun asRawType(flexibleType: FlexibleTypeMarker): RawType? =
        SoundHolder.asRawType(flexibleType)

    /**
     * Chooses a route by the token code from peek(): codes 1 and 3 go to JsonUtils.jsonToPoint,
     * code 7 reads two numbers in place, and any other code throws IllegalArgumentException.
     */
    @Throws(JsonReadException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        val token = reader.peek()
        return when(token) {
            1 -> JsonUtils.jsonToPoint(reader, scale)
            3 -> JsonUtils.jsonToPoint(reader, scale)
            7 -> {
                // Both values are multiplied by scale, so 2.0 and 3.5 read with scale 2 give
                // PointF(4.0, 7.0).
                val x = reader.nextDouble().toFloat() * scale
                val y = reader.nextDouble().toFloat() * scale
                // Values after the first two are consumed and ignored, so extra entries leave the
                // reader past them and do not change the point.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                PointF(x, y)
            }

            else -> throw IllegalArgumentException(
                    "Cannot convert json to point. Next token is ${com.google.android.material.datepicker.f_2.C(
                        token)}")
        }
    }

    /**
     * Throws through selector 0 when descriptor is null; unresolvedSuperClasses is neither checked
     * nor read.
     */
    override fun reportIncompleteHierarchy(
        descriptor: ClassSymbol?,
        unresolvedSuperClasses: ArrayList<*>?):Unit {
        if (descriptor == null) {
            throwIllegalArgument(0)
        }
    }

    /**
     * True when exactly one bound is marked nullable, as with a non-null lower bound and a
     * nullable upper bound. A simple type is its own lower and upper bound, so it always gives
     * false.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        val lowerNullable = SoundHolder.isMarkedNullable(lowerBoundIfFlexible(type))
        val upperNullable = SoundHolder.isMarkedNullable(upperBoundIfFlexible(type))
        return lowerNullable != upperNullable
    }

    override fun parametersCount(constructorMarker: TypeConstructorMarker): Int =
        SoundHolder.parametersCount(constructorMarker)

    /**
     * Turns serialized key data into a CryptoKey for the ChaCha20Poly1305 type URL. It checks the
     * URL, parses the key format with the extension registry, requires version 0, then builds the
     * key.
     */
    @Throws(GeneralSecurityException::class)
    override fun d0(serialized: u81): CryptoKey {
        val keyData = serialized as r81
        val serialization: j81 = h71.a
        // A wrong URL raises IllegalArgumentException, not the declared GeneralSecurityException,
        // so a caller catching only the latter will not see it.
        if (!keyData.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) throw IllegalArgumentException(
                "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        return try {
            val byteString = keyData.c
            val extensionRegistry = sd1.c
            val keyFormat = db1.y(byteString, extensionRegistry)
            if (keyFormat.v() != 0) throw GeneralSecurityException(
                    "Only version 0 keys are accepted")
            d71.B0(h71.a(keyData.e),
                gq0.d(keyFormat.z().d()),
                keyData.f)
        } catch (unused: me1) {
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? =
        SoundHolder.asSimpleType(type)

    override fun capturedTypeConstructor(
        capturedType: CapturedTypeMarker): CapturedTypeConstructorMarker =
        SoundHolder.capturedTypeConstructor(capturedType)

    /**
     * The index is not range-checked here, unlike getArgumentOrNull.
     */
    override fun argumentAt(arguments: TypeArgumentListMarker, index: Int): TypeProjection = when (arguments) {
        is SimpleTypeMarker -> SoundHolder.getArgument(arguments, index)
        is ArgumentList -> arguments[index]
        else -> throw IllegalStateException(
            "unknown type argument list type: $arguments, ${arguments::class.java.kotlin}".toString())
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean =
        SoundHolder.isIntegerLiteralTypeConstructor(SoundHolder.typeConstructor(type))

    /**
     * Calls asFlexibleType and discards the result; it returns the same way whether or not the
     * type is flexible.
     */
    override fun checkFlexible(type: KotlinTypeMarker): Unit { SoundHolder.asFlexibleType(type) }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? =
        SoundHolder.asFlexibleType(type)

    override fun isStarProjection(receiver: TypeProjection): Boolean = receiver.isStarProjection()

    /**
     * Uses the simple view when there is one; a flexible type takes the constructor of its lower
     * bound.
     */
    override fun typeConstructorOf(type: KotlinTypeMarker): TypeConstructor =
        SoundHolder.typeConstructor(SoundHolder.asSimpleType(type) ?: lowerBoundIfFlexible(type))

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> =
        SoundHolder.possibleIntegerTypes(this, type)

    override fun upperBoundCount(typeParameter: TypeParameterMarker): Int =
        SoundHolder.upperBoundCount(typeParameter)

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker =
        SoundHolder.asArgumentList(type)

    override fun getParameter(constructorMarker: TypeConstructorMarker, index: Int): TypeParameterMarker =
        SoundHolder.getParameter(constructorMarker, index)

    /**
     * Ignores all three arguments and has no effect.
     */
    override fun k(enabled: Boolean, context: Context, callback: w40): Unit {}

    override fun isAnyConstructor(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isAnyConstructor(constructorMarker)

    override fun isIntegerLiteralTypeConstructor(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isIntegerLiteralTypeConstructor(constructorMarker)

    /**
     * Same pattern as isCapturedType: a type with no simple view gives false.
     */
    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean =
        SoundHolder.asSimpleType(type)?.let { SoundHolder.asDefinitelyNotNullType(it) } != null

    override fun argumentsCount(type: KotlinTypeMarker): Int =
        SoundHolder.argumentsCount(type)

    override fun captureStatus(capturedType: CapturedTypeMarker): CaptureStatus =
        SoundHolder.captureStatus(capturedType)

    /**
     * Returns the wrapped type of a definitely-not-null type; if the type is not of that kind, or
     * no wrapped type comes back, the argument itself is returned.
     */
    override fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker =
        SoundHolder.asDefinitelyNotNullType(type)?.let { SoundHolder.original(it) } ?: type

    override fun getProjection(capturedConstructor: CapturedTypeConstructor):TypeProjection =
        SoundHolder.getProjection(capturedConstructor)

    override fun original(definitelyNotNullType: DefinitelyNotNullTypeMarker): SimpleType? =
        SoundHolder.original(definitelyNotNullType)

    /**
     * A plain instance check against RawTypeImpl, with no delegation.
     */
    override fun isRawType(receiver: KotlinTypeMarker): Boolean = receiver is RawTypeImpl

    override fun supertypes(constructorMarker: TypeConstructorMarker): Collection<*> =
        SoundHolder.supertypes(constructorMarker)

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean =
        SoundHolder.isMarkedNullable(type)

    override fun isCommonFinalClassConstructor(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isCommonFinalClassConstructor(constructorMarker)

    /**
     * A plain instance check: only CapturedType instances count.
     */
    override fun isOldCapturedType(receiver: CapturedTypeMarker): Boolean = receiver is CapturedType

    override fun areEqualTypeConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean =
        SoundHolder.areEqualTypeConstructors(first, second)

    override fun isClassTypeConstructor(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isClassTypeConstructor(constructorMarker)

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? =
        SoundHolder.asDefinitelyNotNullType(type)

    override fun isSingleClassifierType(type: SimpleTypeMarker): Boolean =
        SoundHolder.isSingleClassifierType(type)

    override fun isNothingConstructor(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isNothingConstructor(constructorMarker)

    /**
     * Builds key data for the AES-CTR-HMAC AEAD type URL from the cast parameters. Inner messages
     * are finished first: AES params go into the AES key format, HMAC params into the HMAC key
     * format, both into the combined key format, whose bytes become the key data value. Each
     * builder calls h() before each setter on it.
     */
    @Throws(GeneralSecurityException::class)
    override fun t0(parameters: KeyParameters): s81 {
        val aeadParameters = parameters as m61
        val serialization: j81 = n61.a
        val keyDataBuilder = ob1.v()
        keyDataBuilder.j("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")
        val keyFormatBuilder = ha1.v()
        val aesKeyFormatBuilder = la1.w()
        val aesParamsBuilder = na1.w()
        aesParamsBuilder.h()
        na1.z((aesParamsBuilder.d as na1),
            aeadParameters.k)
        val aesParams = aesParamsBuilder.f() as na1
        aesKeyFormatBuilder.h()
        la1.B((aesKeyFormatBuilder.d as la1),
            aesParams)
        aesKeyFormatBuilder.h()
        la1.C((aesKeyFormatBuilder.d as la1),
            aeadParameters.i)
        val aesKeyFormat = aesKeyFormatBuilder.f() as la1
        keyFormatBuilder.h()
        ha1.A((keyFormatBuilder.d as ha1),
            aesKeyFormat)
        val hmacKeyFormatBuilder = ib1.x()
        val hmacParamsBuilder = kb1.w()
        hmacParamsBuilder.h()
        kb1.z((hmacParamsBuilder.d as kb1),
            aeadParameters.l)
        val hashType = aeadParameters.n
        // Five hash types map to integer codes; any other throws GeneralSecurityException naming
        // the hash type.
        val hashTypeValue: Int = if(k61.b.equals(hashType)) 3
        else if (k61.c.equals(hashType)) 7
        else if (k61.d.equals(hashType)) 5
        else if (k61.e.equals(hashType)) 4
        else if (k61.f.equals(hashType)) 6
        else throw GeneralSecurityException("Unable to serialize HashType $hashType")
        hmacParamsBuilder.h()
        kb1.B((hmacParamsBuilder.d as kb1),
            hashTypeValue)
        val hmacParams = hmacParamsBuilder.f() as kb1
        hmacKeyFormatBuilder.h()
        ib1.C((hmacKeyFormatBuilder.d as ib1),
            hmacParams)
        hmacKeyFormatBuilder.h()
        ib1.D((hmacKeyFormatBuilder.d as ib1),
            aeadParameters.j)
        val hmacKeyFormat = hmacKeyFormatBuilder.f() as ib1
        keyFormatBuilder.h()
        ha1.B((keyFormatBuilder.d as ha1),
            hmacKeyFormat)
        keyDataBuilder.k((keyFormatBuilder.f() as ha1).c())
        val variant = aeadParameters.m
        // Three variants map to integer codes; any other throws GeneralSecurityException, so
        // nothing is returned for it.
        val variantValue = if(l61.b.equals(variant)) 2 else {
            if (l61.c.equals(variant)) 5
            else if (l61.d.equals(variant)) 4
            else throw GeneralSecurityException(
                "Unable to serialize variant: $variant")
        }
        keyDataBuilder.i(variantValue)
        return s81.a(keyDataBuilder.f() as ob1)
    }

    /**
     * Passes the bundle through, except that a bundle holding the key "google.messenger" gives a
     * task whose result is null. A null bundle also gives a null result, since forResult receives
     * it as is.
     */
    override fun then(bundle: Bundle?): Task<Bundle> {
        val sequenceNumber = MessagingRpc.sequenceNumber
        return if (bundle != null && bundle.containsKey("google.messenger"))
            Tasks.forResult(null)
        else Tasks.forResult(bundle)
    }

    override fun prepareType(type: KotlinTypeMarker): KotlinTypeMarker =
        SoundHolder.prepareType(this, type)

    override fun upperBound(
        flexibleType: FlexibleTypeMarker):SimpleType? =
        SoundHolder.upperBound(flexibleType)

    override fun lowerType(capturedType: CapturedTypeMarker): UnwrappedType =
        SoundHolder.lowerType(capturedType)

    override fun asTypeArgument(type: KotlinTypeMarker): TypeProjectionImpl =
        SoundHolder.asTypeArgument(type)

    /**
     * Mirror of lowerBoundIfFlexible using the upper bound, with the same !! failure when no view
     * exists.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType =
        SoundHolder.asFlexibleType(type)?.let { SoundHolder.upperBound(it) } ?: SoundHolder.asSimpleType(type)!!

    /**
     * Gives false for any non-simple marker, such as a flexible type, without asking SoundHolder.
     */
    fun isMarkedNullableType(type: KotlinTypeMarker): Boolean =
        type is SimpleTypeMarker && SoundHolder.isMarkedNullable(type)

    override fun isIntersection(constructorMarker: TypeConstructorMarker): Boolean =
        SoundHolder.isIntersection(constructorMarker)

    /**
     * A simple type gets its nullable form; any other type, or a null answer from withNullability,
     * returns the argument unchanged.
     */
    fun makeNullable(type: KotlinTypeMarker): KotlinTypeMarker {
        val simpleType = SoundHolder.asSimpleType(type)
        return simpleType?.let { SoundHolder.withNullability(simpleType, true) } ?: type
    }

    override fun checkPrimitiveType(type: SimpleTypeMarker): Unit =
        SoundHolder.checkPrimitiveType(type)

    /**
     * Trims low characters from both ends, then collapses each run of regex whitespace to one
     * space; "  a \t b\n" becomes "a b". Returns null when the guard is set or on any throwable.
     */
    fun normalizeWhitespace(str: String): String? {
        if (CrashShield.isObjectCrashing(this)) return null
        try {
            // Trims characters up to U+0020 from both ends
            var startIndex = 0
            var endIndex: Int = str.length - 1
            // null means the scan still runs from the left; the first non-low character switches
            // it to the right end. For "   ", startIndex reaches 3 past endIndex 2, the substring
            // is empty, and the result is "".
            var focusLeft: Boolean? = null
            while (startIndex <= endIndex) {
                val indexInFocus = if (focusLeft == null) startIndex else endIndex
                val codeInFocus = str[indexInFocus].code
                val whitespaceInFocus = codeInFocus.compareTo('\u0020'.code) <= 0
                if (focusLeft == null) {
                    if (!whitespaceInFocus)focusLeft = true
                    else startIndex++
                } else {
                    if (whitespaceInFocus) endIndex--
                    else break
                }
            }
            val start = startIndex
            val end = endIndex + 1
            val subSequence = str.subSequence(start,end).toString()
            // The split uses regex \s, so a control character such as U+0001 is trimmed at either
            // end but kept between words.
            val split = Regex("\\s+").split(subSequence).toTypedArray()

            return TextUtils.join(" ", split)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }

    /**
     * Returns a new xj1 on each call; none is cached.
     */
    override fun zza(): Any = xj1()

    /**
     * The cast throws for null or for anything that is not an a50, so zzq runs only for a50
     * arguments.
     */
    override fun zza(obj: Any?): Unit {
        val listener = obj as a50
        listener.zzq()
    }
}
