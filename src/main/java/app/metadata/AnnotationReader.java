/*
 * An argument visitor that copies named annotation values into the header object, with kind
 * choosing which set of argument names it reads. With kind 0 it reads the scalar values k, mv, xs,
 * xi and pn and the array arguments d1 and d2. With any other kind it reads version and
 * multifileClassName and the arrays data, filePartClassNames and strings. Class literals, enums,
 * nested annotations and the end callback change nothing.
 */
package app.metadata;

import app.lambda2.ArgumentVisitor;
import app.lambda2.ArrayArgumentVisitor;
import constants.ClassLiteral;
import names.ClassIdentifier;
import names.Identifier;

public final class AnnotationReader implements ArgumentVisitor {
    /**
     * Only two cases exist: visitArray and visit treat 0 as one set of names and any other value
     * as the other set.
     */
    public int kind;
    public final BitmapUtils header;

    public AnnotationReader(BitmapUtils header, int kind) {
        this.kind = kind;
        this.header = header;
    }

    // Any kind other than 1 falls back to 0; the last argument is not used.
    public AnnotationReader(BitmapUtils header, int kind, int flags) {
        this(header, kind != 1 ? 0 : 1);
    }

    @Override // app.lambda2.ArgumentVisitor
    public final void visitClassLiteral(Identifier name, ClassLiteral propertyName) {
        int i = this.kind;
    }

    @Override // app.lambda2.ArgumentVisitor
    public final ArgumentVisitor visitAnnotation(ClassIdentifier propertyName, Identifier result) {
        int i = this.kind;
        // Returns null for every nested annotation, so the caller gets no visitor for it.
        return null;
    }

    @Override // app.lambda2.ArgumentVisitor
    public final void visitEnum(Identifier name, ClassIdentifier enumClass, Identifier entryName) {
        int i = this.kind;
    }

    @Override // app.lambda2.ArgumentVisitor
    public final ArrayArgumentVisitor visitArray(Identifier name) {
        int i = this.kind;
        // Stays null for any array name not listed, so the caller gets no visitor for an unknown
        // array.
        StringListVisitor visitor = null;
        switch (i) {
            case 0:
                String afterLastDot = name.asString();
                if ("d1".equals(afterLastDot)) {
                    // d1 and d2 each get their own PanelBinding visitor holding this reader, told
                    // apart by 0 and 1. In the other branch, data and filePartClassNames share
                    // selector 0 and strings uses 1.
                    visitor = new PanelBinding(this, 0);
                } else if ("d2".equals(afterLastDot)) {
                    visitor = new PanelBinding(this, 1);
                }
                return visitor;
            default:
                String afterLastDot2 = name.asString();
                if ("data".equals(afterLastDot2) || "filePartClassNames".equals(afterLastDot2)) {
                    visitor = new ImagePickerActionHandler(this, 0);
                } else if ("strings".equals(afterLastDot2)) {
                    visitor = new ImagePickerActionHandler(this, 1);
                }
                return visitor;
        }
    }

    @Override // app.lambda2.ArgumentVisitor
    public final void visit(Object value, Identifier m) {
        int i = this.kind;
        BitmapUtils header = this.header;
        switch (i) {
            case 0:
                String afterLastDot = m.asString();
                if ("k".equals(afterLastDot)) {
                    // A value of the wrong type is skipped and leaves the header field unchanged;
                    // this holds for every key in this branch.
                    if (value instanceof Integer) {
                        int intValue = ((Integer) value).intValue();
                        // The integer is looked up in HeaderKind.byId, and a null lookup result
                        // becomes HeaderKind.UNKNOWN, so this step never sets header.kind to null.
                        // Example: an id with no entry in byId yields UNKNOWN.
                        HeaderKind kindFromInt = (HeaderKind) HeaderKind.byId.get(intValue);
                        header.kind = kindFromInt == null ? HeaderKind.UNKNOWN : kindFromInt;
                    }
                } else if ("mv".equals(afterLastDot)) {
                    if (value instanceof int[]) {
                        header.version = (int[]) value;
                    }
                } else if ("xs".equals(afterLastDot)) {
                    if (value instanceof String) {
                        header.extraString = (String) value;
                    }
                } else if ("xi".equals(afterLastDot)) {
                    if (value instanceof Integer) {
                        header.extraInt = (Integer) value;
                    }
                } else if ("pn".equals(afterLastDot) && (value instanceof String)) {
                    header.packageName = (String) value;
                }
                return;
            default:
                String afterLastDot2 = m.asString();
                if ("version".equals(afterLastDot2)) {
                    if (value instanceof int[]) {
                        header.version = (int[]) value;
                    }
                } else if ("multifileClassName".equals(afterLastDot2)) {
                    // Unlike the other keys, a value that is not a String sets extraString to null
                    // instead of leaving it unchanged.
                    header.extraString = value instanceof String ? (String) value : null;
                }
                return;
        }
    }

    @Override // app.lambda2.ArgumentVisitor
    public final void visitEnd() {
        int i = this.kind;
    }
}
