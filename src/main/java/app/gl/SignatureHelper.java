package app.gl;

import android.graphics.Typeface;

import androidx.lifecycle.k1_2;
import androidx.lifecycle.n1_2;

import app.lambda.BackgroundGenerator;
import app.lambda.Outline;
import app.lambda.ResetPickEnabledJob;
import app.ui2.Dimens;

import asynccodec.AsyncCodecFactory;

import builtins.BuiltIns;
import builtins.BuiltinNames;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;

import collections.CollectionUtils;

import deserialization.NameResolver;

import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.FunctionDescriptor;
import descriptors.ValueParameterDescriptor;

import descriptorsimpl.DeclarationImpl;
import descriptorsimpl.ValueParameterImpl;

import fonts.FontStyle;
import fonts.FontWeight;

import functions.FunctionKind;
import functions.KindWithArity;

import geometry.Offset;
import geometry.Rect;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import javadescriptors.JavaClass;
import javadescriptors.JavaMethod;

import jvmproto.MethodSignatureProto;
import jvmproto.Operation;

import jvmsig.JvmField;
import jvmsig.JvmMember;
import jvmsig.JvmMethod;

import jvmtypes.JvmType;
import jvmtypes.MemberSignature;
import jvmtypes.ObjectJvmType;
import jvmtypes.PrimitiveJvmType;
import jvmtypes.SubmitPagingDataJob;

import mapping.TypeFactory;

import media.MediaLog;
import media.Util;

import mime.MimeTypes;

import names.FqName;
import names.HeadlineOption;

import overrides.OverrideCondition;

import overriding.OverrideUtils;

import primitives.JvmPrimitiveType;

import proto.InvocationKind;
import proto.ProtoKinds;
import proto.SimpleImagePickerActionHandler;
import proto.Variance;
import proto.Visibility;

import protolite.EnumValue;
import protolite.EnumValueMap;

import reflection.AnnotationArgument;
import reflection.ArrayArgument;
import reflection.ClassArgument;
import reflection.ConfigStore;
import reflection.LiteralArgument;
import reflection.NestedAnnotationArgument;
import reflection.ReflectTypes;

import resolve.DescriptorUtils;

import kotlin.jvm.internal.Intrinsics;

import screens.ScreenViewModel;

import strings.Strings;

import app.context.AppContextProvider;

import types.TypedDescriptor;

import typeface.TypefaceStyles;

import typesystem.TypeHolder;
import typesystem.TypeUtils;

import ui.unit.Density;
import unit.LayoutDirection;

import viewmodel.ImagePickerActionHandler;

/**
 * Each interface method switches on variant, so one instance serves only the behaviour its variant
 * selects.
 */
public final class SignatureHelper implements OutlineShape, TypedDescriptor, OverrideCondition, EnumValueMap, CodecAdapterFactory, n1_2, BackgroundGenerator
{
  // Selects which of the merged behaviours the instance methods use.
  public int variant;

  public SignatureHelper() {
    this(0);
  }

  public SignatureHelper(int variant) {
    setVariant(variant);
  }

  public SignatureHelper(int variant, int extra) {
    selectVariant(variant, extra);
  }

  // Leaves the variant at 0.
  public SignatureHelper(int variant, int extra, int other) {
  }

  private void setVariant(int variant) {
    this.variant = variant;
  }

  // Known variants are kept; every other value falls back to 1.
  private void selectVariant(int variant, int extra) {
    // A 0 passed here becomes 1, and so do 23 to 27, so the enum lookups in findValueByNumber are
    // reachable only through the one-argument constructor.
    this.variant = variant;
    switch (variant) {
      case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
      case 11: case 12: case 13: case 15: case 16: case 17: case 18: case 19:
      case 21: case 22: case 28:
        setVariant(variant);
        return;
      default:
        setVariant(1);
        return;
    }
  }

  /**
   * Always throws. Indices 1 to 6 name a parameter, and any other index, including 0, reports
   * "method". Only 5 and 6 name reportSignatureErrors.
   */
  public static void reportNullArgument(int index) {
    Object[] args = new Object[3];

    switch (index) { default: args[0] = "method"; break;
      case 1: args[0] = "owner"; break;
      case 2: args[0] = "returnType"; break;
      case 3: args[0] = "valueParameters"; break;
      case 4: args[0] = "typeParameters"; break;
      case 5: args[0] = "descriptor"; break;
      case 6: args[0] = "signatureErrors"; break;
    }

    args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$1";
    switch (index) { default: args[2] = "resolvePropagatedSignature"; break;
      case 5:
      case 6: args[2] = "reportSignatureErrors"; break;
    }

    String fqcn; Throwable throwable = new IllegalArgumentException(fqcn = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args));
    throw (IllegalArgumentException) throwable;
  }

  /**
   * value must not be null, because getClass is called first. Primitive arrays are not Object[],
   * so they end up as literals.
   */
  public static AnnotationArgument createValueArgument(Object value, HeadlineOption headlineOption) {
    Class clazz = value.getClass(); List list = ReflectTypes.types;
    if (Enum.class.isAssignableFrom(clazz))
      return new ConfigStore(headlineOption, (Enum)value);
    if (value instanceof Annotation)
      return new NestedAnnotationArgument(headlineOption, (Annotation)value);
    if (value instanceof Object[])
      return new ArrayArgument(headlineOption, (Object[])value);
    if (value instanceof Class)
      return new ClassArgument(headlineOption, (Class)value);
    return new LiteralArgument(value, headlineOption);
  }

  /**
   * A plain request (style 0, normal weight, no family) returns the shared default. Otherwise a
   * null family starts from the default, weight is passed as a number, and italic is style 1. The
   * three-argument Typeface.create needs API level 28.
   */
  public static Typeface createTypefaceWithWeight(String familyName, FontWeight fontWeight, int fontStyle) {
    if (FontStyle.matches(fontStyle, 0) && Intrinsics.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
      return Typeface.DEFAULT;
    }
    Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0);
    return Typeface.create(family, fontWeight.weight, FontStyle.matches(fontStyle, 1));
  }

  /**
   * Same shortcut as above, but weight and style are folded into one int style. A null or empty
   * family uses defaultFromStyle.
   */
  public static Typeface createTypefaceWithStyle(String familyName, FontWeight fontWeight, int fontStyle) {
    if (FontStyle.matches(fontStyle, 0) && Intrinsics.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
      return Typeface.DEFAULT;
    }
    int typefaceStyle = TypefaceStyles.toStyle(fontWeight, fontStyle);
    return familyName != null && familyName.length() != 0 ? Typeface.create(familyName, typefaceStyle) : Typeface.defaultFromStyle(typefaceStyle);
  }

  // True when a parameter maps to a primitive JVM type on one side only.
  public static boolean isPrimitiveParameterMismatch(CallableDescriptor superDescriptor, CallableDescriptor subDescriptor) {
    // Only a Java method checked against a function is compared. Every other pair reports false.
    if (subDescriptor instanceof JavaMethod && superDescriptor instanceof FunctionDescriptor) {
      JavaMethod subMethod = (JavaMethod) subDescriptor;
      subMethod.getValueParameters().size();
      FunctionDescriptor superFunction = (FunctionDescriptor) superDescriptor;
      superFunction.getValueParameters().size();
      // Parameters come from the original declarations, but each type is mapped against the
      // function passed in.
      List subParameters = subMethod.getOriginalMethod().getValueParameters();
      Iterable subIterable = (Iterable) subParameters;
      List superParameters = superFunction.getOriginal().getValueParameters();
      for (tuples.Pair pair : (ArrayList<tuples.Pair>) CollectionUtils.zip(subIterable, (Iterable) superParameters)) {
        ValueParameterDescriptor subParameter = (ValueParameterDescriptor) pair.first;
        ValueParameterDescriptor superParameter = (ValueParameterDescriptor) pair.second;
        FunctionDescriptor subFunction = (FunctionDescriptor) subDescriptor;
        boolean subIsPrimitive = mapValueParameterType(subFunction, subParameter) instanceof PrimitiveJvmType;
        // Returns at the first position where exactly one side maps to a primitive.
        if (subIsPrimitive != mapValueParameterType(superFunction, superParameter) instanceof PrimitiveJvmType) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Joins name and descriptor with '#', so "count" and "I" give "count#I".
   */
  public static MemberSignature fromFieldNameAndDesc(String name, String desc) {
    return new MemberSignature(name + "#" + desc);
  }

  /**
   * Only methods and fields are accepted, and any other member type throws.
   */
  public static MemberSignature fromJvmMember(JvmMember member) {
    MemberSignature signature;
    if (member instanceof JvmMethod) {
      signature = fromMethodNameAndDesc(member.getName(), member.getDesc());
    } else {
      if (!(member instanceof JvmField)) {
        throw new androidx.fragment.app.z_2(15);
      }
      signature = fromFieldNameAndDesc(member.getName(), member.getDesc());
    }
    return signature;
  }

  public static MemberSignature fromMethod(NameResolver nameResolver, MethodSignatureProto method) {
    return fromMethodNameAndDesc(nameResolver.getString(method.nameIndex), nameResolver.getString(method.descIndex));
  }

  public static MemberSignature fromMethodNameAndDesc(String name, String desc) {
    return new MemberSignature(name + desc);
  }

  public static MemberSignature fromMethodSignatureAndParameterIndex(MemberSignature signature, int index) {
    return new MemberSignature(signature.signature + "@" + index);
  }

  /**
   * Maps a parameter's JVM type, making it nullable in two cases so that it does not map straight
   * through.
   */
  public static JvmType mapValueParameterType(FunctionDescriptor f, ValueParameterDescriptor valueParameter) {
    boolean isRemove = Intrinsics.areEqual(((DeclarationImpl) f).getName().asString(), "remove");
    TypeFactory factory = TypeFactory.INSTANCE;
    ClassDescriptor parameterClass = null;
    // First case: a one-parameter "remove" that is neither declared in a Java class nor built in.
    if (isRemove && f.getValueParameters().size() == 1 && !(DescriptorUtils.getDeclaringMember(f).getContainingDeclaration() instanceof JavaClass) && !BuiltIns.isBuiltIn(f)) {
      List parameters = f.getOriginal().getValueParameters();
      TypeHolder parameterType = ((ValueParameterImpl) (ValueParameterDescriptor) CollectionUtils.single(parameters)).getType();
      SubmitPagingDataJob mode = SubmitPagingDataJob.DEFAULT;
      JvmType mapped = (JvmType) com.android.billingclient.api.b_2.U(parameterType, mode, factory);
      PrimitiveJvmType primitive;
      if (mapped instanceof PrimitiveJvmType) {
        primitive = (PrimitiveJvmType) mapped;
      } else {
        primitive = null;
      }
      // Only when the parameter maps to primitive int, and the overridden function is the
      // collection type's remove taking java/lang/Object.
      if ((primitive == null ? null : primitive.primitiveType) == JvmPrimitiveType.INT) {
        FunctionDescriptor overridden = OverrideUtils.findOverridden(f);
        if (overridden != null) {
          List overriddenParameters = overridden.getOriginal().getValueParameters();
          TypeHolder overriddenType = ((ValueParameterImpl) (ValueParameterDescriptor) CollectionUtils.single(overriddenParameters)).getType();
          JvmType overriddenMapped = (JvmType) com.android.billingclient.api.b_2.U(overriddenType, mode, factory);
          DeclarationDescriptor overriddenContainer = overridden.getContainingDeclaration();
          if (Intrinsics.areEqual(DescriptorUtils.getFqNameUnsafe(overriddenContainer), BuiltinNames.collectionType.toUnsafe()) && overriddenMapped instanceof ObjectJvmType
              && Intrinsics.areEqual(((ObjectJvmType) overriddenMapped).internalName, "java/lang/Object")) {
            TypeHolder valueType = ((ValueParameterImpl) valueParameter).getType();
            return (JvmType) com.android.billingclient.api.b_2.U(TypeUtils.withNullability(valueType, true), SubmitPagingDataJob.DEFAULT, factory);
          }
        }
      }
    }
    TypeHolder type;
    // With zero or several parameters, the type is mapped unchanged.
    if (f.getValueParameters().size() != 1) {
      type = ((ValueParameterImpl) valueParameter).getType();
      return (JvmType) com.android.billingclient.api.b_2.U(type, SubmitPagingDataJob.DEFAULT, factory);
    }
    DeclarationDescriptor container = f.getContainingDeclaration();
    ClassDescriptor containingClass;
    if (container instanceof ClassDescriptor) {
      containingClass = (ClassDescriptor) container;
    } else {
      containingClass = null;
    }
    if (containingClass == null) {
      type = ((ValueParameterImpl) valueParameter).getType();
      return (JvmType) com.android.billingclient.api.b_2.U(type, SubmitPagingDataJob.DEFAULT, factory);
    }
    List parameters = f.getValueParameters();
    ClassifierDescriptor classifier = ((ValueParameterImpl) (ValueParameterDescriptor) CollectionUtils.single(parameters)).getType().getTypeConstructor().getClassifier();
    if (classifier instanceof ClassDescriptor) {
      parameterClass = (ClassDescriptor) classifier;
    }
    // Second case: a class with a primitive type whose single parameter is of that same class. Any
    // mismatch maps the type unchanged.
    if (parameterClass == null || BuiltIns.getPrimitiveType(containingClass) == null || !Intrinsics.areEqual(DescriptorUtils.getFqNameSafe(containingClass), DescriptorUtils.getFqNameSafe(parameterClass))) {
      type = ((ValueParameterImpl) valueParameter).getType();
      return (JvmType) com.android.billingclient.api.b_2.U(type, SubmitPagingDataJob.DEFAULT, factory);
    }
    TypeHolder boxedType = ((ValueParameterImpl) valueParameter).getType();
    return (JvmType) com.android.billingclient.api.b_2.U(TypeUtils.withNullability(boxedType, true), SubmitPagingDataJob.DEFAULT, factory);
  }

  // Splits a class name into a function kind of the package and the numeric arity after its prefix.
  public static KindWithArity parseFunctionKind(String className, FqName packageFqName) {
    // Kinds are tried in declaration order, and the first whose package and prefix match wins.
    FunctionKind[] kinds = FunctionKind.values();
    FunctionKind kind = null;
    for (int k = 0; k < kinds.length; k++) {
      FunctionKind candidate = kinds[k];
      if (Intrinsics.areEqual(candidate.packageFqName, packageFqName) && Strings.startsWith(className, candidate.classNamePrefix, false)) {
        kind = candidate;
        break;
      }
    }
    if (kind == null) {
      return null;
    }
    String suffix = className.substring(kind.classNamePrefix.length());
    // A bare prefix with no digits after it is not a function kind.
    if (suffix.length() == 0) {
      return null;
    }
    int arity = 0;
    for (int index = 0; index < suffix.length(); index++) {
      // 48 is '0'. Any non-digit rejects the name, and "23" gives 2*10+3 = 23. There is no length
      // limit, so a long enough run of digits overflows int without an error.
      int digit = suffix.charAt(index) - 48;
      if (digit < 0 || digit > 9) {
        return null;
      }
      arity = arity * 10 + digit;
    }
    return new KindWithArity(kind, arity);
  }

  /**
   * Always throws, whatever the variant.
   */
  @Override
  public TypeHolder getType() {
    StringBuilder stringBuilder = new StringBuilder();
    throw new IllegalStateException(stringBuilder.append("This method should not be called").toString());
  }

  /**
   * The class argument is ignored. Variant 0 gives ImagePickerActionHandler, and every other
   * variant gives ScreenViewModel.
   */
  @Override
  public k1_2 l(Class cla) {
    switch (this.variant) {
      case 0:
        return new ImagePickerActionHandler();
      default:
        return new ScreenViewModel();
    }
  }

  @Override
  public EnumValue findValueByNumber(int number) {
    // Variants 23 to 27 select an enum, and every other variant, including 0 and 1, uses
    // Operation. Numbers outside a table return null.
    switch (this.variant) {
      case 23:
        return ProtoKinds.forNumber(number);
      case 24:
        switch (number) {
          case 0: return InvocationKind.AT_MOST_ONCE;
          case 1: return InvocationKind.EXACTLY_ONCE;
          case 2: return InvocationKind.AT_LEAST_ONCE;
          default: return null;
        }
      case 25:
        switch (number) {
          case 0: return SimpleImagePickerActionHandler.FINAL;
          case 1: return SimpleImagePickerActionHandler.OPEN;
          case 2: return SimpleImagePickerActionHandler.ABSTRACT;
          case 3: return SimpleImagePickerActionHandler.SEALED;
          default: return null;
        }
      case 26:
        switch (number) {
          case 0: return Variance.IN;
          case 1: return Variance.OUT;
          case 2: return Variance.INV;
          default: return null;
        }
      case 27:
        switch (number) {
          case 0: return Visibility.INTERNAL;
          case 1: return Visibility.PRIVATE;
          case 2: return Visibility.PROTECTED;
          case 3: return Visibility.PUBLIC;
          case 4: return Visibility.PRIVATE_TO_THIS;
          case 5: return Visibility.LOCAL;
          default: return null;
        }
      default:
        switch (number) {
          case 0: return Operation.NONE;
          case 1: return Operation.INTERNAL_TO_CLASS_ID;
          case 2: return Operation.DESC_TO_CLASS_ID;
          default: return null;
        }
    }
  }

  @Override
  public CodecAdapter createAdapter(CodecConfiguration input) throws IOException {
    // Async adapters need SDK 23 or above. Variant 1 uses them from there, variant 0 only from SDK
    // 31, and every other case uses the synchronous path.
    if (Util.SDK_INT >= 23 && (this.variant == 1 || (this.variant == 0 && Util.SDK_INT >= 31))) {
      int trackType = MimeTypes.getTrackType(input.format.sampleMimeType);
      Util.getTrackTypeString(trackType);
      MediaLog.trace();
      return (new AsyncCodecFactory(trackType, false)).createAdapter(input);
    }
    return (new AppContextProvider()).createAdapter(input);
  }

  @Override
  public Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
    // With offset 4 px and size 100x50, variant 0 gives (0, -4, 100, 54), and every other variant
    // gives (-4, 0, 104, 50).
    float offsetPx = density.toPx(Dimens.edgeOffset);

    switch (this.variant) { default:
        return (Outline)new ResetPickEnabledJob(new Rect(-offsetPx, 0.0F, Offset.getX(size) + offsetPx, Offset.getY(size)));
      case 0:
        break; }

    return new ResetPickEnabledJob(new Rect(0.0F, -offsetPx, Offset.getX(size), Offset.getY(size) + offsetPx));
  }
}
