/*
 * Declares one contract of queries and conversions over the interface family rooted at
 * ImagePickerActionHandler, with BitmapUtils, DerivedTypeMarker, BoundedTypeMarker and
 * PanelBinding beneath it, plus values of Settings2, IndexedElement and HeadlineOption. Parameter
 * types set how wide an input each method accepts: ImagePickerActionHandler takes any member of
 * the family, while lowerBound and upperBound take only BoundedTypeMarker and unwrap takes only
 * PanelBinding. Some methods return a type that other methods then accept, so callers can chain
 * them: narrow, widen and deriveFrom return types that the narrower queries require.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;

import app.bridge.BridgeState;
import sources.ArgumentSource;
import types.ExpressionHolder;
import types.PickupImageStateJob;
import types.ResolvedType;
import types.SkyWizardUiState;
import types.TypeArgument;
import types.TypeDescriptor;
import types.TypeSnapshot;

public interface TypeOperations {
    boolean isMarked(BitmapUtils type);

    boolean isDerivedStable(DerivedTypeMarker type);

    IndexedElement getElement(Settings2 settings, int index);

    ResolvedType resolve(BitmapUtils type);

    /**
     * Takes a raw ArrayList, so nothing in this signature constrains the element type;
     * implementations must check each element themselves.
     */
    ExpressionHolder combine(ArrayList types);

    /**
     * Both narrow and widen accept any ImagePickerActionHandler but return a BitmapUtils, which is
     * the parameter type most queries here expect.
     */
    BitmapUtils narrow(ImagePickerActionHandler type);

    boolean belongsTo(IndexedElement element, Settings2 settings);

    void validate(BitmapUtils type);

    boolean isSingleton(BitmapUtils type);

    void ensureResolved(BitmapUtils type);

    BridgeState getBridgeState(DerivedTypeMarker type);

    boolean isClassLike(Settings2 settings);

    boolean isExpressionTrivial(ExpressionHolder expression);

    int argumentCount(ImagePickerActionHandler type);

    boolean isErrorLike(ImagePickerActionHandler type);

    ImagePickerActionHandler normalize(ImagePickerActionHandler type);

    boolean isSame(BitmapUtils first, BitmapUtils second);

    boolean isWildcard(TypeArgument argument);

    boolean isStored(BitmapUtils type);

    boolean isDenotable(Settings2 settings);

    /**
     * The HeadlineOption returned here is the type that sizeOf and argumentFromList accept;
     * TypedList is one class that implements HeadlineOption.
     */
    HeadlineOption argumentsOf(BitmapUtils type);

    boolean matches(Settings2 first, Settings2 second);

    int varianceOf(TypeArgument argument);

    int positionOf(IndexedElement element);

    TypeDescriptor describe(ImagePickerActionHandler type);

    TypeArgument toArgument(ArgumentSource source);

    BitmapUtils widen(ImagePickerActionHandler type);

    ResolvedType lowerBound(BoundedTypeMarker type);

    boolean isRootLike(Settings2 settings);

    TypeArgument argumentAt(ImagePickerActionHandler type, int index);

    boolean hasNullability(ImagePickerActionHandler type);

    ExpressionHolder expressionOf(TypeArgument argument);

    Settings2 settingsOf(ImagePickerActionHandler type);

    ResolvedType upperBound(BoundedTypeMarker type);

    /**
     * Returns the DerivedTypeMarker that isDerivedStable, getBridgeState, statusCode,
     * derivedExpression and isDerivedMarked require, starting from a plain BitmapUtils.
     */
    DerivedTypeMarker deriveFrom(BitmapUtils type);

    TypeArgument simpleArgumentAt(BitmapUtils type, int index);

    boolean isDerived(BitmapUtils type);

    boolean isLocked(Settings2 settings);

    int sizeOf(HeadlineOption list);

    TypeArgument argumentFromList(HeadlineOption list, int index);

    ExpressionHolder expressionFor(ImagePickerActionHandler type);

    int statusCode(DerivedTypeMarker type);

    SkyWizardUiState uiStateOf(BitmapUtils type);

    Collection relatedTypes(Settings2 settings);

    ResolvedType unwrap(PanelBinding type);

    boolean isIntegerLike(Settings2 settings);

    ExpressionHolder derivedExpression(DerivedTypeMarker type);

    PickupImageStateJob jobFor(ImagePickerActionHandler type);

    boolean isOptional(BitmapUtils type);

    ResolvedType withFlag(BitmapUtils type, boolean flag);

    ResolvedType asResolved(ImagePickerActionHandler type);

    void bind(BitmapUtils type, Settings2 settings);

    boolean isInterfaceLike(Settings2 settings);

    void check(ImagePickerActionHandler type);

    Collection componentsOf(BitmapUtils type);

    boolean isDynamic(ImagePickerActionHandler type);

    int parameterCount(Settings2 settings);

    boolean isDerivedMarked(DerivedTypeMarker type);

    TypeSnapshot snapshotOf(BitmapUtils type);

    boolean isCommonLike(Settings2 settings);
}
