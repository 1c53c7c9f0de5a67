package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

import coil.Coil;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.data.template.Image;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.data.template.Text;
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory;
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import lu.LayerShadowRenderer;

/**
 * Draws the templates of the home and of the template list: the background (its colour, then its
 * picture over the whole canvas), then each layer in order, a picture where its position puts it
 * or a text, on a canvas of the template's size scaled to the width asked for. A picture is loaded
 * through the app's image loader, so each method suspends on its frame (HomeContinuation,
 * BitmapLoadContinuation, TemplateBackgroundContinuation, ConceptContinuation,
 * LayerShadowContinuation) and a resumed frame passes null for the arguments it keeps itself.
 */
public final class HomeViewRepository {

    /**
     * Draws template widthPx wide into file (HomeThumbnailJob, on the IO dispatcher) and answers
     * the file's Uri, or null when nothing could be drawn.
     */
    public final Object loadHome(Context context, Template template, Integer widthPx, File file, Continuation completion) {
        HomeContinuation frame;
        if (completion instanceof HomeContinuation && (((HomeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (HomeContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new HomeContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                int width = widthPx == null ? 0 : widthPx;
                Object drawn = BuildersKt.withContext(Dispatchers.getIO(), new HomeThumbnailJob(this, context, template, width, file, null), frame);
                if (drawn == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return drawn;
                }
                return drawn;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * The template drawn widthPx wide (at most 2048), its height in the template's proportion: the
     * background first, then the layers in their order.
     */
    public final Object renderTemplate(Context context, Template template, int widthPx, Continuation completion) {
        BitmapLoadContinuation frame;
        if (completion instanceof BitmapLoadContinuation && (((BitmapLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (BitmapLoadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new BitmapLoadContinuation(this, completion);
        }
        Object result = frame.result;
        Bitmap bitmap;
        Canvas canvas;
        Iterator iterator;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                AspectRatio ratio = template.getAspectRatio();
                int canvasWidth = Math.max(1, ratio.getWidth());
                int canvasHeight = Math.max(1, ratio.getHeight());
                int outWidth = Math.min(2048, Math.max(1, widthPx));
                float scale = outWidth / (float) canvasWidth;
                bitmap = Bitmap.createBitmap(outWidth, Math.max(1, (int) (canvasHeight * scale)), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                // Everything below is drawn in the template's own pixels.
                canvas.scale(scale, scale);
                frame.bitmap = bitmap;
                frame.template = template;
                frame.context = context;
                frame.canvas = canvas;
                frame.label = 1;
                Object drawn = drawBackground(context, template, canvas, frame);
                if (drawn == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return drawn;
                }
                iterator = template.getConcepts().iterator();
                break;
            }
            case 1:
                bitmap = frame.bitmap;
                template = frame.template;
                context = frame.context;
                canvas = frame.canvas;
                ResultKt.throwOnFailure(result);
                iterator = template.getConcepts().iterator();
                break;
            case 2:
                bitmap = frame.bitmap;
                template = frame.template;
                context = frame.context;
                canvas = frame.canvas;
                iterator = frame.iterator;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            Concept concept = (Concept) iterator.next();
            frame.bitmap = bitmap;
            frame.template = template;
            frame.context = context;
            frame.canvas = canvas;
            frame.iterator = iterator;
            frame.label = 2;
            Object drawn = loadConcept(context, canvas, concept, template.getAspectRatio(), frame);
            if (drawn == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return drawn;
            }
        }
        return bitmap;
    }

    /**
     * One layer: a text is drawn at once; a picture is loaded, then drawn at its place, turned,
     * scaled and mirrored as its position says, as big as its size in the template (else its
     * own). A picture that can't be loaded is left out.
     */
    public final Object loadConcept(Context context, Canvas canvas, Concept concept, AspectRatio ratio, Continuation completion) {
        ConceptContinuation frame;
        if (completion instanceof ConceptContinuation && (((ConceptContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ConceptContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ConceptContinuation(this, completion);
        }
        Object result = frame.result;
        LayerTransformInfo info;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Text text = concept.getText();
                if (text != null) {
                    drawText(canvas, text, LayerItemFactory.transformOf(concept.getPosition(), -1, -1, ratio), ratio);
                    return Unit.INSTANCE;
                }
                Image image = concept.getImage();
                Uri uri = image == null ? null : LayerItemFactory.imageUri(image);
                if (uri == null) {
                    return Unit.INSTANCE;
                }
                info = LayerItemFactory.transformOf(concept.getPosition(), image.getWidth(), image.getHeight(), ratio);
                frame.concept = concept;
                frame.canvas = canvas;
                frame.context = context;
                frame.transformInfo = info;
                frame.uri = uri;
                // The canvas size goes with the frame, as the layer is placed in its fractions.
                frame.size = ratio.getWidth();
                frame.index = ratio.getHeight();
                frame.label = 1;
                result = loadBitmap(context, uri, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1:
                canvas = frame.canvas;
                info = frame.transformInfo;
                ratio = new AspectRatio(frame.size, frame.index);
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Bitmap bitmap = bitmapOf(result);
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        float width = info.getImageWidth() > 0 ? info.getImageWidth() : bitmap.getWidth();
        float height = info.getImageHeight() > 0 ? info.getImageHeight() : width * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        canvas.save();
        place(canvas, info, ratio);
        canvas.drawBitmap(bitmap, null, new RectF(-width / 2, -height / 2, width / 2, height / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        return Unit.INSTANCE;
    }

    /**
     * The background: its colour (white without one), then its picture stretched over the canvas.
     */
    public final Object drawBackground(Context context, Template template, Canvas canvas, Continuation completion) {
        TemplateBackgroundContinuation frame;
        if (completion instanceof TemplateBackgroundContinuation && (((TemplateBackgroundContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (TemplateBackgroundContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new TemplateBackgroundContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Background background = template.getBackground();
                Integer color = background == null ? null : parseColor(background.getColor());
                canvas.drawColor(color == null ? Color.WHITE : color);
                Image image = background == null ? null : background.getImage();
                Uri uri = image == null ? null : LayerItemFactory.imageUri(image);
                if (uri == null) {
                    return Unit.INSTANCE;
                }
                frame.canvas = canvas;
                frame.background = background;
                frame.context = context;
                frame.template = template;
                frame.key = uri.toString();
                frame.label = 1;
                result = loadBitmap(context, uri, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1:
                canvas = frame.canvas;
                template = frame.template;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Bitmap bitmap = bitmapOf(result);
        if (bitmap != null) {
            AspectRatio ratio = template.getAspectRatio();
            canvas.drawBitmap(bitmap, null, new RectF(0f, 0f, ratio.getWidth(), ratio.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return Unit.INSTANCE;
    }

    /**
     * A layer's shadow, as the layer editor makes it (LayerShadowRenderer: the layer's alpha,
     * blurred and tinted), drawn into target moved by the shadow's distance in its direction.
     * A hidden shadow draws nothing. The template's layers carry no shadow of their own.
     */
    public final Object applyLayerShadow(LayerShadow shadow, Canvas canvas, Bitmap layer, RectF target, Continuation completion) {
        LayerShadowContinuation frame;
        if (completion instanceof LayerShadowContinuation && (((LayerShadowContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (LayerShadowContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LayerShadowContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                if (vo.LayerExtensions.isHidden(shadow) || layer == null) {
                    return Unit.INSTANCE;
                }
                frame.shadow = shadow;
                frame.canvas = canvas;
                frame.state = target;
                frame.label = 1;
                result = BuildersKt.withContext(Dispatchers.getDefault(), new LayerShadowRenderer(layer, null, shadow), frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1:
                shadow = frame.shadow;
                canvas = frame.canvas;
                target = (RectF) frame.state;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (result instanceof Bitmap) {
            RectF moved = new RectF(target);
            moved.offset(shadow.getDistanceX(), shadow.getDistanceY());
            canvas.drawBitmap((Bitmap) result, null, moved, null);
        }
        return Unit.INSTANCE;
    }

    /** The picture at uri through the app's image loader (an ImageResult, read by bitmapOf). */
    private static Object loadBitmap(Context context, Uri uri, Continuation frame) {
        ImageRequest request = new ImageRequest.Builder(context).data(uri.toString()).allowHardware(false).build();
        return Coil.imageLoader(context).execute(request, frame);
    }

    /** The bitmap of a loaded picture; null when it failed. */
    private static Bitmap bitmapOf(Object result) {
        if (!(result instanceof SuccessResult)) {
            return null;
        }
        Drawable drawable = ((SuccessResult) result).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Moves the canvas to the layer's centre, then turns, scales and mirrors it there. */
    private static void place(Canvas canvas, LayerTransformInfo info, AspectRatio ratio) {
        canvas.translate(info.getCenterX() * ratio.getWidth(), info.getCenterY() * ratio.getHeight());
        canvas.rotate(info.getRotation());
        canvas.scale(info.getScaleX(), info.getScaleY());
    }

    /** A text layer: its lines centred on its place, in its colour and size. */
    private static void drawText(Canvas canvas, Text text, LayerTransformInfo info, AspectRatio ratio) {
        String content = text.getContent();
        if (content == null || content.isEmpty()) {
            return;
        }
        if (Boolean.TRUE.equals(text.getAllCaps())) {
            content = content.toUpperCase(Locale.ROOT);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Integer color = parseColor(text.getForegroundColor());
        paint.setColor(color == null ? Color.BLACK : color);
        paint.setTextSize(text.getFontSize() == null ? 48f : text.getFontSize());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        place(canvas, info, ratio);
        String[] lines = content.split("\n");
        float lineHeight = paint.getFontSpacing();
        float y = -lineHeight * (lines.length - 1) / 2;
        for (String line : lines) {
            canvas.drawText(line, 0f, y, paint);
            y += lineHeight;
        }
        canvas.restore();
    }

    private static Integer parseColor(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }
}
