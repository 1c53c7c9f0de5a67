/*
 * Collects the view model's uiState and the repository's premium flow, and treats the user as
 * premium when either says so. That single flag hides the premium button, the deal banner, the ad
 * banner and the deal popup. A launched effect drains popupEvents: PremiumPopup goes straight to
 * homeNavigator, and any other event becomes the local popup state while the collector suspends
 * until that state is null again. While the state holds a limited deal, a countdown keyed on that
 * deal runs CountdownLoop with onLimitedDealExpired. HomeContent puts banners, both tool tiers and
 * the use-case sections into one lazy grid, and a tile tap calls markServiceSeen with the service
 * id before navigating.
 */
package ixvelio.app.remove.screen.home

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.home.ActionBarContentLambda
import app.home.BannerClickAction
import app.home.ButtonContentLambda
import app.home.CountdownLoop
import app.home.FeatureContentLambda
import app.home.HomeNavigator
import app.home.HomePopup
import app.home.HomeUiState
import app.home.LimitedDealPopup
import app.home.LimitedDealViewModel
import app.home.PremiumPopup
import app.home.VelvaVelOnboarding
import app.home.VideoEnhancerOnboarding
import app.model.editor.AnimatedImageBanner
import app.model.editor.Banner
import app.model.editor.LottieBanner
import app.model.editor.StaticImageBanner
import app.platform.ActivityResultHolder
import app.serialization.ServiceBadge
import app.serialization.SnapService
import coil.load
import flags.ScreenFlags
import home.PlanLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import kotlinx.coroutines.flow.first

/**
 * Six columns let both tiers share one grid: a large tile spans 3, so two fit a row, and a small
 * tile spans 2, so three fit a row.
 */
private const val GRID_COLUMNS = 6

/**
 * The home screen: the app's title bar (premium button for a free user, settings), the top
 * banners, the tool tiles of the config's services (the first tier as large tiles, the second as a
 * grid of small ones), the use-case sections, and at the bottom the limited-deal banner and the ad
 * banner of a free user. Each tile opens its tool through [homeNavigator].
 *
 * The popups the view model queues (premium offer, onboarding hints, the limited deal) are shown
 * one at a time.
 */
@Composable
fun HomeScreen(
    viewModel: LimitedDealViewModel,
    preferenceStore: SettingsStore,
    subscriptionRepository: SubscriptionRepository,
    adController: AdController,
    planLoader: PlanLoader,
    homeNavigator: HomeNavigator,
    activityResultHolder: ActivityResultHolder,
) {
    val state by viewModel.uiState.collectAsState()
    val storePremium by subscriptionRepository.premium.collectAsState()
    // Either source is enough: if the repository reports premium before uiState does, the ads and
    // offers already disappear.
    val isPremium = state.isPremium || storePremium
    // The dialog on screen, or null; setting it back to null is what lets the popup collector
    // below take the next event.
    var popup by remember { mutableStateOf<HomePopup?>(null) }

    // Keyed on Unit, so the flag is set once each time home enters composition.
    DisposableEffect(Unit) {
        ScreenFlags.HOME_IS_ACTIVE = true
        onDispose { }
    }

    // Popups come one at a time: the next one waits until the shown one is closed.
    LaunchedEffect(viewModel) {
        // collect handles one event at a time and takes the next only after this block returns, so
        // suspending inside the block is what queues the dialogs.
        viewModel.popupEvents.collect { event ->
            if (event == PremiumPopup) {
                // Opened through the navigator rather than the popup state, so it does not hold up
                // the events after it.
                homeNavigator.openPremiumPopup("home_launch")
            } else {
                popup = event
                // Suspends until a snapshot shows popup as null, that is, until a dialog's try or
                // dismiss, or the stale-deal branch, clears it.
                snapshotFlow { popup }.first { it == null }
            }
        }
    }

    // The deal's time runs out for the whole screen, banner and popup alike.
    val deal = state.limitedDeal
    if (deal != null) {
        // Keyed on the deal, so a new deal starts from its own remaining seconds, computed from
        // the wall clock in milliseconds at that moment.
        val countdown = remember(deal) { mutableLongStateOf(deal.remainingSeconds(System.currentTimeMillis())) }
        // Restarted when the deal changes, and cancelled when the deal becomes null because the
        // effect then leaves composition.
        LaunchedEffect(deal) {
            CountdownLoop({ viewModel.onLimitedDealExpired() }, countdown).run()
        }
    }

    MaterialTheme {
        Scaffold(
            modifier = Modifier.testTag("home_screen"),
            topBar = {
                HomeTopBar(
                    isPremium = isPremium,
                    onPremiumClick = { homeNavigator.openPremium("home_pro_button") },
                    onSettingsClick = { homeNavigator.openSettings() },
                )
            },
            bottomBar = {
                Column(modifier = Modifier.navigationBarsPadding()) {
                    // The banner needs a deal, the state's showLimitedDealBanner flag and a free
                    // user. Its two handlers wrap opening premium from the bottom banner and
                    // dismissing the banner.
                    if (deal != null && state.showLimitedDealBanner && !isPremium) {
                        ActionBarContentLambda(
                            deal,
                            BannerClickAction(planLoader, { homeNavigator.openPremium("home_bottom_banner") }, 0),
                            BannerClickAction(planLoader, { viewModel.dismissLimitedDealBanner() }, 1),
                            0,
                        ).content()
                    }
                    // Only for free users; AdBanner draws nothing when the controller gives no
                    // banner view.
                    if (!isPremium) {
                        AdBanner(adController)
                    }
                }
            },
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    onClick = { homeNavigator.onServiceClick("editor") },
                    modifier = Modifier.testTag("home_start_editing"),
                ) {
                    ButtonContentLambda.startEditing.content(this)
                }
            },
        ) { padding ->
            HomeContent(
                state = state,
                preferenceStore = preferenceStore,
                contentPadding = padding,
                onServiceClick = { service ->
                    preferenceStore.markServiceSeen(service.id)
                    homeNavigator.onServiceClick(service.id)
                },
                onDeepLink = { homeNavigator.openDeepLink(it) },
            )
        }

        // Binding popup to a local lets the is-check smart-cast and gives the stale-deal effect a
        // fixed key.
        when (val shown = popup) {
            // Both onboarding dialogs clear popup before navigating, so the queue moves on
            // whichever button closes them.
            VideoEnhancerOnboarding -> OnboardingDialog(
                title = stringResource(R.string.home_onboarding_video_title),
                body = stringResource(R.string.home_onboarding_video_body),
                onTry = {
                    popup = null
                    homeNavigator.onServiceClick(HomeNavigator.ENHANCE_VIDEO)
                },
                onDismiss = { popup = null },
            )

            VelvaVelOnboarding -> OnboardingDialog(
                title = stringResource(R.string.home_onboarding_super_erase_title),
                body = stringResource(R.string.home_onboarding_super_erase_body),
                onTry = {
                    popup = null
                    homeNavigator.onServiceClick("remove_object")
                },
                onDismiss = { popup = null },
            )

            is LimitedDealPopup -> {
                // Reads the deal from the current state, not from the event, so a popup that
                // waited in the queue uses the deal as it is now.
                val current = state.limitedDeal
                // With nothing to show, popup is cleared in an effect keyed on this popup after
                // composition, which also frees the queue.
                if (current == null || isPremium) {
                    // The deal ended or the user went premium while the popup waited.
                    LaunchedEffect(shown) { popup = null }
                } else {
                    // Back or a tap outside also clears popup and releases the queue.
                    Dialog(onDismissRequest = { popup = null }) {
                        // The confirm lambda clears popup before opening premium; the other
                        // handler wraps clearing it.
                        ActionBarContentLambda(
                            current,
                            {
                                popup = null
                                homeNavigator.openPremium("home_limited_deal_popup")
                            },
                            BannerClickAction(planLoader, { popup = null }, 2),
                            1,
                        ).content()
                    }
                }
            }

            else -> Unit
        }
    }
}

@Composable
private fun HomeTopBar(isPremium: Boolean, onPremiumClick: () -> Unit, onSettingsClick: () -> Unit) {
    // background comes before statusBarsPadding, so the surface colour also fills the status bar
    // inset while the content sits below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .statusBarsPadding()
            .padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the other items leave, which pushes the premium
        // button and settings icon to the end.
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f),
        )
        if (!isPremium) {
            // Free users only; it is invoked here inside the Row, so it lays out between the title
            // and the settings icon.
            FeatureContentLambda(
                0xFF1F1F1FL,
                0xFFFFFFFFL,
                Modifier,
                MaterialTheme.typography.labelLarge,
                0xFFFFC83DL,
                onPremiumClick,
            ).invoke()
        }
        IconButton(onClick = onSettingsClick, modifier = Modifier.testTag("home_settings")) {
            Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.home_content_description_settings))
        }
    }
}

@Composable
private fun HomeContent(
    state: HomeUiState,
    preferenceStore: SettingsStore,
    contentPadding: PaddingValues,
    onServiceClick: (SnapService) -> Unit,
    onDeepLink: (String) -> Unit,
) {
    // One grid holds every section: full-width items span all GRID_COLUMNS, and tiles span part of
    // them.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS),
        modifier = Modifier
            .fillMaxSize()
            .testTag("home_tools"),
        contentPadding = PaddingValues(
            start = 12.dp,
            end = 12.dp,
            top = contentPadding.calculateTopPadding() + 8.dp,
            bottom = contentPadding.calculateBottomPadding() + 88.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.banners.isNotEmpty()) {
            // Item keys must be unique within the grid. The fixed keys and the tier1_, tier2_ and
            // section_ prefixes keep a service listed in both tiers from clashing, but an id
            // repeated inside one list would repeat a key, which lazy layouts reject.
            item(span = { GridItemSpan(GRID_COLUMNS) }, key = "banners") {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(state.banners) { banner -> BannerCard(banner, onDeepLink) }
                }
            }
        }
        if (state.tier1Services.isNotEmpty()) {
            item(span = { GridItemSpan(GRID_COLUMNS) }, key = "tier1_header") {
                SectionTitle(stringResource(R.string.home_section_ai_tools))
            }
            // 6 / 2 = 3 columns each, so two large tiles per row.
            items(state.tier1Services, key = { "tier1_" + it.id }, span = { GridItemSpan(GRID_COLUMNS / 2) }) { service ->
                ServiceTile(service, large = true, preferenceStore = preferenceStore, onClick = { onServiceClick(service) })
            }
        }
        if (state.tier2Services.isNotEmpty()) {
            item(span = { GridItemSpan(GRID_COLUMNS) }, key = "tier2_header") {
                SectionTitle(stringResource(R.string.home_section_more_tools))
            }
            // 6 / 3 = 2 columns each, so three small tiles per row.
            items(state.tier2Services, key = { "tier2_" + it.id }, span = { GridItemSpan(GRID_COLUMNS / 3) }) { service ->
                ServiceTile(service, large = false, preferenceStore = preferenceStore, onClick = { onServiceClick(service) })
            }
        }
        // Shown only when both tiers are empty; banners and use-case sections still appear around
        // it.
        if (state.tier1Services.isEmpty() && state.tier2Services.isEmpty()) {
            item(span = { GridItemSpan(GRID_COLUMNS) }, key = "empty") {
                Text(
                    stringResource(R.string.home_empty_tools),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // One full-width item per section, in list order, each holding its own horizontal row.
        for (section in state.homeServices) {
            item(span = { GridItemSpan(GRID_COLUMNS) }, key = "section_" + section.id) {
                UseCaseSection(section, onDeepLink)
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
    )
}

/**
 * One tool: its icon and title, and its "new"/"hot" badge until the user has opened it from home.
 */
@Composable
private fun ServiceTile(service: SnapService, large: Boolean, preferenceStore: SettingsStore, onClick: () -> Unit) {
    // remember keyed on the id builds the flow once per service rather than on every
    // recomposition. The initial value comes from the stored flag, so the first frame already
    // reflects it.
    val seen by remember(service.id) { preferenceStore.serviceSeenFlow(service.id) }
        .collectAsState(initial = preferenceStore.isServiceSeen(service.id))
    // Large tiles use the long title.
    val titleRes = if (large) service.longTitleRes else service.titleRes
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("service_" + service.id)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(if (large) 16.dp else 12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        // The Box lets the badge sit over the tile's top-end corner, on top of the content column.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(if (large) 16.dp else 10.dp),
                horizontalAlignment = if (large) Alignment.Start else Alignment.CenterHorizontally,
            ) {
                // An icon resource of 0 means no icon; the spacer below still adds 8 dp.
                if (service.iconRes != 0) {
                    Icon(
                        painter = painterResource(service.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(if (large) 32.dp else 28.dp),
                        tint = Color.Unspecified,
                    )
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    text = if (titleRes != 0) stringResource(titleRes) else service.id,
                    style = if (large) MaterialTheme.typography.titleSmall else MaterialTheme.typography.labelMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = if (large) TextAlign.Start else TextAlign.Center,
                )
            }
            // Needs a badge and an unseen service; HomeScreen calls markServiceSeen on each tap of
            // a tile.
            if (service.badge != ServiceBadge.NONE && !seen) {
                Text(
                    text = service.badge.value.uppercase(),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .background(
                            if (service.badge == ServiceBadge.HOT) Color(0xFFFF5A36) else Color(0xFF2871FF),
                            RoundedCornerShape(6.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
    }
}

@Composable
private fun UseCaseSection(section: HomeServiceItem, onDeepLink: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SectionTitle(section.title)
            // An empty badge string shows no label and no spacer.
            if (section.badge.isNotEmpty()) {
                Spacer(Modifier.width(6.dp))
                Text(section.badge.uppercase(), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(section.items) { item -> UseCaseCard(item, onDeepLink) }
        }
    }
}

@Composable
private fun UseCaseCard(item: HomeServiceUseCaseItem, onDeepLink: (String) -> Unit) {
    // Parses a "w:h" ratio, so "16:9" gives 16 / 9 ≈ 1.78. "4:0" fails the positive-height check,
    // and "abc" or "3:4:5" do not give exactly two numbers; these, like a null ratio, fall back to
    // 1, a square image.
    val ratio = item.ratio?.split(":")?.mapNotNull { it.trim().toFloatOrNull() }
        ?.takeIf { it.size == 2 && it[1] > 0f }?.let { it[0] / it[1] } ?: 1f
    Card(
        modifier = Modifier
            .width(140.dp)
            .clickable { onDeepLink(item.deepLink) },
        shape = RoundedCornerShape(12.dp),
    ) {
        Column {
            // Prefers imageUrl and uses gifUrl only when imageUrl is empty. When both are empty
            // the card has no image, only a title if showTitle is set.
            val url = item.imageUrl.ifEmpty { item.gifUrl }
            if (url.isNotEmpty()) {
                // factory creates the ImageView once; update runs again on recomposition and loads
                // url into it with Coil.
                AndroidView(
                    factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { it.load(url) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio),
                )
            }
            if (item.showTitle) {
                Text(
                    item.title,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(8.dp),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
private fun BannerCard(banner: Banner, onDeepLink: (String) -> Unit) {
    // Only static and animated banners carry an image URL. A Lottie banner keeps just its link,
    // and any other type gets an empty URL and an empty link.
    val (url, link) = when (banner) {
        is StaticImageBanner -> banner.imageUrl to banner.deeplink
        is AnimatedImageBanner -> banner.originalImageUrl to banner.deeplink
        is LottieBanner -> "" to banner.deeplink
        else -> "" to ""
    }
    Card(
        modifier = Modifier
            .width(300.dp)
            .height(150.dp)
            .clickable { onDeepLink(link) },
        shape = RoundedCornerShape(16.dp),
    ) {
        // With no URL the card stays blank but is still clickable.
        if (url.isNotEmpty()) {
            AndroidView(
                factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                update = { it.load(url) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** The ad banner of a free user; nothing when no banner is shown. */
@Composable
private fun AdBanner(adController: AdController) {
    // remember keyed on the controller creates the banner view once and reuses it across
    // recompositions. A null result is remembered too, so it is not asked for again while the
    // controller stays the same, and ?: return then leaves the slot empty.
    val view = remember(adController) { adController.createBannerView() } ?: return
    // factory just returns the remembered view, so Compose hosts that same view rather than a new
    // one.
    AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth())
}

@Composable
private fun OnboardingDialog(title: String, body: String, onTry: () -> Unit, onDismiss: () -> Unit) {
    // Back, a tap outside and the close button all call onDismiss; only the try button calls
    // onTry.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(body) },
        confirmButton = { TextButton(onClick = onTry) { Text(stringResource(R.string.home_onboarding_try_now)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) } },
    )
}
