/*
 * An array visitor that collects the String elements of an annotation array in visit order and, at
 * visitEnd, passes them to consume as a String array. Subclasses decide what consume does.
 */
package app.metadata;

import java.util.ArrayList;

import app.lambda2.ArgumentVisitor;
import app.lambda2.ArrayArgumentVisitor;
import constants.ClassLiteral;
import names.ClassIdentifier;
import names.Identifier;

public abstract class StringListVisitor implements ArrayArgumentVisitor {

    public final ArrayList strings = new ArrayList();

    @Override
    public final void visitClassLiteral(ClassLiteral propertyName) {
    }

    @Override
    public final ArgumentVisitor visitAnnotation(ClassIdentifier propertyName) {
        return null;
    }

    @Override
    public final void visitEnd() {
        consume((String[]) strings.toArray(new String[0]));
    }

    @Override
    public final void visitEnum(ClassIdentifier propertyName, Identifier result) {
    }

    @Override
    public final void visit(Object value) {
        // Elements that are not Strings are dropped, so an array without any Strings gives consume
        // an empty array at visitEnd.
        if (value instanceof String) {
            strings.add((String) value);
        }
    }

    public abstract void consume(String[] strings);
}
