package app.norvitra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import dl.a0_2;

import hl.f_2;

import ho.e0_2;

import il.a_2;

import jl.i_2;

import ko.c2_2;

import ql.n_2;

import sh.m_2;

import uj.q1_2;

public final class ApplyFilterCoroutine extends i_2 implements n_2 {
    public final NorviTraViewModel owner;

    public ApplyFilterCoroutine(NorviTraViewModel viewModel, f_2 continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new ApplyFilterCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns a0_2.a, whatever invokeSuspend returned.
        ApplyFilterCoroutine filterCoroutine = (ApplyFilterCoroutine) create((e0_2) obj, (f_2) obj2);
        a0_2 unit = a0_2.a;
        filterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;

        m_2.v0(result);

        NorviTraViewModel viewModel = owner;
        boolean filterEnabled = viewModel.filterEnabled;
        c2_2 bitmapFlow = viewModel.bitmapFlow;

        // Blending needs the filter bitmap, and filterEnabled must be set. Otherwise the
        // unfiltered base is published as it is.
        if (filterEnabled && viewModel.filterBitmap != null) {
            Bitmap filter = viewModel.filterBitmap;
            Bitmap noFilter = viewModel.noFilterBitmap;
            if (noFilter == null) {
                // A null noFilterBitmap ends this step with a thrown exception in both branches.
                q1_2.t0("noFilterBitmap");
                throw null;
            }

            Bitmap result2 = Bitmap.createBitmap(noFilter.getWidth(), noFilter.getHeight(), Bitmap.Config.ARGB_8888);
            q1_2.r(result2, "createBitmap(...)");

            Paint paint = new Paint(1);
            Canvas canvas = new Canvas(result2);

            canvas.drawBitmap(noFilter, 0f, 0f, paint);

            Rect rect = new Rect(0, 0, noFilter.getWidth(), noFilter.getHeight());
            // filterAlpha is a percentage scaled to 0..255 with integer division. For example, 50
            // gives 12750 / 100 = 127.
            paint.setAlpha(viewModel.filterAlpha * 255 / 100);

            // The filter is stretched to the base's size and drawn over a copy of the base, so
            // different sizes still line up.
            canvas.drawBitmap(filter, null, rect, paint);

            Object value;
            // Re-reads the current value until bitmapFlow.i accepts the pair.
            do {
                value = bitmapFlow.getValue();
            } while (!bitmapFlow.i(value, result2));
        } else {
            Object value;
            Bitmap noFilter;
            do {
                value = bitmapFlow.getValue();
                noFilter = viewModel.noFilterBitmap;
                if (noFilter == null) {
                    q1_2.t0("noFilterBitmap");
                    throw null;
                }
            } while (!bitmapFlow.i(value, noFilter));
        }

        return a0_2.a;
    }
}
