/*
 * Builds one shared typography from the Inter font resources. Eight font resources, each paired
 * with a constant from d0_2, form one v_2 family. Fifteen c2.d0_2 values are then built on that
 * family with the same trailing argument and passed in order to k5_2, whose result is stored once
 * in typography.
 */
package app.ui.theme;

import com.bumptech.glide.d_2;

import el.p_2;

import h2.d0_2;
import h2.q_2;
import h2.v_2;

import n0.k5_2;

import ixvelio.app.remove.R;

import t2.m_2;

public abstract class InterTypography {
    public static final k5_2 typography;

    static {
        // The constants reused below can be read off these pairs: d0_2.i goes with
        // inter_semi_bold, d0_2.j with inter_bold, d0_2.h with inter_medium and d0_2.g with
        // inter_regular.
        q_2[] q_2VarArr = {m_2.c(R.font.inter_light, d0_2.f), m_2.c(R.font.inter_regular, d0_2.g), m_2.c(R.font.inter_light, d0_2.f), m_2.c(R.font.inter_medium, d0_2.h), m_2.c(R.font.inter_bold, d0_2.j), m_2.c(R.font.inter_semi_bold, d0_2.i), m_2.c(R.font.inter_extra_bold, d0_2.k), m_2.c(R.font.inter_extra_light, d0_2.e)};
        v_2 v_2Var = new v_2(p_2.s0(q_2VarArr));
        d0_2 d0_2Var = d0_2.i;
        // The first six values share d0_2.i; their first number falls 57, 45, 36, 32, 28, 24, and
        // their sixth argument falls 64, 52, 44, 40, 36, 32.
        c2.d0_2 d0_2Var2 = new c2.d0_2(0L, d_2.m0(57), d0_2Var, v_2Var, d_2.l0(-0.25d), d_2.m0(64), null, null, 16645977);
        c2.d0_2 d0_2Var3 = new c2.d0_2(0L, d_2.m0(45), d0_2Var, v_2Var, d_2.m0(0), d_2.m0(52), null, null, 16645977);
        c2.d0_2 d0_2Var4 = new c2.d0_2(0L, d_2.m0(36), d0_2Var, v_2Var, d_2.m0(0), d_2.m0(44), null, null, 16645977);
        c2.d0_2 d0_2Var5 = new c2.d0_2(0L, d_2.m0(32), d0_2Var, v_2Var, d_2.m0(0), d_2.m0(40), null, null, 16645977);
        c2.d0_2 d0_2Var6 = new c2.d0_2(0L, d_2.m0(28), d0_2Var, v_2Var, d_2.m0(0), d_2.m0(36), null, null, 16645977);
        c2.d0_2 d0_2Var7 = new c2.d0_2(0L, d_2.m0(24), d0_2Var, v_2Var, d_2.m0(0), d_2.m0(32), null, null, 16645977);
        d0_2 d0_2Var8 = d0_2.j;
        c2.d0_2 d0_2Var9 = new c2.d0_2(0L, d_2.m0(20), d0_2Var8, v_2Var, d_2.m0(0), d_2.m0(28), null, null, 16645977);
        c2.d0_2 d0_2Var10 = new c2.d0_2(0L, d_2.m0(16), d0_2Var8, v_2Var, d_2.l0(0.1d), d_2.m0(24), null, null, 16645977);
        d0_2 d0_2Var11 = d0_2.h;
        c2.d0_2 d0_2Var12 = new c2.d0_2(0L, d_2.m0(14), d0_2Var11, v_2Var, d_2.l0(0.1d), d_2.m0(20), null, null, 16645977);
        d0_2 d0_2Var13 = d0_2.g;
        // The arguments are positional, so the fifteen values go in the order written; the last
        // six are built inline, three with d0_2.g and three with d0_2.h.
        typography = new k5_2(d0_2Var2, d0_2Var3, d0_2Var4, d0_2Var5, d0_2Var6, d0_2Var7, d0_2Var9, d0_2Var10, d0_2Var12, new c2.d0_2(0L, d_2.m0(16), d0_2Var13, v_2Var, d_2.l0(0.5d), d_2.m0(24), null, null, 16645977), new c2.d0_2(0L, d_2.m0(14), d0_2Var13, v_2Var, d_2.l0(0.25d), d_2.m0(20), null, null, 16645977), new c2.d0_2(0L, d_2.m0(12), d0_2Var13, v_2Var, d_2.l0(0.4d), d_2.m0(16), null, null, 16645977), new c2.d0_2(0L, d_2.m0(14), d0_2Var11, v_2Var, d_2.l0(0.1d), d_2.m0(20), null, null, 16645977), new c2.d0_2(0L, d_2.m0(12), d0_2Var11, v_2Var, d_2.l0(0.5d), d_2.m0(16), null, null, 16645977), new c2.d0_2(0L, d_2.m0(10), d0_2Var11, v_2Var, d_2.m0(0), d_2.m0(16), null, null, 16645977));
    }
}
