package ads.task

/**
 * A loaded ad provider: the loaders create the class an AdProviderEntity names (by reflection,
 * no-arg constructor) and keep the ads it loads on it.
 */
abstract class AdProvider
