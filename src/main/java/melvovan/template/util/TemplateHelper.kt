/*
 * Prepares home template categories for display and builds CDN image URLs for template assets.
 * adjustCategories walks the categories in order and returns a new list of the same size. Size
 * categories lose their concepts. Other categories get their text concepts rescaled and respaced,
 * and outside the basic section their template order is rotated by a day count from AppConfig. The
 * URL builders share imageCdnBase and buildSizeParams, so each relative path becomes a sized webp
 * request under magiccut/.
 */
package melvovan.template.util

import android.content.res.Resources

import app.context.AppContextProvider


import common.AppFunctions

import app.billing.AppConfig


import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

import app.core2.ColorUtils

object TemplateHelper {
    /**
     * Fixed once, when the object is initialised, from the context AppContextProvider returns at
     * that moment, so a later change of base URL does not reach this value.
     */
    @JvmField
    val imageCdnBase = "${AppFunctions.baseUrl(AppContextProvider.current())}cdn-cgi/image/"
    /**
     * Built the same way and at the same time as imageCdnBase, but with magiccut/ appended.
     */
    @JvmField
    val magicCutBase = "${AppFunctions.baseUrl(AppContextProvider.current())}magiccut/"

    /**
     * Input categories and templates are not modified here; each one is replaced by a copy, and an
     * empty input gives an empty list.
     */
    @JvmStatic
    fun adjustCategories(list: List<MelvoVanHomeTemplateCategory>): ArrayList<MelvoVanHomeTemplateCategory> {
        val items = ArrayList<MelvoVanHomeTemplateCategory>(list.size)
        for (inputItem in list) {
            var item = inputItem
            // Size categories skip the text and rotation handling below: every
            // template loses its concepts, and the original-size ones are also forced to a
            // 1080x1080 size.
            if (TemplateRules.isSizeCategory(item)) {
                item = item.copy(
                    items = item.items?.map { template ->
                        if (TemplateRules.isOriginalSize(template)) {
                            template.copy(
                                aspectRatio = AspectRatio(
                                    1080, 1080
                                ),

                                concepts = emptyList()
                            )
                        } else {
                            template.copy(
                                concepts = emptyList()
                            )
                        }
                    })
            } else if (!item.items.isNullOrEmpty()) {
                // Reached only for non-size categories with at least one template, so null or
                // empty lists pass through unchanged. Concepts without text only get their own
                // flip flags copied into their position.
                val tmpTemplates = ArrayList(item.items.map qq@{ tmplt ->
                    val tmpConcepts = ArrayList(tmplt.concepts.map conceptLoop@{ concept ->
                        val text = concept.text ?: return@conceptLoop concept.copy(
                            position = concept.position.copy(
                                isFlipHorizontal = concept.isFlipHorizontal,
                                isFlipVertical = concept.isFlipVertical
                            )
                        )
                        // A missing font size counts as 80, both for the scaled size and as the
                        // divisor for character spacing.
                        val fontSize = text.fontSize ?: 80F
                        // Divides by the system scaledDensity, so a size of 80 at scaledDensity
                        // 2.0 becomes 40.
                        val tmpFontSize = fontSize / Resources.getSystem().displayMetrics.scaledDensity
                        // Spacing becomes a fraction of the unscaled size, so 8 at size 80 gives
                        // 0.1. A missing value gives 0.05.
                        val tmpCharacterSpacing = text.characterSpacing?.let {
                            it.toFloat() / fontSize
                        } ?: 0.05F
                        // per-font and per-content line spacing adjustments
                        val tmpLineSpacing = when {
                            // Null stays null and values up to 0.5 are kept, so the cuts below
                            // apply only above 0.5, and 0.6 under Oswald still drops to 0.3.
                            // Branches are tried in order, so a font match wins over the content
                            // matches further down.
                            text.lineSpacing == null || text.lineSpacing <= 0.5F -> {
                                text.lineSpacing
                            }

                            // Both sides are lowercased, so family names match regardless of case,
                            // and a null font or family matches no branch. Gotham at 1.2 gives
                            // 0.95.
                            text.font?.familyName?.lowercase() == "SVN-Gotham".lowercase() -> {
                                text.lineSpacing - 0.25F
                            }

                            text.font?.familyName?.lowercase() == "RobotoMono".lowercase() -> {
                                text.lineSpacing - 0.25F
                            }

                            text.font?.familyName?.lowercase() == "PlusJakartaSans".lowercase() -> {
                                text.lineSpacing - 0.25F
                            }

                            text.font?.familyName?.lowercase() == "SVN-Bestagrach".lowercase() -> {
                                // This font keeps its spacing only when equals(ignoreCase = true) matches the content
                                // against this exact text.
                                if (text.content.equals("Live in the\nmoment.", true)) {
                                    text.lineSpacing
                                } else {
                                    text.lineSpacing - 0.25F
                                }
                            }

                            text.font?.familyName?.lowercase() == "UTMAptima".lowercase() -> {
                                text.lineSpacing - 0.25F
                            }

                            text.font?.familyName?.lowercase() == "SVN-MoonEarth".lowercase() -> {
                                text.lineSpacing - 0.25F
                            }

                            text.font?.familyName?.lowercase() == "SVN-Lostar".lowercase() -> {
                                text.lineSpacing - 0.15F
                            }

                            text.font?.familyName?.lowercase() == "SVN-Canopee".lowercase() -> {
                                text.lineSpacing - 0.15F
                            }

                            text.font?.familyName?.lowercase() == "Oswald".lowercase() -> {
                                text.lineSpacing - 0.3F
                            }

                            text.font?.familyName?.lowercase() == "Mansalva".lowercase() -> {
                                text.lineSpacing - 0.3F
                            }

                            // Checked only when no font branch matched, and the whole content must
                            // equal the text ignoring case, so one extra space disables the cut.
                            text.content.equals(
                                "Prep Time\nCook Time\nRise Time\nTotal Time",
                                true
                            ) -> {
                                text.lineSpacing - 0.3F
                            }

                            text.content.equals(
                                "30 mins\n30 mins\n90 mins\n2 hrs 30 mins",
                                true
                            ) -> {
                                text.lineSpacing - 0.3F
                            }

                            text.content.equals(
                                "400g potato\n2 tbsp olive oil\n8 asparagus spears\n2 handfuls cherry tomatoes\n1 tbsp balsamic vinegar\n2 salmon fillets \n(140g/5oz each)\nhandful basil leaves",
                                true
                            ) -> {
                                text.lineSpacing - 0.4F
                            }

                            else -> {
                                text.lineSpacing
                            }
                        }
                        // Width is carried over unchanged, and only size and spacing fields are
                        // replaced.
                        concept.copy(
                            text = text.copy(
                                width = text.width,
                                fontSize = tmpFontSize,
                                characterSpacing = tmpCharacterSpacing,
                                lineSpacing = tmpLineSpacing,
                            ),
                            position = concept.position.copy(
                                isFlipHorizontal = concept.isFlipHorizontal,
                                isFlipVertical = concept.isFlipVertical
                            )
                        )
                    })

                    tmplt.copy(concepts = tmpConcepts)
                })
                // Rotation applies to every section except template_basic, which keeps the
                // converted order.
                if (item.section != "template_basic" &&
                    !TemplateRules.isSizeCategory(item) && !tmpTemplates.isNullOrEmpty()) {


                    // A duration of zero or less turns rotation off.
                    val shuffleDuration = AppConfig.melvoVanHomeConfig().shuffleDuration
                    if(shuffleDuration > 0 ) {
                        // The step per period is numOfShuffleItemChange when set. Otherwise it is
                        // homeCategoryTemplatePreviewNum, replaced by 4 when the category has no
                        // more templates than that, so a preview of 6 with 5 templates gives 4.
                        val remainDays = AppConfig.melvoVanHomeConfig().numOfShuffleItemChange ?: let { // set default
                            var homePreview =
                                AppConfig.melvoVanHomeConfig().homeCategoryTemplatePreviewNum
                            if (tmpTemplates.size <= homePreview) {
                                homePreview = 4
                            }
                            homePreview
                        }
                        try {
                            // Days are counted in GMT, so the offset changes at midnight GMT
                            // whatever the device time zone is.
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                            // rotates the templates by a day-based offset
                            val dayCount =
                                (((calendar.timeInMillis / 86400000).toInt() / shuffleDuration) * remainDays) % tmpTemplates.size
                            // Day 19000, duration 2 and step 4 give 9500 * 4 = 38000, and 38000 %
                            // 7 = 4 for seven templates.
                            val shuffleTemplates = ArrayList<Template>()
                            // Rotates left by dayCount, so [a,b,c,d,e,f,g] with offset 4 becomes
                            // [e,f,g,a,b,c,d], and offset 0 keeps the order.
                            shuffleTemplates.addAll(tmpTemplates.subList(dayCount, tmpTemplates.size))
                            shuffleTemplates.addAll(
                                tmpTemplates.subList(
                                    0,
                                    dayCount
                                )
                            )
                            item = item.copy(items = shuffleTemplates)
                        }catch (e: Exception) {
                            item = item.copy(items = tmpTemplates)
                        }
                    } else {
                        item = item.copy(items = tmpTemplates)
                    }
                } else {
                    item = item.copy(items = tmpTemplates)
                }
            }
            items.add(item)
        }

        return items
    }

    /**
     * Blank input gives null, and full URLs come back unchanged. A relative path is placed under
     * magiccut/ with sized CDN options, and "templates/" is inserted unless startsWith matches the
     * path against "templates".
     */
    @JvmStatic
    fun buildTemplateUrl(w: Int, h: Int, url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }

        if (ColorUtils.isFullUrl(url)) {
            return url
        }

        // The prefix check is case-sensitive, so "Templates/x.png" gets templates/ inserted in
        // front of it.
        return if (url.startsWith("templates", false)) {
            "$imageCdnBase${buildSizeParams(w, h)}/magiccut/$url"
        } else {
            "$imageCdnBase${buildSizeParams(w, h)}/magiccut/templates/$url"
        }
    }

    /**
     * Null and full-URL handling match buildTemplateUrl, but the path is used as given: (200, 300,
     * "a/b.png") gives imageCdnBase +
     * "width=200,height=300,quality=80,format=webp/magiccut/a/b.png".
     */
    @JvmStatic
    fun buildMagicCutUrl(w: Int, h: Int, url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }

        if (ColorUtils.isFullUrl(url)) {
            return url
        }

        return "$imageCdnBase${buildSizeParams(w, h)}/magiccut/$url"
    }

    @JvmStatic
    fun buildSizeParams(w: Int, h: Int): String {
        // Quality and format are fixed. The dimensions are written as given, including zero or
        // negative values.
        return "width=$w,height=$h,quality=80,format=webp"
    }
}
