package app.viewmodel;

import androidx.lifecycle.k1_2;
import androidx.lifecycle.n1_2;

import k4.f_2;

import lq.b_2;

import app.types.e_2;

import uj.q1_2;

import app.reflect.d_2;

public final class ScopedViewModelFactory implements n1_2 {
    public final d_2 kClass;
    public final b_2 scope;
    public final jq.a_2 qualifier;
    public final ql.a_2 parameters;

    public ScopedViewModelFactory(d_2 kClass, b_2 scope, jq.a_2 qualifier, ql.a_2 parameters) {
        q1_2.s(kClass, "kClass");
        q1_2.s(scope, "scope");
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /** Resolves the view model from the scope, passing the creation extras along with the parameters. */
    @Override
    public final k1_2 x(Class modelClass, f_2 extras) {
        e_2 parametersFactory = new e_2(new yp.a_2(this.parameters, extras), 4);
        return (k1_2) this.scope.a(parametersFactory, this.kClass, this.qualifier);
    }
}
