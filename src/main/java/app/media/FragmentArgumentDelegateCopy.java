/*
 * Lets a Fragment property read and write a value under a key in the fragment's arguments Bundle.
 * The property's own name is the key unless a key string was given. Reads return defaultValue when
 * the arguments or the entry are absent. Writes set up the arguments on first use, put any
 * non-null value through BundleUtils, and delete the key when the value is null.
 */
package app.media;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.BundleUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class FragmentArgumentDelegateCopy implements kotlin.properties.ReadWriteProperty {
    public final String key;
    public final Object defaultValue;

    public FragmentArgumentDelegateCopy(String str, Object defaultValue) {
        this.key = str;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty component3) {
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(component3, "property");
        String name = this.key;
        if (name == null) {
            name = component3.getName();
        }
        Bundle args = fragment.getArguments();
        // Without arguments, the lookup is skipped and the default value is used.
        Object value = args != null ? args.get(name) : null;
        if (value == null) {
            value = this.defaultValue;
        }

        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty component3, Object value) {
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(component3, "property");
        Bundle args = fragment.getArguments();
        // The new Bundle is attached to the fragment before the put, so the value is saved in its
        // arguments and not in a detached Bundle.
        if (args == null){
            args = new Bundle();
            fragment.setArguments(args);
        }
        Bundle bundle = args;
        String name = this.key;
        if (name == null){
            name = component3.getName();
        }
        String str = name;

        Unit unit;
        if (value != null){
            BundleUtils.put(bundle, str, value);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null assignment drops the key, so a later read falls back to defaultValue.
        if (unit == null){
            bundle.remove(str);
        }
    }
}
