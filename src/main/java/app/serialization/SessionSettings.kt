package app.serialization

import ixvelio.app.remove.data.AnimeEffect

/**
 * The settings of the current anime session: the chosen effect (null until one is picked) and the
 * number of results to ask for, as the backend takes it ("1").
 */
data class SessionSettings(
    @JvmField val animeEffect: AnimeEffect?,
    @JvmField val nResult: String,
)
