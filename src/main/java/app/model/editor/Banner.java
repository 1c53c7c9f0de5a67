package app.model.editor;

/**
 * A banner of the home screen's top carousel, built from one HOME_TOP_BANNERS entry: a static
 * picture (StaticImageBanner), a Lottie animation (LottieBanner) or a before/after sequence
 * (AnimatedImageBanner). Each opens its deeplink when tapped and may carry a headline.
 */
public abstract class Banner {
}
