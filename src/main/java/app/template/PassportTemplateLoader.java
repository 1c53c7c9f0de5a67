/*
 * Loads the passport maker home templates as a list, first from a Remote Config JSON string and
 * otherwise from a raw resource bundled with the app. Both sources are parsed with AppConfig's
 * shared Gson and the same list type. The result is always wrapped in CustomResult.Success;
 * failures of the remote path fall back to the bundled file, while failures of the fallback
 * propagate.
 */
package app.template;

import android.content.res.Resources;

import api.integrity.ApiService;

import app.billing.AppConfig;
import app.billing.PassportTemplateListType;

import app.context.AppContextProvider;

import app.core2.ColorUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import com.google.gson.Gson;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.network.model.CustomResult;

import kotlin.jvm.internal.Intrinsics;

public final class PassportTemplateLoader {

    public final ApiService apiService;

    public PassportTemplateLoader(ApiService apiService) {
        this.apiService = apiService;
    }

    public static CustomResult.Success loadTemplates() {
        List templates;
        Gson gson = AppConfig.gson;
        Type type = new PassportTemplateListType().getType();
        try {
            Object fromJson = gson.fromJson(RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("KEY_PASSPORT_MAKER_HOME_TEMPLATE"), type);
            List list = (List) fromJson;
            Intrinsics.checkNotNull(list);
            // An empty list is turned into null so that the throw below sends it to the bundled
            // templates, like a parse failure.
            templates = (List) (((Collection) list).isEmpty() ? null : fromJson);
            if (templates == null) {
                throw new IllegalStateException("Empty Template".toString());
            }
        } catch (Exception unused) {
            // Fall back to the templates bundled with the app
            IxveLioApplication application = IxveLioApplication.instance;
            Resources resources = AppContextProvider.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // This parse is outside any try, so a missing or malformed bundled file throws to the
            // caller.
            Object fromJson = gson.fromJson(ColorUtils.readRawResource(resources, R.raw.passport_maker_templates), type);
            Intrinsics.checkNotNull(fromJson);
            templates = (List) fromJson;
        }
        // Whichever path filled templates, the caller gets a Success holding that list.
        return new CustomResult.Success<>(templates);
    }
}
